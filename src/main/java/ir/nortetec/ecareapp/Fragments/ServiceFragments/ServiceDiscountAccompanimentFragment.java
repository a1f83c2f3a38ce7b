/*
 * Lets a subscriber review and activate a suggested discount package. onViewCreated reads three
 * identity values from Application and starts loadDiscountInfo, which fills in the description and
 * two rule texts. The activate button requires the agreement checkbox, then a confirm dialog, then
 * activatePackage; on success, activatePackage hides the form and shows the server's message. Both
 * requests share one cancelCallBack field, and onPause cancels whichever is pending. Through
 * infoLoading and reloadOnResume, onPause also records whether onResume must restart the info
 * load.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceDiscountAccompanimentFragment extends BaseFragment {
    SpinKitView progressView;
    TextView suggestedDiscountText;
    TextView discountRule1Text;
    TextView discountRule2Text;
    TextView toggleRulesText;
    CheckBox agreementCheckBox;
    LinearLayout resultLayout;
    TextView resultText;
    NestedScrollView scrollView;
    LinearLayout rulesLayout;
    ImageView showRulesIcon;
    ImageView hideRulesIcon;
    /**
     * Read once in onViewCreated and reused by the first info load, the reload in onResume and the
     * activation started from the confirm dialog.
     */
    private String msisdn, deviceId, billingToken;

    /**
     * Holds only the latest request's callback, so calling activatePackage replaces the info-load
     * callback stored here.
     */
    private RetrofitCancelCallBack cancelCallBack;
    /**
     * infoLoading is true from the start of loadDiscountInfo until either of its callback paths
     * runs; reloadOnResume copies that value in onPause.
     */
    private boolean infoLoading, reloadOnResume;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        msisdn = Application.getUserType();
        deviceId = Application.getPhoneNumber();
        billingToken = Application.getOperatorName();
        // onViewCreated runs after onCreateView has injected the views, so progressView is already
        // set here.
        SpinKitView spinKitView = progressView;
        FadingCircle fadingCircle = new FadingCircle();
        spinKitView.setIndeterminateDrawable(fadingCircle);
        // The site id is the fixed string "1" for both the info request and the activation
        // request.
        loadDiscountInfo(msisdn, deviceId, "1", billingToken);
        Application.setRbtSelection("Service_discount_accompaniment");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_discount_accompaniment, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
            // Example: pausing while the info request is in flight leaves infoLoading true, so
            // onResume loads again. Pausing during activation, or after the info has arrived,
            // leaves it false, and nothing is reloaded.
            reloadOnResume = infoLoading;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        // The flag is cleared before loading so a later resume does not repeat the request unless
        // another pause sets it again.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadDiscountInfo(msisdn, deviceId, "1", billingToken);
        }
    }

    /**
     * Builds a modal confirm dialog. setCancelable(false) stops back presses and outside taps from
     * closing it, so only the close, cancel and OK buttons dismiss it.
     */
    private void showConfirmDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirm_ok_cancel);
        RelativeLayout closeButton = (RelativeLayout) dialog.findViewById(R.id.r_layout_dialog_confirm_ok_cancel_close);
        Button ok = (Button) dialog.findViewById(R.id.button_dialog_confirm_ok);
        Button cancel = (Button) dialog.findViewById(R.id.button_dialog_confirm_cancel);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK dismisses the dialog first, then activates using the fragment's stored
                // identity fields and site id "1".
                activatePackage(msisdn, deviceId, "1", billingToken);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView informationText = (TextView) dialog.findViewById(R.id.text_dialog_confirm_ok_cancel);
        informationText.setText(message);
        dialog.show();
        // The close button rotates in over 450 ms after the dialog is shown.
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(closeButton);
    }

    /**
     * Shows the spinner and posts the activation. Unlike loadDiscountInfo, it leaves infoLoading
     * untouched, so pausing during activation never schedules a reload.
     */
    public void activatePackage(String msisdn, String customerId, String siteId, String token) {
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                String returnCode = decryptionResultModel.getReturnCode();
                // 65535 matches no case of the second switch, so unrecognised codes reach the
                // default branch.
                char c = 65535;
                // The labels are String.hashCode values confirmed by equals. For example, "26"
                // hashes to 1604 and maps to c = 1, while a different string with the same hash
                // fails equals and keeps c at 65535.
                switch (returnCode.hashCode()) {
                    case 48:
                        if (returnCode.equals("0")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 1604:
                        if (returnCode.equals("26")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 48847:
                        if (returnCode.equals("175")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1394060:
                        if (returnCode.equals("-614")) {
                            c = 3;
                            break;
                        }
                        break;
                    case 1394150:
                        if (returnCode.equals("-641")) {
                            c = 4;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        // Only code "0" calls Cache.invalidateCache for "/activePkg" and tracks
                        // the purchase event before the shared result display.
                        Cache.invalidateCache("/activePkg");
                        AdTrace.trackEvent(EnumAdtraceEventItem.buy_accompaniment_call.getEvent());
                        // falls through: the result message is shown for codes 0, 26 and 175
                    case 1:
                    case 2:
                        // The form is hidden and the result panel shown with the server's message
                        // in its place.
                        scrollView.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        resultText.setText(decryptionResultModel.getMessage());
                        break;
                    case 3:
                    case 4:
                        // Codes "-614" and "-641" end the session with the server's message.
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().activePkg(msisdn, customerId, siteId, token, cancelCallBack);
    }

    /**
     * Sets infoLoading before sending the request and clears it in both callback paths. siteId is
     * passed straight through to getPackageInfo.
     */
    public void loadDiscountInfo(final String msisdn, final String customerId, String siteId, final String token) {
        progressView.setVisibility(View.VISIBLE);
        infoLoading = true;
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                infoLoading = false;
                String returnCode = decryptionResultModel.getReturnCode();
                char c = 65535;
                switch (returnCode.hashCode()) {
                    case 48:
                        if (returnCode.equals("0")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 1394060:
                        if (returnCode.equals("-614")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1394150:
                        if (returnCode.equals("-641")) {
                            c = 2;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        scrollView.setVisibility(View.VISIBLE);
                        suggestedDiscountText.setText(decryptionResultModel.getData().getDescription());
                        // Expects getText() to hold at least two entries: index 0 fills the first
                        // rule and index 1 the second, each parsed as HTML.
                        discountRule1Text.setText(Html.fromHtml(decryptionResultModel.getText().get(0).getValue()));
                        discountRule2Text.setText(Html.fromHtml(decryptionResultModel.getText().get(1).getValue()));
                        break;
                    case 1:
                    case 2:
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        // Any other code shows the server message as black text in a result
                        // dialog, with false and "back" passed as given.
                        ResultDialog.showResult(getActivity(), SpannableStringBuilder.valueOf(decryptionResultModel.getMessage()), Color.BLACK, false, "back");
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                infoLoading = false;
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getPackageInfo(msisdn, customerId, siteId, token, cancelCallBack);
    }

    void onActivateClicked() {
        // Activation needs the agreement box ticked; otherwise a short toast asks for it and no
        // dialog or request follows.
        if (agreementCheckBox.isChecked()) {
            showConfirmDialog(getActivity(), getResources().getString(R.string.service_package_activation));
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.validation_agreement_activation_package), Toast.LENGTH_SHORT).show();
        }
    }

    void toggleRules() {
        // The label text holds the state. If it equals the "show" string, the rules open and the
        // label becomes the "dismiss" string; any other text closes them and restores "show".
        if (toggleRulesText.getText().equals(getString(R.string.general_show))) {
            toggleRulesText.setText(getString(R.string.general_dismiss));
            showRulesIcon.setVisibility(View.GONE);
            hideRulesIcon.setVisibility(View.VISIBLE);
            rulesLayout.setVisibility(View.VISIBLE);
        } else {
            toggleRulesText.setText(getString(R.string.general_show));
            showRulesIcon.setVisibility(View.VISIBLE);
            hideRulesIcon.setVisibility(View.GONE);
            rulesLayout.setVisibility(View.GONE);
        }
    }

    void showSuggestedDiscount() {
        // Shows the suggested-package help message from the given string resource and key through
        // BaseFragment.showMessage.
        showMessage(R.string.services_suggested_discount_package, "a64");
    }
}
