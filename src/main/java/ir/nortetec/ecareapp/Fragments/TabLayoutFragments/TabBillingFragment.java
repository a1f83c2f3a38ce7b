/*
 * Builds the billing tab and the billing screens it opens. The factory reads
 * Application.getOperatorName() and, for "Pre-Paid" or "Post-Paid", stores the matching raw
 * resource id under "mapResId" in the argument bundle, plus an optional "target" string.
 * createFragment turns a target key into a billing screen instance, and createRunnable supplies no
 * runnables. onCreateView records a selection string for the same two operator values once the
 * superclass has built the view. All four instance methods are overrides of LauncherFragment,
 * whose code decides when they run.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingActivatePaymentGiftFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingAddCreditFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBillPayHistoryFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBuyChargeCardFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBuyServiceHistoryFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingCallRequestFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingCreditRequestFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingEmergencyUmbrellaFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingExitFromBlackListFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetBetweenDureBillFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetEndDureBillFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetInstallmentListFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetNoBillPrintStatusFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetUserCreditFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingRechargeHistoryFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingRegisterInstallmentFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingSaveCdrPostPaidFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingSaveCdrPrePaidFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingSaveSummaryCdrPostPaidFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingSaveSummaryCdrPrePaidFragment;
import ir.nortetec.ecareapp.Fragments.BillingFragments.BillingTransferCreditFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.WebViewFragment;
import ir.nortetec.ecareapp.R;

public class TabBillingFragment extends LauncherFragment {

    /**
     * Passes a null target, so the bundle gets no "target" key and holds at most "mapResId".
     */
    public static TabBillingFragment create() {
        return showSecondPasswordCheck(null);
    }

    /**
     * Only builds the fragment and its arguments; it runs no password check itself. Switching on a
     * String throws NullPointerException if getOperatorName() returns null.
     */
    public static TabBillingFragment showSecondPasswordCheck(String target) {
        TabBillingFragment fragment = new TabBillingFragment();
        Bundle bundle = new Bundle();

        // Any operator value other than the two cases puts no "mapResId" key at all, so the bundle
        // may reach setArguments empty.
        switch (Application.getOperatorName()){
            case "Pre-Paid":
                bundle.putInt("mapResId",R.raw.pre_billing);
                break;
            case "Post-Paid":
                bundle.putInt("mapResId",R.raw.post_billing);
                break;
        }

        // A null target leaves the key absent instead of storing a null value, so a reader of the
        // bundle sees no "target" entry.
        if(target!=null) {
            bundle.putString("target", target);
        }
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Returns the constant "billing" for this tab, whatever the method name suggests.
     */
    @Override
    protected String getUserNumber() {
        return "billing";
    }

    @Override
    public Fragment createFragment(String target) {
        BaseFragment newFragment = null;
        switch (target){
            case "InstallmentList":
                newFragment=new BillingGetInstallmentListFragment();
                break;
            case "BetweenDure":
                // The bill, charge card and add-credit screens are built through
                // newInstance(false); the other screens use their no-argument constructors.
                newFragment=BillingGetBetweenDureBillFragment.newInstance(false);
                break;
            case "EndDure":
                newFragment=BillingGetEndDureBillFragment.newInstance(false);
                break;
            case "UserCredit":
                newFragment=new BillingGetUserCreditFragment();
                break;
            case "PostFullReport":
                newFragment=new BillingSaveCdrPostPaidFragment();
                break;
            case "PreFullReport":
                newFragment=new BillingSaveCdrPrePaidFragment();
                break;
            case "PostSummaryReport":
                newFragment=new BillingSaveSummaryCdrPostPaidFragment();
                break;
            case "PreSummaryReport":
                newFragment=new BillingSaveSummaryCdrPrePaidFragment();
                break;
            case "ExitBlackList":
                newFragment=new BillingExitFromBlackListFragment();
                break;
            case "PayHistory":
                newFragment=new BillingBillPayHistoryFragment();
                break;
            case "BuyCharge":
                newFragment= BillingBuyChargeCardFragment.newInstance(false);
                break;
            case "HistoryCharge":
                newFragment=new BillingRechargeHistoryFragment();
                break;
            case "Jiring":
                // "Jiring" opens an external web page inside WebViewFragment instead of a native
                // billing screen, again with the flag false.
                newFragment=WebViewFragment.newInstance("https://www.jiring.ir/fa/cashin",false);
                break;
            case "ServiceHistory":
                newFragment=new BillingBuyServiceHistoryFragment();
                break;
            case "PaymentGift":
                newFragment=new BillingActivatePaymentGiftFragment();
                break;
            case "RegisterInstallment":
                newFragment=new BillingRegisterInstallmentFragment();
                break;
            case "PrintBill":
                newFragment=new BillingGetNoBillPrintStatusFragment();
                break;
            case "AddCredit":
                newFragment= BillingAddCreditFragment.newInstance(false);
                break;
            case "TransferCredit":
                newFragment=new BillingTransferCreditFragment();
                break;
            case "EmergencyUmbrella":
                newFragment=new BillingEmergencyUmbrellaFragment();
                break;
            case "EmergencyCall":
                newFragment=new BillingCallRequestFragment();
                break;
            case "EmergencyCharge":
                newFragment=new BillingCreditRequestFragment();
                break;
        }

        return newFragment;
    }

    @Override
    protected Runnable createRunnable(String target) {
        return null;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass builds the view first; the selection string below is then set on every
        // view creation, not only on the first one.
        View result = super.onCreateView(inflater, container, savedInstanceState);

        // Uses the same operator values as the factory; any other value leaves the previous
        // selection in Application unchanged.
        switch (Application.getOperatorName()){
            case "Pre-Paid":
                Application.setRbtSelection("MyBi_Fragment_pre");
                break;
            case "Post-Paid":
                Application.setRbtSelection("MyBi_Fragment_post");
                break;
        }

        return result;
    }

}
