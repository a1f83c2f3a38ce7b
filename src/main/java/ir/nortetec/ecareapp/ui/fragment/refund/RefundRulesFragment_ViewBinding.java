/*
 * Binds the radio button, submit button and price card into RefundRulesFragment and sends taps on
 * submit, the close icon and the shared background to target.onClick through debouncing listeners.
 * The clickable views are kept in fields of their own, so unbind can remove their listeners after
 * it has nulled the fragment's fields. unbind clears the fragment fields, then the listeners, then
 * the base binding, and throws if it is called a second time.
 */
package ir.nortetec.ecareapp.ui.fragment.refund;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class RefundRulesFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    public RefundRulesFragment target;
    /**
     * Holds the same view as target.submitButton, but survives the nulling of that field until its
     * listener is removed.
     */
    public View submitBtnView;
    public View closeIv;
    public View transparentBackground;

    public RefundRulesFragment_ViewBinding(final RefundRulesFragment target, View source) {
        super(target, source);

        this.target = target;
        // castView throws when the view with this id is not a RadioButton, so the layout must
        // declare it as one.
        target.radioButton = Utils.castView(
                Utils.findRequiredView(source, R.id.checkbox_refund_rules_fragment, "field 'radioButton'"),
                R.id.checkbox_refund_rules_fragment,
                "field 'radioButton'",
                RadioButton.class);
        // One lookup serves both the field and the click listener, and the description names both
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.submit_btn_refund_rules_fragment, "field 'submitButton' and method 'onClick'");
        target.submitButton = Utils.castView(
                view,
                R.id.submit_btn_refund_rules_fragment,
                "field 'submitButton'",
                LoadingButton.class);
        submitBtnView = view;
        // Debouncing means a quick second tap on submit does not reach onClick and open a second
        // form.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.priceAmountCv = Utils.castView(
                Utils.findRequiredView(source, R.id.price_amount_cv_refund_rules_fragment, "field 'priceAmountCv'"),
                R.id.price_amount_cv_refund_rules_fragment, "field 'priceAmountCv'", CardView.class);
        // Construction still fails when this TextView is missing or has another type, although the
        // result stays in a local.
        TextView priceTv = Utils.castView(
                Utils.findRequiredView(source, R.id.price_amount_tv_refund_rules_fragment, "field 'priceTv'"),
                R.id.price_amount_tv_refund_rules_fragment, "field 'priceTv'", TextView.class);
        View view2;
        // The close icon has the id close_if_refund_rules_fragment, not close_iv, and the layout
        // must match that spelling.
        view2 = Utils.findRequiredView(source, R.id.close_if_refund_rules_fragment, "method 'onClick'");
        closeIv = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
        transparentBackground = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fragment fields be cleared after target has already been set to
        // null.
        RefundRulesFragment refundRulesFragment = target;
        if (refundRulesFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            refundRulesFragment.radioButton = null;
            refundRulesFragment.submitButton = null;
            refundRulesFragment.priceAmountCv = null;
            submitBtnView.setOnClickListener(null);
            submitBtnView = null;
            closeIv.setOnClickListener(null);
            closeIv = null;
            transparentBackground.setOnClickListener(null);
            transparentBackground = null;
            // The base class unbinds last, after this binding's own fields and listeners are
            // cleared.
            super.unbind();
            return;
        }
    }
}
