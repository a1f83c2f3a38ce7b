package ir.nortetec.ecareapp.ui.fragment.refund;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

/**
 * Connects the four clickable views of the refund entry sheet to RefundFragment.onClick and keeps
 * each view so unbind can remove its listener. These views are the shared transparent background,
 * the close icon, the extra-pay card and the assurance-pay card. The base binding is built first
 * through super and released last in unbind. A second unbind throws.
 */
public class RefundFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    /**
     * Set in the constructor and set to null in unbind. A null value marks the binding as cleared.
     */
    public RefundFragment target;

    public View backgroundView;
    public View closeView;
    public View extraPayView;
    public View assurancePayView;

    public RefundFragment_ViewBinding(final RefundFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The shared background id makes a tap outside the sheet reach onClick, which passes it to
        // the base class.
        view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv_refund_fragment, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredView throws, naming the description, if this card's id is not in the
        // inflated layout.
        view = Utils.findRequiredView(source, R.id.refund_cv_extra_pay_refund_fragment, "method 'onClick'");
        extraPayView = view;
        // Debouncing drops repeat taps until its posted reset, so a fast double tap normally adds
        // only one sheet.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.refund_cv_assurance_pay_refund_fragment, "method 'onClick'");
        assurancePayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // This check fails fast on a second unbind instead of calling into views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each anonymous listener holds the fragment through target, so it is removed before the
        // reference is dropped.
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        extraPayView.setOnClickListener(null);
        extraPayView = null;
        assurancePayView.setOnClickListener(null);
        assurancePayView = null;

        // The base binding is released after this subclass's views.
        super.unbind();
    }
}
