/*
 * Lets a post-paid subscriber read and change a bill printing flag through a switch. onCreateView
 * binds the views, hides the switch and starts loadPrintStatus. On success that call reveals the
 * switch and sets it from the server value. Each later tap sends updatePrintStatus with "1" when
 * the switch is checked and "0" when not, and a rejected update flips the switch back. Both
 * requests store their callback in the same field, so onPause cancels only the latest one.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPostPaidPage;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingGetNoBillPrintStatusFragment extends BaseFragment implements IPostPaidPage {

    SpinKitView progressView;

    SwitchCompat printStatusSwitch;

    RelativeLayout switchLayout;

    /**
     * Holds only the most recent request's callback. Each loadPrintStatus or updatePrintStatus
     * call replaces it, so onPause cannot reach an earlier request still in flight.
     */
    private RetrofitCancelCallBack cancelCallBack;

    private String phoneNumber;
    private String subscriberCode;
    private String accountCode;

    /**
     * Plays a 350 ms slide-up on the switch layout and makes it visible. It is reached only when
     * loading succeeds.
     */
    private void showSwitchLayout() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(switchLayout);
        switchLayout.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_get_no_bill_print_status, container, false);
        ButterKnife.inject(this, rootView);

        phoneNumber = Application.getUserType();
        subscriberCode = Application.getPhoneNumber();
        accountCode = Application.getOperatorName();

        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);

        // The switch stays hidden until loadPrintStatus succeeds, so it cannot be toggled before
        // it shows the server's value.
        switchLayout.setVisibility(View.GONE);

        // This is a click listener, not a change listener, so the setChecked calls in the
        // callbacks send no further update; only user taps do. isChecked already holds the new
        // state here, so turning the switch on sends "1".
        printStatusSwitch.setOnClickListener(onSwitchClick -> {
            if (printStatusSwitch.isChecked())
                updatePrintStatus(phoneNumber, subscriberCode, "1", accountCode);
            else
                updatePrintStatus(phoneNumber, subscriberCode, "0", accountCode);
        });

        // The screen key is set before the first request, and onResume tracks the screen under
        // Application.rbtSelection.
        Application.setRbtSelection("Billing_11_getNoBillPrintStatus");
        loadPrintStatus(phoneNumber, subscriberCode, accountCode);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // If no request was ever made, nothing is cancelled. Otherwise the latest callback is
        // flagged cancelled and the spinner hidden.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    public void loadPrintStatus(String phoneNumber, String subscriberCode, String accountCode) {
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel data, Response response) {
                progressView.setVisibility(View.GONE);

                switch (data.getReturnCode()) {
                    case "0":
                        showSwitchLayout();
                        // If getNoBillPrintStatus yields text, Boolean.valueOf treats only "true",
                        // in any letter case, as checked. Any other text leaves the switch off.
                        Boolean printSwitchFlag = Boolean.valueOf(data.getData().getNoBillPrintStatus());
                        printStatusSwitch.setChecked(printSwitchFlag);
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(data.getMessage());
                        break;

                    default:
                        // Codes other than "0" and the two logout codes produce a short toast
                        // instead of a dialog, and the switch layout stays hidden.
                        if (data.getMessage() != Constants.NO_MESSAGE)
                            Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getPaymentService().getNoBillPrintStatus(phoneNumber, subscriberCode, accountCode, cancelCallBack);
    }

    /**
     * When this runs, the switch has already moved to the user's choice. On success only the
     * server message is shown and the switch is left as it is.
     */
    public void updatePrintStatus(String phoneNumber, String subscriberCode, String paperlessFlag, String accountCode) {
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel data, Response response) {
                progressView.setVisibility(View.GONE);

                switch (data.getReturnCode()) {
                    case "0":
                        if (data.getMessage() != Constants.NO_MESSAGE)
                            Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(data.getMessage());
                        break;

                    // Flipping the switch with setChecked does not fire its click listener, so the
                    // undo below sends no new request.
                    default:
                        if (data.getMessage() != Constants.NO_MESSAGE)
                            Toast.makeText(Application.getAppContext(), data.getMessage(), Toast.LENGTH_SHORT).show();

                        // The update was rejected, so undo the user's toggle
                        if (printStatusSwitch.isChecked())
                            printStatusSwitch.setChecked(false);
                        else
                            printStatusSwitch.setChecked(true);
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // On a transport failure the spinner is hidden and ErrorHandle reports the error.
                // This branch leaves the switch's state unchanged.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // paperlessFlag is passed before accountCode, unlike in loadPrintStatus.
        Application.getRestClient().getPaymentService().changeBillPrintStatus(phoneNumber, subscriberCode, paperlessFlag, accountCode, cancelCallBack);
    }

    /**
     * Bound to the floating button. It passes the no-print-bill string, the key "b8" and POST_PAID
     * to showMessage.
     */
    void onFabClick() {
        showMessage(R.string.billing_no_print_bill, "b8", SimType.POST_PAID);
    }
}
