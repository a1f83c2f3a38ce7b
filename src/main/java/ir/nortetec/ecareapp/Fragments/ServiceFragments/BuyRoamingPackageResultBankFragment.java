/*
 * Shows the outcome of buying a roaming package through a bank. It reads a parcelable UI model
 * stored under "data" in the arguments and fills the logo, package name, reference number and
 * price. When the result is "false" it shows a failure text in red. Its ViewInjector binds the
 * views during onCreateView, and that injector's listeners call goBack and showBuyRoamingPackage,
 * which switch drawer pages. The screen name stored in onCreateView is read back in onResume for
 * tracking.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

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
import ir.nortetec.ecareapp.Models_UI.BuyRoamingPackageFromBankUiModel;
import ir.nortetec.ecareapp.R;

public class BuyRoamingPackageResultBankFragment extends BaseFragment {

    /**
     * The view fields are non-private so that the injector in the same package can assign them
     * directly.
     */
    protected ImageView image;

    protected TextView type;

    protected TextView referenceNumber;

    protected TextView buyAmount;

    protected TextView transactionDescription;

    protected RelativeLayout header;

    /**
     * Invoked by the header's click listener from the injector; switches the drawer to page 0.
     */
    void goBack() {
        DrawerMainPageFragment.showPage(0, null);
    }

    /**
     * Invoked by the back layout's click listener; switches the drawer to page 60.
     */
    void showBuyRoamingPackage() {
        DrawerMainPageFragment.showPage(60, null);
    }

    BuyRoamingPackageFromBankUiModel uiModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_buy_roaming_package_result_bank, container, false);
        ButterKnife.inject(this, v);

        // getArguments() must be non-null, or this line throws. A missing "data" entry yields null
        // and leaves every view with its layout defaults.
        uiModel = getArguments().getParcelable("data");

        if (uiModel != null) {
            // Each field is checked on its own, so a partial model fills only the views it has
            // values for.
            if (uiModel.bankLogoUrl != null)
                Picasso.get().load(uiModel.bankLogoUrl).into(image);

            // Runs only when a model exists, so with no model onResume tracks whatever screen name
            // was stored before.
            Application.setRbtSelection("BuyRoamingPackageResultBankFragment");

            if (uiModel.packageName != null)
                type.setText(uiModel.packageName);

            if (uiModel.referenceNumber != null)
                referenceNumber.setText(uiModel.referenceNumber);

            if (uiModel.price != null)
                buyAmount.setText(uiModel.price);

            // A "false" result marks a failed transaction
            if (uiModel.result != null && uiModel.result.equals("false")){
                // Any other result value, including null, leaves the description text and colour
                // as laid out.
                transactionDescription.setText(getResources().getString(R.string.mission_un_success));
                transactionDescription.setTextColor(getResources().getColor(R.color.red3));
            }
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the name set in onCreateView, which runs before onResume.
        Application.trackScreen(Application.rbtSelection);
    }
}
