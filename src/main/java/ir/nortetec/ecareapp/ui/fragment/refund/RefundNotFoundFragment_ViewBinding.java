/*
 * Connects the back button, close icon and shared transparent background to
 * RefundNotFoundFragment.onClick. It keeps each view so unbind can remove its listener before the
 * base binding is released. The constructor builds the base binding first through super. A second
 * unbind throws.
 */
package ir.nortetec.ecareapp.ui.fragment.refund;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class RefundNotFoundFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    /**
     * Set in the constructor and set to null in unbind. A null value marks the binding as cleared.
     */
    public RefundNotFoundFragment target;

    public View backView;
    public View closeView;
    public View backgroundView;

    public RefundNotFoundFragment_ViewBinding(final RefundNotFoundFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws, with the description in the message, if the id is missing from
        // the inflated layout.
        view = Utils.findRequiredView(source, R.id.back_btn_refund_not_found_fragment, "method 'onClick'");
        backView = view;
        // The debouncing listener drops repeat taps until its posted reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv_refund_not_found_fragment, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This id is shared by every full-bottom-sheet style fragment, so an outside tap closes
        // this sheet the same way the two buttons do.
        view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // This check makes a second unbind fail clearly instead of calling into views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener holds the fragment through its captured target, so it is removed before
        // the reference is set to null.
        backView.setOnClickListener(null);
        backView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;

        // The base binding is released last.
        super.unbind();
    }
}
