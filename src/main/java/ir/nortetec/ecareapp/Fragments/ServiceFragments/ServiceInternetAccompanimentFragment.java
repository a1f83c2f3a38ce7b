/*
 * Shows the rules of an accompaniment internet package and lets the user activate it. On view
 * creation it reads three values from Application and calls loadRules, which fills the rule views
 * when the reply code is "0". Activating needs the agreement box checked, then a confirm dialog,
 * then activatePackage, whose reply replaces the scrolling rules with a result panel. Both
 * requests share one cancellable callback field; onPause cancels the last one sent, and if a rules
 * load was still running, onResume sends it again.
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

/**
 * View fields have default access so the generated injector can assign them; they stay null until
 * onCreateView injects them.
 */
public class ServiceInternetAccompanimentFragment extends BaseFragment {
    /**
     * Holds only the most recent request's callback; each new request replaces it.
     */
    private RetrofitCancelCallBack cancelCallBack;
    /**
     * rulesLoading is true from the start of loadRules until its reply or failure; reloadOnResume
     * copies it when paused.
     */
    private boolean rulesLoading, reloadOnResume;
    /**
     * Set in onViewCreated and passed in this order as the first, second and fourth request
     * arguments; the third is always "2".
     */
    private String msisdn, token, userId;

    TextView textSuggestedInternet;
    TextView servicesInternetRule1;
    TextView servicesInternetRule2;
    TextView servicesInternetRule3;
    TextView servicesInternetRule4;
    TextView servicesInternetRule5;
    TextView resultText;
    TextView showRulesText;

    SpinKitView progress;

    CheckBox agreementCheckBox;
    NestedScrollView scrollView;
    LinearLayout resultLayout;
    LinearLayout rulesLayout;

    ImageView showRulesImage;
    ImageView hideRulesImage;

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog, so only
     * its close area, Cancel or OK do; only OK starts activation.
     */
    private void showConfirmDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirm_ok_cancel);

        RelativeLayout imgClose = dialog.findViewById(R.id.r_layout_dialog_confirm_ok_cancel_close);
        Button btnOk = dialog.findViewById(R.id.button_dialog_confirm_ok);
        Button btnCancel = dialog.findViewById(R.id.button_dialog_confirm_cancel);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activatePackage(msisdn, token, "2", userId);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView messageTV = dialog.findViewById(R.id.text_dialog_confirm_ok_cancel);
        messageTV.setText(message);

        dialog.show();
        YoYo.with(Techniques.RotateIn).duration(450).playOn(imgClose);
    }

    /**
     * The spinner shown here stays until the reply or failure callback hides it.
     */
    public void activatePackage(String numberMsisdn, String access, String type, String category) {
        progress.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel resultModel, Response response) {
                progress.setVisibility(View.GONE);
                // Code "0" clears the cached "/activePkg" entry and records a purchase event, then
                // falls through, so like "26" and "175" it hides the rules and shows the server
                // message in the result panel.
                switch (resultModel.getReturnCode()) {
                    case "0":
                        Cache.invalidateCache("/activePkg");
                        AdTrace.trackEvent(EnumAdtraceEventItem.buy_accompaniment_internet.getEvent());
                        // falls through to show the result
                    case "26":
                    case "175":
                        scrollView.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        resultText.setText(resultModel.getMessage());
                        break;
                    // Both codes hand the message to Application.logoutAndRedirect.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(resultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progress.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };

        Application.getRestClient().getServiceApi().activePkg(
                numberMsisdn,
                access,
                type,
                category,
                cancelCallBack);
    }

    public void loadRules(String numberMsisdn, String access, String type, String category) {
        progress.setVisibility(View.VISIBLE);
        // Set before sending, so a pause during the call is recorded and the load is redone on
        // resume.
        rulesLoading = true;
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel resultModel, Response response) {
                progress.setVisibility(View.GONE);
                rulesLoading = false;
                switch (resultModel.getReturnCode()) {
                    // The text list must hold at least five entries: indexes 0 to 4 feed rule
                    // views 1 to 5, each parsed as HTML, and a shorter list throws at get.
                    case "0":
                        scrollView.setVisibility(View.VISIBLE);
                        textSuggestedInternet.setText(resultModel.getData().getDescription());
                        servicesInternetRule1.setText(Html.fromHtml(resultModel.getText().get(0).getValue()));
                        servicesInternetRule2.setText(Html.fromHtml(resultModel.getText().get(1).getValue()));
                        servicesInternetRule3.setText(Html.fromHtml(resultModel.getText().get(2).getValue()));
                        servicesInternetRule4.setText(Html.fromHtml(resultModel.getText().get(3).getValue()));
                        servicesInternetRule5.setText(Html.fromHtml(resultModel.getText().get(4).getValue()));
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(resultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showResult(getActivity(), SpannableStringBuilder.valueOf(resultModel.getMessage()), Color.BLACK, false, "back");
                }

            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progress.setVisibility(View.GONE);
                // Cleared on failure too, so a failed load is not retried on resume.
                rulesLoading = false;
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };

        Application.getRestClient().getServiceApi().getPackageInfo(
                numberMsisdn,
                access,
                type,
                category,
                cancelCallBack);
    }

    void toggleRules() {

        // The state is read from the label itself: while it shows the show text the rules expand
        // and it becomes the dismiss text; any other text collapses them.
        if (showRulesText.getText().equals(getString(R.string.general_show))) {
            showRulesText.setText(getString(R.string.general_dismiss));
            showRulesImage.setVisibility(View.GONE);
            hideRulesImage.setVisibility(View.VISIBLE);
            rulesLayout.setVisibility(View.VISIBLE);

        } else {
            showRulesText.setText(getString(R.string.general_show));
            showRulesImage.setVisibility(View.VISIBLE);
            hideRulesImage.setVisibility(View.GONE);
            rulesLayout.setVisibility(View.GONE);
        }

    }

    void onActivateButtonClick() {
        // Without the agreement box checked, a short toast is shown and nothing is sent.
        if (agreementCheckBox.isChecked()) {
            showConfirmDialog(getActivity(), getResources().getString(R.string.service_package_activation));
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.validation_agreement_activation_package), Toast.LENGTH_SHORT).show();
        }
    }

    void onSuggestedPackageClick() {
        showMessage(R.string.services_suggested_internet_package, "a65");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a CoordinatorLayout or the cast throws; injection fills the view
        // fields before onViewCreated uses them.
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_internet_accompaniment, container, false);

        ButterKnife.inject(this, rootView);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // With no request sent yet nothing happens. An activation cut off here is not resent,
        // since onResume only calls loadRules.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progress.setVisibility(View.GONE);
            reloadOnResume = rulesLoading;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        if (reloadOnResume) {
            // Cleared before reloading, so one pause causes at most one reload.
            reloadOnResume = false;
            loadRules(msisdn, token, "2", userId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stored for the confirm dialog's later activation as well as for this first load.
        msisdn = Application.getUserType();
        token = Application.getPhoneNumber();
        userId = Application.getOperatorName();

        // Gives the spinner its animation before the first load makes it visible.
        FadingCircle fadingCircle = new FadingCircle();
        progress.setIndeterminateDrawable(fadingCircle);

        loadRules(msisdn, token, "2", userId);
        Application.setRbtSelection("Service_internet_accompaniment");

    }
}
