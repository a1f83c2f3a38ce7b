/*
 * Shows a charge type, a message and a club score taken from a parcelable model passed under
 * "data". back returns to whatever page and arguments the model names. openClub and showCharge go
 * to the fixed pages 33 and 54.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_UI.BuyChargeCardFromClubUiModel;
import ir.nortetec.ecareapp.R;

public class BillingBuyChargeCardFromClubResultFragment extends BaseFragment {

    protected TextView tvChargeType;
    protected TextView tvMessage;
    protected TextView tvOpenClub;

    BuyChargeCardFromClubUiModel uiModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_billing_buy_charge_card_result_club, container, false);
        ButterKnife.inject(this, v);

        // As with the bank result screen, arguments with a "data" entry are required before these
        // reads.
        uiModel = getArguments().getParcelable("data");

        tvChargeType.setText(uiModel.chargeType);
        tvMessage.setText(uiModel.message);
        // String.valueOf makes setText receive text; passing the number itself would select the
        // int overload, which treats it as a resource id.
        tvOpenClub.setText(String.valueOf(uiModel.clubScore));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen("BillingBuyChargeCardFromClubResultFragment");
    }

    void back() {
        // The return target comes from the model, so the screen that started the purchase decides
        // where back leads; uiModel is set in onCreateView before any tap can arrive.
        DrawerMainPageFragment.showPage(uiModel.returnPage, uiModel.returnPageArgs);
    }

    void openClub() {
        DrawerMainPageFragment.showPage(33, null);
    }

    void showCharge() {
        Bundle data = new Bundle();
        data.putBoolean("showHeader", true);
        // Same navigation as the bank result screen: page 54 with showHeader set to true.
        DrawerMainPageFragment.showPage(54, data);
    }


}
