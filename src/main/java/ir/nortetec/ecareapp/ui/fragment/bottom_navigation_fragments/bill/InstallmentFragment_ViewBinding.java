/*
 * Connects InstallmentFragment's six @BindView fields to views in its layout and sends clicks on
 * the installment button and the shared rules button to the fragment's onClick. Only those two
 * clickable views are kept in fields of their own, so unbind can remove their listeners after it
 * clears the fragment's fields. unbind works once; a second call throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

/**
 * Fragment binding class for {@link InstallmentFragment}
 */
public class InstallmentFragment_ViewBinding implements Unbinder {
    public InstallmentFragment target;

    public View installmentBtnView;
    public View rulesBtnView;

    public InstallmentFragment_ViewBinding(final InstallmentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has a different type.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_installment_fragment, "field 'recyclerView'"), R.id.rv_installment_fragment, "field 'recyclerView'", RecyclerView.class);
        target.installmentHintTv = Utils.castView(Utils.findRequiredView(source, R.id.installment_hint_tv_installment_fragment, "field 'installmentHintTv'"), R.id.installment_hint_tv_installment_fragment, "field 'installmentHintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.installment_btn_installment_fragment, "field 'installmentBtn' and method 'onClick'");
        target.installmentBtn = Utils.castView(view, R.id.installment_btn_installment_fragment, "field 'installmentBtn'", LoadingButton.class);
        installmentBtnView = view;
        // DebouncingOnClickListener filters rapid repeat clicks; both listeners forward to the
        // same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_sv_installment_fragment, "field 'loading'"), R.id.loading_sv_installment_fragment, "field 'loading'", SpinKitView.class);
        target.hintCv = Utils.castView(Utils.findRequiredView(source, R.id.hint_cv_installment_fragment, "field 'hintCv'"), R.id.hint_cv_installment_fragment, "field 'hintCv'", CardView.class);
        target.hintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_before_third_of_month_installment_fragment, "field 'hintTv'"), R.id.hint_before_third_of_month_installment_fragment, "field 'hintTv'", TextView.class);
        // The rules button gets only a listener, because the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
        rulesBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InstallmentFragment target = this.target;
        // this.target is nulled right after this check, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.installmentHintTv = null;
        target.installmentBtn = null;
        target.loading = null;
        target.hintCv = null;
        target.hintTv = null;

        // Removing the listeners breaks their captured reference from each view to the fragment.
        installmentBtnView.setOnClickListener(null);
        installmentBtnView = null;
        rulesBtnView.setOnClickListener(null);
        rulesBtnView = null;
    }
}
