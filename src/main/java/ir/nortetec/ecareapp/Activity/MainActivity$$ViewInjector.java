/*
 * Wires click handlers on six required views of MainActivity's layout, each calling one method on
 * the target. One view is the drawer footer, and five have ids named after social networks. Every
 * listener is a DebouncingOnClickListener, which ignores a click that closely follows another.
 */
package ir.nortetec.ecareapp.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The footer click goes to emptyHook. The third argument is the description ButterKnife
        // uses in its error if the view is missing.
        finder.findRequiredView(source, R.id.l_layout_drawer_footer, "method 'l_layout_drawer_footer'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.emptyHook();
            }
        });
        // Method names don't follow the view ids: aparat calls openSocialLinkOne, igap Two, rubika
        // Three, and twitter Four.
        finder.findRequiredView(source, R.id.l_layout_aparat, "method 'l_layout_aparat'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openSocialLinkOne();
            }
        });
        finder.findRequiredView(source, R.id.l_layout_instagram, "method 'l_layout_instagram'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openInstagram();
            }
        });
        finder.findRequiredView(source, R.id.l_layout_twitter, "method 'l_layout_twitter'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openSocialLinkFour();
            }
        });
        finder.findRequiredView(source, R.id.l_layout_igap, "method 'l_layout_igap'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openSocialLinkTwo();
            }
        });
        finder.findRequiredView(source, R.id.l_layout_rubika, "method 'l_layout_rubika'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openSocialLinkThree();
            }
        });
    }

    /**
     * Empty because inject only sets listeners and assigns no fields of the target.
     */
    public void reset(T target) {
    }
}
