/*
 * Shows a service package offer, fetches its description and five rule texts from the service API,
 * and lets the user activate the package. Activation needs the agreement checkbox to be ticked and
 * then a confirmation dialog. activatePackage and fetchPackageInfo share one callBack field, which
 * holds whichever request started last so that onPause can cancel it. The packageInfoLoading and
 * refetchOnResume flags make a package info load that was cut short by a pause run again on the
 * next resume. A lost activation request is not retried. The user type, phone number and operator
 * are read once in onViewCreated and reused by every later request, always with type "3".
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

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceMessageAccompanimentFragment extends BaseFragment {

    SpinKitView progressView;
    TextView suggestedText;
    TextView rule1;
    TextView rule2;
    TextView rule3;
    TextView rule4;
    TextView rule5;
    TextView toggleText;
    CheckBox agreementCheck;
    LinearLayout resultLayout;
    TextView resultText;
    NestedScrollView scrollView;
    LinearLayout ruleLayout;
    ImageView showImage;
    ImageView closeImage;

    /**
     * Overwritten by each request, so only the most recent request can be cancelled.
     */
    private RetrofitCancelCallBack callBack;
    private String userType, phoneNumber, operatorName;
    /**
     * True from the start of fetchPackageInfo until its result or failure arrives. onPause uses it
     * to decide whether a reload is needed.
     */
    private boolean packageInfoLoading;
    private boolean refetchOnResume;

    /**
     * The dialog can't be dismissed with back or by touching outside. Only the close area, OK and
     * Cancel dismiss it, and only OK sends the activation request, using the fields loaded in
     * onViewCreated.
     */
    private void showConfirmDialog(Context context, final String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirm_ok_cancel);
        final RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.r_layout_dialog_confirm_ok_cancel_close);
        final Button okButton = (Button) dialog.findViewById(R.id.button_dialog_confirm_ok);
        final Button cancelButton = (Button) dialog.findViewById(R.id.button_dialog_confirm_cancel);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activatePackage(userType, phoneNumber, "3", operatorName);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        final TextView text = (TextView) dialog.findViewById(R.id.text_dialog_confirm_ok_cancel);
        text.setText(message);
        dialog.show();
        // The rotate-in animation plays on the close area once the dialog is visible.
        YoYo.with(Techniques.RotateIn).duration(450).playOn(layout);
    }

    /**
     * The parameters shadow the fields of the same names, so this method uses exactly the values
     * it is passed.
     */
    public void activatePackage(String userType, String phoneNumber, String type, String operatorName) {
        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel value, Response response) {
                progressView.setVisibility(View.GONE);
                // "0" clears the "/activePkg" cache entry and then shows the result like "26" and
                // "175". Those codes hide the scroll view and show resultLayout with the server
                // message. "-614" and "-641" log the user out. Any other code only shows an info
                // dialog and leaves the layout as it is.
                switch (value.getReturnCode()) {
                    case "0":
                        Cache.invalidateCache("/activePkg");
                        // falls through to show the result
                    case "26":
                    case "175":
                        scrollView.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        resultText.setText(value.getMessage());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(value.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), value.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().activePkg(userType, phoneNumber, type, operatorName, callBack);
    }

    /**
     * Sets packageInfoLoading before the request starts, and both callbacks clear it, so a pause
     * in between leaves it true.
     */
    public void fetchPackageInfo(String userType, String phoneNumber, String type, String operatorName) {
        progressView.setVisibility(View.VISIBLE);
        packageInfoLoading = true;
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel value, Response response) {
                progressView.setVisibility(View.GONE);
                packageInfoLoading = false;
                switch (value.getReturnCode()) {
                    case "0":
                        scrollView.setVisibility(View.VISIBLE);
                        suggestedText.setText(value.getData().getDescription());
                        // The "0" branch assumes getText() holds at least five entries, indexed 0
                        // to 4. Each value is parsed as HTML, so markup in the rule texts is
                        // rendered rather than shown literally.
                        rule1.setText(Html.fromHtml(value.getText().get(0).getValue()));
                        rule2.setText((Html.fromHtml(value.getText().get(1).getValue())));
                        rule3.setText(Html.fromHtml(value.getText().get(2).getValue()));
                        rule4.setText(Html.fromHtml(value.getText().get(3).getValue()));
                        rule5.setText(Html.fromHtml(value.getText().get(4).getValue()));
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(value.getMessage());
                        break;
                    default:
                        // Any code other than "0", "-614" or "-641" shows the message in a result
                        // dialog, and the rule views stay unfilled.
                        ResultDialog.showResult(getActivity(), SpannableStringBuilder.valueOf(value.getMessage()), Color.BLACK, false, "back");
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                packageInfoLoading = false;
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getPackageInfo(userType, phoneNumber, type, operatorName, callBack);
    }

    /**
     * The label's current text decides the direction. If it equals general_show, the rules expand
     * and the label becomes general_dismiss. Any other text, including an initial layout text that
     * differs from general_show, makes the rules collapse.
     */
    void toggleRules() {
        if (toggleText.getText().equals(getString(R.string.general_show))) {
            toggleText.setText(getString(R.string.general_dismiss));
            showImage.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);
            ruleLayout.setVisibility(View.VISIBLE);
        } else {
            toggleText.setText(getString(R.string.general_show));
            showImage.setVisibility(View.VISIBLE);
            closeImage.setVisibility(View.GONE);
            ruleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An unticked checkbox only shows a short toast, and no request is sent.
     */
    void onActivateClick() {
        if (agreementCheck.isChecked()) {
            showConfirmDialog(getActivity(), getResources().getString(R.string.service_package_activation));
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.validation_agreement_activation_package), Toast.LENGTH_SHORT).show();
        }
    }

    void onSuggestedClick() {
        // "a97" is passed as it stands to BaseFragment.showMessage, together with the
        // suggested-message string.
        showMessage(R.string.services_suggested_message_package, "a97");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a CoordinatorLayout, or this cast throws.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_message_accompaniment, container, false);
        // Injection has to happen here, before onViewCreated touches progressView and the other
        // bound views.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // callBack is null until the first request, so a pause before any request does nothing.
        // Otherwise the pending callback is marked cancelled and the spinner hidden. Only an
        // unfinished package info load sets refetchOnResume.
        if (callBack != null) {
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
            refetchOnResume = packageInfoLoading;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        // The flag is cleared before refetching, so one pause leads to at most one extra load.
        // That load sets packageInfoLoading again.
        if (refetchOnResume) {
            refetchOnResume = false;
            fetchPackageInfo(userType, phoneNumber, "3", operatorName);
        }
    }

    /**
     * The user data is read here, before the first fetch. showConfirmDialog and onResume reuse
     * these fields later.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userType = Application.getUserType();
        phoneNumber = Application.getPhoneNumber();
        operatorName = Application.getOperatorName();
        FadingCircle doubleBounce = new FadingCircle();
        progressView.setIndeterminateDrawable(doubleBounce);
        fetchPackageInfo(userType, phoneNumber, "3", operatorName);
        // onResume runs after onViewCreated, so the screen name set here is the one trackScreen
        // reports on the first resume.
        Application.setRbtSelection("Service_message_accompaniment");
    }
}
