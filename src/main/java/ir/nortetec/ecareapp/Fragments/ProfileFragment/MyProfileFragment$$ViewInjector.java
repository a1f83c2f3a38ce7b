/*
 * Binds the profile menu fragment's grid, spinner and header text from an inflated layout, and
 * wires the floating button's click to the fragment; reset clears the bound fields again.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class MyProfileFragment$$ViewInjector<T extends MyProfileFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has another type, so a layout mismatch fails during inject; the quoted string only
        // names the field in that error.
        target.gridView = (GridView) finder.castView((View) finder.findRequiredView(
                source, R.id.grid_sub_menu, "field 'gv_profile'"), R.id.grid_sub_menu,
                "field 'gv_profile'");

        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(
                source, R.id.progress_sub_menu, "field 'progress_my_profile'"), R.id.progress_sub_menu,
                "field 'progress_my_profile'");

        target.headerText = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.text_sub_menu_header, "field 'text_my_profile_sub_menu_header'"), R.id.text_sub_menu_header,
                "field 'text_my_profile_sub_menu_header'");

        ((View) finder.findRequiredView(source, R.id.fab_sub_menu, "method 'fab'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // Clicks go through DebouncingOnClickListener, which drops rapid repeat
                        // taps, before reaching onFabClick.
                        target.onFabClick();
                    }
                });
    }

    @Override
    public void reset(T t) {
        // Only the three fields are nulled; the click listener stays on the button view.
        t.gridView = null;
        t.progressView = null;
        t.headerText = null;
    }
}
