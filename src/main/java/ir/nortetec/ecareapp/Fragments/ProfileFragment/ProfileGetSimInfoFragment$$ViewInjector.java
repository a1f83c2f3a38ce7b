/*
 * Binds the SIM-info fragment's progress spinner, header text and header layout from the inflated
 * view, and attaches a debouncing click listener to the floating action button that calls
 * onFabClick; reset nulls the three bound fields.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ProfileGetSimInfoFragment$$ViewInjector<T extends ProfileGetSimInfoFragment> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when an id is absent, so the layout must hold all three ids; the
        // fragment configures progressView's spinner right after inject and relies on it being set
        // here.
        target.progressView = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.progress_get_sim_info, "field 'progress_get_sim_info'"), R.id.progress_get_sim_info, "field 'progress_get_sim_info'");
        target.subMenuHeaderText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_get_sim_info_submenu_header, "field 'text_get_sim_info_submenu_header'"), R.id.text_get_sim_info_submenu_header, "field 'text_get_sim_info_submenu_header'");
        target.subMenuHeaderLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.r_layout_get_sim_info_subMenu_header, "field 'r_layout_get_sim_info_subMenu_header'"), R.id.r_layout_get_sim_info_subMenu_header, "field 'r_layout_get_sim_info_subMenu_header'");
        finder.findRequiredView(source, R.id.fab_get_sim_information, "method 'fab'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onFabClick();
                    }
                });
    }

    /**
     * Only the fields are cleared; the button listener attached in inject stays on the view.
     */
    @Override
    public void reset(T target) {
        target.progressView = null;
        target.subMenuHeaderText = null;
        target.subMenuHeaderLayout = null;
    }
}
