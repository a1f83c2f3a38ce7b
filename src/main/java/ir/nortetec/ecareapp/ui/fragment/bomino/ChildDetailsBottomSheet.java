/*
 * Shows the details for one phone number: the number itself, and then either the plan name with
 * the status switch on, or a hint that the number has no plan. Each card or switch tap becomes a
 * ChildDetailAction passed to presenter, while the close icon only dismisses the sheet. The
 * constructor copies its arguments into fields, binds the views and shows the sheet, so the
 * displayed values are fixed once the sheet is created.
 */
package ir.nortetec.ecareapp.ui.fragment.bomino;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.nortetec.ecareapp.R;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.ui.listener.ChildDetailsActionHandler;
import ir.nortetec.ecareapp.ui.model.bomino.ChildDetailAction;

public class ChildDetailsBottomSheet extends BaseBottomSheet implements View.OnClickListener {
    public static final String TAG = ChildDetailsBottomSheet.class.getSimpleName();
    /**
     * These defaults are overwritten by the constructor arguments before any view reads them.
     */
    public String phoneNumber = "";
    public String planName = "";
    public boolean hasPlan = true;

    public ChildDetailsActionHandler presenter;

    @BindView(R.id.plan_name_tv_child_detail)
    public TextView planNameTv;
    @BindView(R.id.plan_status_switch_child_detail)
    public SwitchMaterial planStatusSwitch;
    @BindView(R.id.phone_number_tv_child_detail)
    public TextView phoneNumberTv;
    @BindView(R.id.detail_header_rl)
    public RelativeLayout detailHeaderRl;
    @BindView(R.id.no_plan_hint_tv)
    public TextView noPlanHintTv;

    public ChildDetailsBottomSheet(Context context, String phone, String planName, boolean hasPlan) {
        super(context, R.style.BaseBottomSheetDialogStyleForAdjustResize);
        setContentView(R.layout.child_detail_bottom_sheet);
        this.phoneNumber = phone;
        this.planName = planName;
        this.hasPlan = hasPlan;

        ButterKnife.bind(this, getWindow().getDecorView());

        phoneNumberTv.setText(this.phoneNumber);
        // In the else branch the header row is hidden and planNameTv is left as the layout set it.
        if (this.hasPlan) {
            this.planStatusSwitch.setChecked(true);
            this.planNameTv.setVisibility(View.VISIBLE);
            this.planNameTv.setText(this.planName);
            this.noPlanHintTv.setVisibility(View.GONE);
        } else {
            this.detailHeaderRl.setVisibility(View.GONE);
            this.noPlanHintTv.setVisibility(View.VISIBLE);
            // Every xx in the hint string is replaced by the number; for example, a hint of "xx
            // has no plan" with phone 123 reads "123 has no plan".
            this.noPlanHintTv.setText(getContext().getString(R.string.no_plan_hint).replace("xx", this.phoneNumber));
        }

        show();
    }

    @OnClick({R.id.select_plan_cv, R.id.plan_status_switch_child_detail, R.id.edit_cv, R.id.del_profile_cv, R.id.close_iv_child_details_bottom_sheet})
    @Override
    public void onClick(View v) {
        // Taps that BaseBottomSheet's isClickAllowed rejects are dropped before any action is
        // sent.
        if (!isClickAllowed())
            return;
        switch (v.getId()) {
            case R.id.select_plan_cv:
                presenter.onAction(ChildDetailAction.CHANGE_PLAN);
                break;
            // A SwitchMaterial toggles itself before its click listener runs, so the switch
            // already shows the new state when CHANGE_STATUS reaches the presenter.
            case R.id.plan_status_switch_child_detail:
                presenter.onAction(ChildDetailAction.CHANGE_STATUS);
                break;
            case R.id.edit_cv:
                presenter.onAction(ChildDetailAction.EDIT_PROFILE);
                break;
            case R.id.del_profile_cv:
                presenter.onAction(ChildDetailAction.DELETE_PROFILE);
                break;
            case R.id.close_iv_child_details_bottom_sheet:
                dismiss();
                break;
            default:
                break;
        }
    }
}
