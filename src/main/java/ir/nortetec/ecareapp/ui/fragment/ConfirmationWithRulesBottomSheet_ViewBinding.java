/*
 * Connects the views of the confirmation-with-rules layout to a ConfirmationWithRulesBottomSheet
 * and sends four clickable views to its onClick. These are the positive, negative, rules and close
 * views. The constructor runs once per created view with the sheet and the inflated root. It fills
 * eight view fields and keeps the four clickable views so their listeners can be removed. The
 * Unbinder returned to the sheet is released from onDestroyView, and unbind() may run only once.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ConfirmationWithRulesBottomSheet_ViewBinding implements Unbinder {
    public ConfirmationWithRulesBottomSheet target;

    public View positiveBtnView;

    public View negativeBtnView;

    public View rulesView;

    public View closeView;

    /**
     * Each lookup throws if its id is missing from the inflated layout. So every bound view,
     * including cipHintTv and cipAlertTv, must exist in that layout.
     */
    public ConfirmationWithRulesBottomSheet_ViewBinding(final ConfirmationWithRulesBottomSheet target, View source) {
        this.target = target;

        View view;
        // The positive view is stored both as the sheet's MaterialButton field and in
        // positiveBtnView for unbinding.
        view = Utils.findRequiredView(source, R.id.positive_btn_confirmation_rules_bottom_sheet, "field 'positiveBtn' and method 'onClick'");
        target.positiveBtn = Utils.castView(view, R.id.positive_btn_confirmation_rules_bottom_sheet, "field 'positiveBtn'", MaterialButton.class);
        positiveBtnView = view;
        // The sheet's own onClick has no repeat-click check, so this wrapper is the only filtering
        // of fast repeated taps on these views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.negative_btn_confirmation_rules_bottom_sheet, "field 'negativeBtn' and method 'onClick'");
        target.negativeBtn = Utils.castView(view, R.id.negative_btn_confirmation_rules_bottom_sheet, "field 'negativeBtn'", MaterialButton.class);
        negativeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.descTv = Utils.castView(Utils.findRequiredView(source, R.id.description_tv_confirmation_rules_bottom_sheet, "field 'descTv'"), R.id.description_tv_confirmation_rules_bottom_sheet, "field 'descTv'", TextView.class);
        target.amountTv = Utils.castView(Utils.findRequiredView(source, R.id.rules_bottom_sheet_amount_tv, "field 'amountTv'"), R.id.rules_bottom_sheet_amount_tv, "field 'amountTv'", TextView.class);
        target.checkBox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_confirmation_rules_bottom_sheet, "field 'checkBox'"), R.id.checkbox_confirmation_rules_bottom_sheet, "field 'checkBox'", CheckBox.class);
        target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.bottom_sheet_title_tv, "field 'titleTv'"), R.id.bottom_sheet_title_tv, "field 'titleTv'", TextView.class);
        target.cipHintTv = Utils.castView(Utils.findRequiredView(source, R.id.cip_hint_tv, "field 'cipHintTv'"), R.id.cip_hint_tv, "field 'cipHintTv'", TextView.class);
        target.cipAlertTv = Utils.castView(Utils.findRequiredView(source, R.id.cip_alert_tv_rules_bottom_sheet, "field 'cipAlertTv'"), R.id.cip_alert_tv_rules_bottom_sheet, "field 'cipAlertTv'", TextView.class);
        // The rules and close views have only a click method in the sheet, no field. Their sole
        // references are rulesView and closeView.
        view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
        rulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_confirmation_bottom_sheet, "method 'onClick'");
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
        ConfirmationWithRulesBottomSheet target = this.target;
        // target is nulled before anything else, so a second call fails here rather than on the
        // already-cleared view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the sheet from holding views of a destroyed layout. Code run
        // after onDestroyView that reads them gets null.
        target.positiveBtn = null;
        target.negativeBtn = null;
        target.descTv = null;
        target.amountTv = null;
        target.checkBox = null;
        target.titleTv = null;
        target.cipHintTv = null;
        target.cipAlertTv = null;

        // Each kept view loses its listener, which breaks the link from the view back to the sheet
        // through target.
        positiveBtnView.setOnClickListener(null);
        positiveBtnView = null;
        negativeBtnView.setOnClickListener(null);
        negativeBtnView = null;
        rulesView.setOnClickListener(null);
        rulesView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
