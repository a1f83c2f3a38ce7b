/*
 * Connects SimpleHomeSmsFragment's backdrop and close icon to its onClick, and removes those links
 * on unbind. The constructor runs the base class binding first, then looks up both views, stores
 * them in fields and sets debounced listeners that forward clicks to target.onClick. unbind clears
 * its own listeners and fields before calling the base class unbind.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class SimpleHomeSmsFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {

    /**
     * Becomes null after unbind, so a second unbind is rejected.
     */
    public SimpleHomeSmsFragment target6;

    /**
     * These views are kept so that unbind can detach their listeners.
     */
    public View transparentBackgroundView;
    public View closeView;

    public SimpleHomeSmsFragment_ViewBinding(SimpleHomeSmsFragment target, View source) {
        super(target, source);
        this.target6 = target;

        View view;
        view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
        transparentBackgroundView = view;
        // DebouncingOnClickListener drops clicks that come right after one it has passed on, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv_simple_home_sms_fragment, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws here before anything else is touched.
        if (this.target6 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target6 = null;

        transparentBackgroundView.setOnClickListener(null);
        transparentBackgroundView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        // The base class bindings are released last, after this class's own listeners are removed.
        super.unbind();
    }
}
