/*
 * Connects the four clickable views of the confirmation sheet to RefundConfirmFragment.onClick and
 * keeps each view so its listener can be removed later. These views are the close icon, the shared
 * transparent background, the confirm button and the correction button. The constructor builds the
 * base binding first through super. unbind releases this class's views and then calls the base
 * unbind, and it can succeed only once for each binding.
 */
package ir.nortetec.ecareapp.ui.fragment.refund;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class RefundConfirmFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    /**
     * Set in the constructor and set to null by unbind. A null value here marks the binding as
     * already cleared.
     */
    public RefundConfirmFragment target;

    public View closeView;
    public View backgroundView;
    public View confirmView;
    public View correctionView;

    public RefundConfirmFragment_ViewBinding(final RefundConfirmFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the inflated hierarchy, and its message
        // includes the description string, so every id listed here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.close_iv_refund_confirm_fragment, "method 'onClick'");
        closeView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until its posted reset
        // runs, so a fast double tap normally reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This background id is shared by all full-bottom-sheet style fragments, so a tap outside
        // the sheet also reaches onClick and is passed to the base class.
        view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn_refund_confirm_fragment, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.correction_btn_refund_confirm_fragment, "method 'onClick'");
        correctionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // This check comes first, so a second unbind fails with a clear message instead of calling
        // into view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each anonymous listener holds the fragment through its captured target, so the listener
        // is removed before the field is set to null.
        closeView.setOnClickListener(null);
        closeView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        correctionView.setOnClickListener(null);
        correctionView = null;

        // The base binding is released last, after this subclass's own views.
        super.unbind();
    }
}
