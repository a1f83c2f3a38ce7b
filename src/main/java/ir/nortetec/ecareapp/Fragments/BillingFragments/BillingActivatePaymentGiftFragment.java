/*
 * Screen that loads the payment-gift status, lets the user pick one of three options and sends
 * that pick to the payment service. onCreateView binds the views, reads three values from
 * Application and starts requestActivation, whose result fills a caption and the three radio
 * button labels from the returned text list. A radio click records an option code in
 * selectedOption, and the activate button passes that code to requestAcceleration. Both requests
 * keep their callbacks in fields so onPause can flag them cancelled, and return codes -614 and
 * -641 from either response log the user out.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPostPaidPage;
import ir.nortetec.ecareapp.Models_Array.StringObject;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingActivatePaymentGiftFragment extends BaseFragment implements IPostPaidPage {

    /**
     * Package-private so the view injector in this package can assign them during
     * ButterKnife.inject. They stay null until onCreateView runs.
     */
    CardView contentCard;
    RelativeLayout relLayActivatePaymentGift;
    TextView captionText;
    RadioButton option1Button;
    RadioButton option2Button;
    RadioButton option3Button;
    SpinKitView progressView;

    /**
     * Filled in onCreateView from Application and passed unchanged to both service calls.
     */
    private String msisdn;
    private String serviceCode;
    private String subscriberId;
    private RetrofitCancelCallBack activationCallBack;
    private RetrofitCancelCallBack accelerationCallBack;
    /**
     * Option code sent as packageNum. It keeps its initial value if no radio button was checked
     * before activation.
     */
    private String selectedOption = "";

    public BillingActivatePaymentGiftFragment() {
    }

    /**
     * Any click shows the activate section, but the code changes only when the clicked button ends
     * up checked. The second and third buttons map to "3" and "2" respectively, so checking option
     * 3 sends "2".
     */
    public void onRadioButtonClicked(AppCompatRadioButton radioButton) {
        boolean checked = radioButton.isChecked();
        relLayActivatePaymentGift.setVisibility(View.VISIBLE);
        switch (radioButton.getId()) {
            case R.id.radio_activate_payment_gift_option_1:
                if (checked)
                    selectedOption = "1";
                break;

            case R.id.radio_activate_payment_gift_option_2:
                if (checked)
                    selectedOption = "3";
                break;

            case R.id.radio_activate_payment_gift_option_3:
                if (checked)
                    selectedOption = "2";
                break;
        }
    }

    /**
     * Shows the spinner, then asks paymentGiftStatus for the current state. The callback hides the
     * spinner on both result and failure.
     */
    public void requestActivation(String msisdn, String serviceCode, String subscriberId) {
        progressView.setVisibility(View.VISIBLE);
        activationCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);
                switch (model.getReturnCode()) {

                    // Every thing is OK
                    case "0": {
                        contentCard.setVisibility(View.VISIBLE);
                        // Index 0 is the caption, rendered as HTML. The FROM_HTML_MODE_LEGACY
                        // overload exists only from API 24 (N), so older devices use the
                        // one-argument form.
                        if (((StringObject) model.getText().get(0)).getValue() != null) {
                            Spanned result = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                result = Html.fromHtml(((StringObject) model.getText().get(0)).getValue(), Html.FROM_HTML_MODE_LEGACY);
                            } else {
                                result = Html.fromHtml(((StringObject) model.getText().get(0)).getValue());
                            }
                            captionText.setText(result);
                        }
                        // Lets links inside the HTML caption respond to taps.
                        captionText.setMovementMethod(LinkMovementMethod.getInstance());
                        // Option labels come from indices 1 to 3, so they are set only when the
                        // list has at least four entries. With exactly three entries, only the
                        // caption changes and the buttons keep their layout text.
                        if (model.getText().size() > 3) {
                            if (((StringObject) model.getText().get(1)).getValue() != null)
                                option1Button.setText(Html.fromHtml(((StringObject) model.getText().get(1))
                                        .getValue()));
                            if (((StringObject) model.getText().get(2)).getValue() != null)
                                option2Button.setText(Html.fromHtml(((StringObject) model.getText().get(2))
                                        .getValue()));
                            if (((StringObject) model.getText().get(3)).getValue() != null)
                                option3Button.setText(Html.fromHtml(((StringObject) model.getText().get(3))
                                        .getValue()));
                        }
                        break;
                    }

                    // Show error to user
                    case "-614":
                    case "-641": {
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    }

                    // Other Error
                    default: {
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                    }
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getPaymentService().paymentGiftStatus(msisdn, serviceCode, subscriberId, activationCallBack);
    }

    /**
     * Sends the chosen option to activatePaymentGift together with the same three values used for
     * the status request.
     */
    public void requestAcceleration(String msisdn, String serviceCode, String subscriberId, String packageNum) {
        progressView.setVisibility(View.VISIBLE);
        accelerationCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);
                switch (model.getReturnCode()) {

                    // Every thing is OK
                    case "0": {
                        // Success only logs an event and then breaks, so it still reaches the
                        // dialog below, which shows the server message.
                        Application.logEvent("BillingCharge_Gift_accelerationOnPayment_Confirm", null);
                        break;
                    }

                    // Show error to user
                    case "-614":
                    case "-641": {
                        Application.logoutAndRedirect(model.getMessage());
                        // Returns early so the logout path shows no dialog. Every other code,
                        // including success, falls through to showInfo.
                        return;
                    }
                }
                ResultDialog.showInfo(getActivity(), model.getMessage());
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getPaymentService().activatePaymentGift(msisdn, serviceCode, subscriberId, packageNum, accelerationCallBack);
    }

    /**
     * Records the tracking event first, then sends selectedOption as the package number.
     */
    void activeBirthdayGift() {
        AdTrace.trackEvent(EnumAdtraceEventItem.activate_payment_gift.getEvent());
        requestAcceleration(msisdn, serviceCode, subscriberId, selectedOption);
    }

    void fab() {
        // Goes through BaseFragment's overload that sets the boolean flag to false.
        showMessage(R.string.billing_payment_gift, "b6", SimType.POST_PAID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.fragment_billing_active_payment_gift, container, false);
        ButterKnife.inject(this, view);
        msisdn = Application.getUserType();
        serviceCode = Application.getPhoneNumber();
        subscriberId = Application.getOperatorName();

        FadingCircle wave = new FadingCircle();
        progressView.setIndeterminateDrawable(wave);
        // Must run after injection and the three reads, because it uses progressView and the
        // stored values.
        requestActivation(msisdn, serviceCode, subscriberId);
        // Stored in Application and read back as Application.rbtSelection in onResume for screen
        // tracking.
        Application.setRbtSelection("Billing_9_activatePaymentGift");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A callback exists only once its request has started, hence the null checks. Each
        // existing callback is flagged cancelled and the spinner is hidden.
        if (accelerationCallBack != null) {
            accelerationCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
        if (activationCallBack != null) {
            activationCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
