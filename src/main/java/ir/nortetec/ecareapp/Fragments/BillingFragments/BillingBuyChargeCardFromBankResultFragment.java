/*
 * Shows the result of buying a charge card through a bank. The view injector fills the widget
 * fields, then a parcelable model read from the arguments supplies the bank logo, amount and
 * reference number. Its two click handlers, invoked by the injector's listeners, navigate through
 * DrawerMainPageFragment.showPage: back goes to page 0 and showCharge to page 54 with a header
 * flag.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_UI.BuyChargeCardFromBankUiModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.EditTextUtils;

public class BillingBuyChargeCardFromBankResultFragment extends BaseFragment {

    protected ImageView ivImage;
    protected TextView tvChargeType;
    protected TextView tvReferenceNumber;
    RelativeLayout vShowCharge;

    BuyChargeCardFromBankUiModel uiModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View v = inflater.inflate(R.layout.fragment_billing_buy_charge_card_result_bank, container, false);
        // Must run before the fields below are touched, since this is what assigns them.
        ButterKnife.inject(this, v);

        // The caller must supply arguments with a "data" entry; otherwise the reads of uiModel
        // below fail.
        uiModel = getArguments().getParcelable("data");

        // Picasso loads the logo asynchronously, so the image can appear after the view is
        // returned.
        Picasso.get().load(uiModel.bankLogoUrl)
                .into(ivImage);
        // The amount is comma-grouped and placed in the %s slot ahead of a fixed currency word.
        tvChargeType.setText(String.format("%s ریالی", EditTextUtils.formatWithCommas(uiModel.chargeType)));
        tvReferenceNumber.setText(uiModel.referenceNumber);

        // The comparison is an exact, case-sensitive match on the operator name.
        if (Application.getOperatorName().equals("Post-Paid")) {
            // the show-charge view is hidden for Post-Paid users
            vShowCharge.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is logged each time it becomes visible again, not
        // only on creation.
        Application.trackScreen("BillingBuyChargeCardFromBankResultFragment");
    }

    void back() {
        DrawerMainPageFragment.showPage(0, null);
    }

    void showCharge() {
        Bundle data = new Bundle();
        data.putBoolean("showHeader", true);

        DrawerMainPageFragment.showPage(54, data);
    }


}
