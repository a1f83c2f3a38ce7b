/*
 * Binds the register-and-track fragment's grid and header text into its fields. A debounced click
 * listener on the floating button calls openRegisterTrackPage, and reset clears the two view
 * fields.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class SupportRegisterAndTrackTTRequestFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SupportFragments.SupportRegisterAndTrackTTRequestFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_register_track_tt_request, "field 'grid_register_track_tt_request'");
        target.gridMenu = finder.castView(view, R.id.grid_register_track_tt_request, "field 'grid_register_track_tt_request'");
        view = finder.findRequiredView(source, R.id.text_register_track_tt_request_sub_menu_header, "field 'text_register_track_tt_request_sub_menu_header'");
        target.headerText = finder.castView(view, R.id.text_register_track_tt_request_sub_menu_header, "field 'text_register_track_tt_request_sub_menu_header'");
        // The floating button is not stored in a field here; the fragment finds it again by id in
        // onCreateView.
        view = finder.findRequiredView(source, R.id.fab_register_track_tt, "method 'fab'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.openRegisterTrackPage();
                    }
                });
    }

    @Override
    public void reset(T target) {
        // The button's click listener stays attached; only the two field references are cleared.
        target.gridMenu = null;
        target.headerText = null;
    }
}
