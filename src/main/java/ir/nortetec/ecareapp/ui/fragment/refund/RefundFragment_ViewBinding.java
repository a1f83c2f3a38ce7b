package ir.nortetec.ecareapp.ui.fragment.refund;

import android.view.View;

import h.b.b;
import h.b.c_2;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

/**
 * Routes four views of fragment_refund to RefundFragment.onClick. Only the two card ids have cases
 * there; close and background fall to the default branch.
 */
public class RefundFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    public RefundFragment target;

    public View backgroundView;
    public View closeView;
    public View extraPayView;
    public View assurancePayView;

    public RefundFragment_ViewBinding(final RefundFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = c_2.b(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
        backgroundView = view;
        // Each listener captures target, so these views keep the fragment reachable until a()
        // clears them.
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.b(source, R.id.close_iv_refund_fragment, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.b(source, R.id.refund_cv_extra_pay_refund_fragment, "method 'onClick'");
        extraPayView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = c_2.b(source, R.id.refund_cv_assurance_pay_refund_fragment, "method 'onClick'");
        assurancePayView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void a() {
        // a() may run only once. A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners releases the fragment captured by each one.
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        extraPayView.setOnClickListener(null);
        extraPayView = null;
        assurancePayView.setOnClickListener(null);
        assurancePayView = null;

        super.a();
    }
}
