/*
 * Turns a companion package lookup into a purchase: on success the first package returned gives
 * the id of a wallet purchase request, which is packed with the number, title and formatted amount
 * into the payment choice page's arguments, and that page slides up in the full-page container on
 * the back stack. On failure the caller's flag is raised and the error is shown. Both paths close
 * the loading dialog first.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import io.reactivex.observers.DisposableSingleObserver;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.data.model.payment.BuyPackageByWalletRequest;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * A companion package's "Buy": the package found by its topup code goes to the payment choice with
 * its title and amount, for the number of the page (msisdn), as a package of the packages tab does.
 */
public class NetPurchaseObserver extends DisposableSingleObserver<AllPackagesResult> {

    public final BaseFragment fragment;
    /**
     * A one-element array, so the caller keeps a reference to it and can read the flag that
     * onError sets.
     */
    public final boolean[] isError;
    public final String displayName;
    public final long amount;
    /**
     * The constructor does not set this: the opener must assign it before the lookup delivers, or
     * the success path uses null.
     */
    public String msisdn;

    public NetPurchaseObserver(BaseFragment fragment, boolean[] isError, String displayName, long amount) {
        this.fragment = fragment;
        this.isError = isError;
        this.displayName = displayName;
        this.amount = amount;
    }

    @Override
    public void onSuccess(AllPackagesResult result) {
        ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
        BuyPackageByWalletRequest body = new BuyPackageByWalletRequest();
        // Assumes the lookup returns at least one package; only the first one's id is used.
        body.setPackageId(result.getResult().getData().get(0).getId());
        body.setMsisdn(AppUtils.normalizePhoneNumber(msisdn));
        Bundle bundle = new Bundle();
        bundle.putSerializable("purchase_type", PurchaseType.BUY_HAMRAHI_PACKAGE);
        bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(fragment.getContext(), amount));
        bundle.putSerializable("buy_package_request_body", body);
        bundle.putString("phone_number", msisdn);
        bundle.putString("package_title", displayName);
        ChoosingTypeOfPaymentFragment payment = new ChoosingTypeOfPaymentFragment();
        payment.setArguments(bundle);
        // Only MainActivity reveals the full-page container before the transaction; any other host
        // activity gets just the transaction.
        if (fragment.getActivity() instanceof MainActivity) ((MainActivity) fragment.getActivity()).showFullPageLayout();
        FragmentTransaction transaction = CommonUtils.animatedTransaction(fragment.requireActivity().getSupportFragmentManager(),
                R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
        // addToBackStack lets a back stack pop close the payment page and show the page below it
        // again.
        transaction.add(R.id.container_full_page, payment).addToBackStack(null).commit();
    }

    @Override
    public void onError(Throwable e) {
        isError[0] = true;
        ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
        fragment.handleError(e);
    }
}
