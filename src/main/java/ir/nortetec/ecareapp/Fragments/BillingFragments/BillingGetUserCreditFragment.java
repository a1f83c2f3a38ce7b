/*
 * Shows the prepaid user's credit on a billing screen. onCreateView inflates and binds the layout,
 * hides the content and starts requestUserCredit with user data held by Application. That method
 * either reuses a cached reply or calls the payment service through a cancellable callback. A
 * successful reply fills the amount text and slides the content into view, while other return
 * codes log out or open a dialog. onPause marks a pending callback cancelled so the screen stops
 * reacting to it once it leaves.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingGetUserCreditFragment extends BaseFragment implements IPrePaidPage {
    // Views are bound by BillingGetUserCreditFragment$$ViewInjector
    RelativeLayout r_layout_get_user_credit_content;
    SpinKitView progress_get_user_credit;
    RelativeLayout vHeader;
    TextView text_get_user_credit_amount;

    /**
     * Kept so onPause can cancel it; stays null when the credit came from the cache.
     */
    private RetrofitCancelCallBack creditCallBack;

    void back() {
        DrawerMainPageFragment.showPage(1, (Bundle) null);
    }

    void fab() {
        showMessage(R.string.billing_get_user_credit, "b5", SimType.PRE_PAID);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_get_user_credit, container, false);
        // Must run before any view field below is used, since the fields stay null until the
        // injector assigns them.
        ButterKnife.inject(this, rootView);

        // The header keeps its layout visibility unless the arguments carry showHeader set to
        // true; missing arguments count as false.
        if (getArguments() != null && getArguments().getBoolean("showHeader", false)) {
            vHeader.setVisibility(View.VISIBLE);
        }

        // Content stays hidden until showCredit reveals it.
        r_layout_get_user_credit_content.setVisibility(View.GONE);
        FadingCircle progress = new FadingCircle();
        progress_get_user_credit.setIndeterminateDrawable(progress);

        Application.setRbtSelection("Billing_6_getUserCredit");
        requestUserCredit(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        return rootView;
    }


    public void requestUserCredit(String userType, String phoneNumber, String operatorName) {
        String uri = "/getUserCredit";
        // The key depends only on the endpoint path, not on the user type, phone number or
        // operator passed in.
        String key = Cache.buildCacheKey(uri, "");
        if (Cache.shouldRefresh(key)) {
            progress_get_user_credit.setVisibility(View.VISIBLE);

            creditCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                    progress_get_user_credit.setVisibility(View.GONE);
                    DecryptionResultModel model = decryptionResultModel;

                    // Only return code "0" is shown and cached, so any other reply leaves the
                    // cache untouched; the two listed negative codes end the session with the
                    // server's message.
                    switch (model.getReturnCode()) {
                        case "0":
                            showCredit(model);
                            Cache.storeDecryptionResponse(key, model);
                            break;
                        case "-614":
                        case"-641":
                            Application.logoutAndRedirect(model.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), model.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    progress_get_user_credit.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };

            Application.getRestClient().getPaymentService().getUserCredit(userType, phoneNumber, operatorName, creditCallBack);
        }else{
            // Uses the stored reply directly, with no network call and no callback created.
            showCredit(Cache.getDecryptionResponse(key));
        }
    }

    private void showCredit(DecryptionResultModel model) {
        showContent();
        // A reply can arrive after the fragment is detached, and getResources needs it attached;
        // the content is still revealed either way. For a credit of 5000 the text becomes "5000",
        // a space, then the unit string.
        if (isAdded()) {
            String amount = model.getData().getCredit() + " " + getResources().getString(R.string.general_prefix_Unit);
            text_get_user_credit_amount.setText(amount);
        }
    }

    private void showContent() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(r_layout_get_user_credit_content);

        // Visibility is set right after the slide-in starts so the animated view is actually
        // drawn.
        r_layout_get_user_credit_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a request started from this screen has a callback to cancel, and the spinner is
        // hidden so it is not left spinning.
        if (creditCallBack != null) {
            creditCallBack.setCancelled(true);
            progress_get_user_credit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the selection name set in onCreateView; resuming does not issue a new credit
        // request.
        Application.trackScreen(Application.rbtSelection);
    }


}
