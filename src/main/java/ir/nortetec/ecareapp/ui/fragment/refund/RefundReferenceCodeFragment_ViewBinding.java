/*
 * Wires three views of the refund reference code layout to the fragment's onClick and removes that
 * wiring on unbind. Each view gets a debouncing listener that passes the tapped view to
 * target.onClick, so the fragment tells the close icon, back button and shared background apart by
 * view id. The base class binds its own views first in the super constructor and is unbound last.
 */
package ir.nortetec.ecareapp.ui.fragment.refund;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class RefundReferenceCodeFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    public RefundReferenceCodeFragment target;
    public View closeIv;
    public View transparentBackground;
    public View backBtn;

    public RefundReferenceCodeFragment_ViewBinding(final RefundReferenceCodeFragment target, View source) {
        super(target, source);

        this.target = target;
        // findRequiredView throws when the id is missing from source, and the description string
        // names the binding in that error.
        View view = Utils.findRequiredView(source, R.id.close_iv_refund_reference_code_fragment, "method 'onClick'");
        closeIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2;
        // This background id belongs to the base full bottom-sheet style, yet its click still goes
        // to this fragment's onClick.
        view2 = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
        transparentBackground = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.back_btn_refund_reference_code_fragment, "method 'onClick'");
        backBtn = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of clearing listeners
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            closeIv.setOnClickListener(null);
            closeIv = null;
            transparentBackground.setOnClickListener(null);
            transparentBackground = null;
            backBtn.setOnClickListener(null);
            backBtn = null;
            // Own listeners are removed before the base binding clears its part.
            super.unbind();
            return;
        }
    }
}
