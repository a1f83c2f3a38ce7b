/*
 * Lists the plans of a PackageBomino in a RecyclerView and reports the plan the user picks to
 * presenter on confirm. The adapter's planListener stores the pick and enables confirm. Its
 * itemListener is this sheet, which opens a MoreInfoBottomSheet with the text the adapter passes.
 * The constructor binds the views and shows the sheet, and presenter must be set before confirm is
 * tapped.
 */
package ir.nortetec.ecareapp.ui.fragment.bomino;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.bomino.PackageBomino;
import ir.nortetec.ecareapp.helper.MoreInfoBottomSheet;
import ir.nortetec.ecareapp.ui.bomino_service.BominoPlanAdapter;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.listener.BominoPlanCallback;

public class BominoPlansBottomSheet extends BaseBottomSheet implements View.OnClickListener, AclSelectionListener {
    public static final String TAG = BominoPlansBottomSheet.class.getSimpleName();

    public Context context;
    public PackageBomino plan;

    public BominoPlanCallback presenter;

    @BindView(R.id.plans_rv)
    public RecyclerView plansRv;
    @BindView(R.id.confirm_btn_plans_bottom_sheet)
    public MaterialButton confirmBtn;

    /**
     * Both fields start empty and are overwritten on each pick, so after several taps only the
     * last pick is sent.
     */
    public String selectedPlanId = "";
    public String selectedPlanType = "";
    public BominoPlansBottomSheet(Context context, PackageBomino packageBomino) {
        super(context, R.style.BaseBottomSheetDialogStyleForAdjustResize);
        setContentView(R.layout.bottom_sheet_plans);
        this.context = context;
        this.plan = packageBomino;

        ButterKnife.bind(this, getWindow().getDecorView());

        BominoPlanAdapter bominoPlanAdapter = new BominoPlanAdapter(this.plan);
        bominoPlanAdapter.planListener = (planName, planCode) -> {
            // the picked plan (its name and code) is sent on confirm
            selectedPlanId = planName;
            selectedPlanType = planCode;
            confirmBtn.setEnabled(true);
        };
        bominoPlanAdapter.itemListener = this;
        plansRv.setLayoutManager(new LinearLayoutManager(context));
        plansRv.setAdapter(bominoPlanAdapter);

        show();
    }

    @Override
    public void onAclSelected(Object planInfo) {
        // The adapter must pass a String here; any other type throws ClassCastException.
        String aclInfoText = (String) planInfo;
        MoreInfoBottomSheet moreInfoBottomSheet = new MoreInfoBottomSheet(context, aclInfoText, "");
        moreInfoBottomSheet.show();
    }

    @Override
    @OnClick({R.id.confirm_btn_plans_bottom_sheet, R.id.close_iv_plans_bottom_sheet})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn_plans_bottom_sheet:
                // The sheet closes right after reporting, without waiting on the presenter. Unlike
                // the password sheets, this handler does not consult isClickAllowed.
                presenter.onPlanSelected(selectedPlanId, selectedPlanType);
                this.dismiss();
                break;
            case R.id.close_iv_plans_bottom_sheet:
                this.dismiss();
                break;
            default:
                break;

        }
    }
}
