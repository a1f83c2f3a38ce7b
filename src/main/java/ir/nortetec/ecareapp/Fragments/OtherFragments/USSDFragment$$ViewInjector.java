/*
 * Binds the USSD fragment's layout views to its fields and connects its two tab headers to the
 * tab-switching methods. Each view is looked up by id with ButterKnife's Finder and cast to the
 * field's type. inject must run after the layout is inflated and before any field is used; reset
 * clears the four view fields so they can be released with the view.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class USSDFragment$$ViewInjector<T extends USSDFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.l_layout_ussd_tab_post, "field 'l_layout_ussd_tab_post'");
        target.postTab = finder.castView(view, R.id.l_layout_ussd_tab_post, "field 'l_layout_ussd_tab_post'");
        view = (View) finder.findRequiredView(source, R.id.l_layout_ussd_tab_pre, "field 'l_layout_ussd_tab_pre'");
        target.preTab = finder.castView(view, R.id.l_layout_ussd_tab_pre, "field 'l_layout_ussd_tab_pre'");
        view = (View) finder.findRequiredView(source, R.id.grid_ussd, "field 'grid_ussd'");
        target.gridUssd = finder.castView(view, R.id.grid_ussd, "field 'grid_ussd'");
        view = (View) finder.findRequiredView(source, R.id.progress_ussd, "field 'progress_ussd'");
        target.progressBar = finder.castView(view, R.id.progress_ussd, "field 'progress_ussd'");
        // The click bindings go on the r_layout tab containers, not on the l_layout views kept as
        // fields, so tapping a tab header switches the grid.
        view = (View) finder.findRequiredView(source, R.id.r_layout_ussd_tab_post, "method 'post'");
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap triggers the
        // tab switch only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showPostTab();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.r_layout_ussd_tab_pre, "method 'pre'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showPreTab();
            }
        });
    }

    /**
     * Only the field bindings are cleared; the click listeners stay attached to their views.
     */
    @Override
    public void reset(T target) {
        target.postTab = null;
        target.preTab = null;
        target.gridUssd = null;
        target.progressBar = null;
    }
}
