/*
 * Shows the PAYG service's state for the current line and lets the user toggle it. onCreateView
 * binds the views, reads the line values from Application and calls sendActivationRequest, which
 * turns the switch on when the returned active list holds 400204. Tapping the switch opens a
 * confirmation dialog; confirming calls sendChangeRequest, while cancelling, a rejected change or
 * a failed change flips the switch back. Both requests share the callback field, which onPause
 * cancels. onViewCreated relies on lineType having been set by onCreateView.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceActivatePAYGFragment extends BaseFragment {
    /**
     * putBoolean unboxes the Boolean, so passing null throws; onCreateView reads the flag back to
     * decide whether the header is shown.
     */
    public static ServiceActivatePAYGFragment newInstance(Boolean showHeader) {

        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);
        ServiceActivatePAYGFragment fragment = new ServiceActivatePAYGFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @InjectView(R.id.switch_activate_payg)
    SwitchCompat activateSwitch;
    @InjectView(R.id.progress_activate_payg)
    SpinKitView progressView;
    @InjectView(R.id.text_activate_payg_description)
    TextView descriptionText;
    @InjectView(R.id.tv_header_payg)
    TextView headerText;
    @InjectView(R.id.image_back_payg)
    ImageView backImage;
    @InjectView(R.id.r_layout_header_payg)
    RelativeLayout headerLayout;

    /**
     * These three fields are filled in onCreateView from Application getters and passed unchanged
     * to both requests.
     */
    private String msisdn;
    private String authToken;
    private String lineType;
    /**
     * Holds only the latest request's callback; each new request replaces it, so onPause can
     * cancel just that one.
     */
    private RetrofitCancelCallBack callback;

    /**
     * Builds a modal dialog that can only be closed through its own controls. The switch has
     * already toggled when this runs, so the close area and No both invert it to undo the tap, and
     * only Yes sends the change.
     */
    private void showConfirmDialog(String confirmText, String serviceCode) {
        Dialog confirmDialog = new Dialog(getActivity());
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setCancelable(false);
        confirmDialog.setContentView(R.layout.dialog_confirm);
        RelativeLayout relative = (RelativeLayout) confirmDialog
                .findViewById(R.id.r_layout_dialog_confirm_close);
        TextView confirmText_dialog = (TextView) confirmDialog
                .findViewById(R.id.txt_dialog_confirm);
        Button btnConfirmYes = (Button) confirmDialog
                .findViewById(R.id.btn_dialog_confirm_yes);
        Button btnConfirmNo = (Button) confirmDialog
                .findViewById(R.id.btn_dialog_confirm_no);

        confirmText_dialog.setText(confirmText);

        confirmDialog.show();
        // Close dialog
        relative.setOnClickListener(v -> {
            confirmDialog.dismiss();

            // Example: a switch that was off is tapped and becomes checked; the user closes the
            // dialog and this branch sets it back to unchecked.
            if (activateSwitch.isChecked()) {
                activateSwitch.setChecked(false);
            } else {
                activateSwitch.setChecked(true);
            }
        });
        btnConfirmYes.setOnClickListener(v -> {
            confirmDialog.dismiss();
            // 400204 goes in the activateStatus slot, the same number sendActivationRequest looks
            // for among active services; serviceCode carries "1" to activate or "0" to deactivate.
            sendChangeRequest(msisdn, authToken, String.valueOf(400204), serviceCode, lineType);
        });
        btnConfirmNo.setOnClickListener(v -> {
            confirmDialog.dismiss();
            if (activateSwitch.isChecked()) {
                activateSwitch.setChecked(false);
            } else {
                activateSwitch.setChecked(true);
            }
        });

        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(relative);
    }

    /**
     * Shows the spinner, then asks for the line's active services. This result can only turn the
     * switch on, never off, so otherwise the switch keeps its state from the layout.
     */
    private void sendActivationRequest(String msisdn, String authToken, String lineType) {
        progressView.setVisibility(View.VISIBLE);
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);
                // "0" is success; "-614" and "-641" log the user out with the server message; any
                // other code shows the message as a toast unless it is the NO_MESSAGE constant.
                switch (model.getReturnCode()) {
                    case "0":
                        // Scans the list in order. A null entry shows drawer page 0 and a retry
                        // toast, but the loop continues. The first entry that parses to 400204
                        // checks the switch and returns. For example, ["12","400204"] checks the
                        // switch, while an empty list leaves it as it is.
                        for (String number : model.getData().getActiveSpsList()) {
                            if (number == null) {
                                DrawerMainPageFragment.showPage(0, null);
                                Toast.makeText(Application.getAppContext(), "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                            } else if (Integer.valueOf(number).equals(400204)) {
                                activateSwitch.setChecked(true);
                                return;
                            }
                        }
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        if (model.getMessage() != Constants.NO_MESSAGE)
                            Toast.makeText(Application.getAppContext(), model.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError e) {
                // Network and conversion failures go to ErrorHandle; the switch is not touched.
                progressView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(e);
            }
        };
        Application.getRestClient().getServiceApi().getActiveSps(msisdn, authToken, lineType, callback);
    }

    /**
     * Sends the toggle. On success only the server message is shown, because the switch already
     * shows the new state.
     */
    private void sendChangeRequest(String msisdn, String authToken, String activateStatus, String serviceCode, String lineType) {
        progressView.setVisibility(View.VISIBLE);
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);
                switch (model.getReturnCode()) {
                    case "0":
                        Toast.makeText(Application.getAppContext(), model.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        if (model.getMessage() != Constants.NO_MESSAGE)
                            Toast.makeText(Application.getAppContext(), model.getMessage(), Toast.LENGTH_SHORT).show();
                        // A rejected change inverts the switch so it matches the unchanged service
                        // state; the two logout codes skip this.
                        if (activateSwitch.isChecked())
                            activateSwitch.setChecked(false);
                        else
                            activateSwitch.setChecked(true);
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError e) {
                progressView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(e);
                // A transport failure also inverts the switch, returning the UI to its state
                // before the tap.
                if (activateSwitch.isChecked())
                    activateSwitch.setChecked(false);
                else
                    activateSwitch.setChecked(true);
            }
        };
        Application.getRestClient().getServiceApi().changeSpsStatus(msisdn, authToken, activateStatus, serviceCode, lineType, callback);

    }

    /**
     * The generated injector binds this to the fab_activate_payg button; it passes the PAYG string
     * resource and the code "a98" to BaseFragment's showMessage.
     */
    @OnClick
    void onActivateClicked() {
        showMessage(R.string.service_payg, "a98");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the layout root to be a CoordinatorLayout, and injection must come
        // before any use of the view fields below.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_activate_payg, container, false);
        ButterKnife.inject(this, view);

        // Missing arguments count as false and hide the header; when the header is shown, tapping
        // it opens drawer page 2.
        boolean showHeader = getArguments() != null && getArguments().getBoolean("showHeader", false);
        if (showHeader) {
            headerText.setText(R.string.service_payg_description);
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(2, null);
                }
            });
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        // These values are read once per view creation; both requests and onViewCreated use them.
        msisdn = Application.getUserType();
        authToken = Application.getPhoneNumber();
        lineType = Application.getOperatorName();

        getChildFragmentManager();
        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);

        // A SwitchCompat flips its checked state before onClick runs, so isChecked here is the
        // state the user asks for: checked means activate ("1") and unchecked means deactivate
        // ("0").
        activateSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String confirmText;
                String serviceCode;
                if (activateSwitch.isChecked()) {
                    confirmText = "آیا تمایل به فعالسازی سرویس تعرفه آزاد دارید؟";
                    serviceCode = "1";
                } else {
                    confirmText = "آیا تمایل به قطع سرویس تعرفه آزاد دارید؟";
                    serviceCode = "0";
                }
                showConfirmDialog(confirmText, serviceCode);
            }
        });

        // The status query starts on every view creation, so each return to this screen refreshes
        // the switch.
        sendActivationRequest(msisdn, authToken, lineType);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the latest request's callback as cancelled, and hides the spinner here because
        // that callback may no longer hide it.
        if (callback != null) {
            callback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this screen's name to Application's tracking on each resume.
        Application.trackScreen("ServiceActivatePAYGFragment");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String str;

        // This runs after onCreateView, so lineType is already set. Only the exact string
        // "Post-Paid" picks the first text; every other value picks the second, and the two differ
        // in their quoted rates and one phrase.
        if (lineType.equals("Post-Paid")) {
            str = "<div dir='rtl'> <p dir='rtl'>کلیه مشترکین همراه اول می توانند با فعالسازی سرویس تعرفه آزاد خود بدون نیاز به داشتن بسته فعال، از اینترنت با تعرفه آزاد استفاده نمایند.</p>\n" +
                    "<p dir='rtl'>فعالسازی و یا غیر فعالسازی این سرویس رایگان است.</p>\n" +
                    "                <span dir='rtl'><font dir='rtl' color='#FC7218'>● </font> <span dir='rtl'>در صورت فعال بودن سرویس تعرفه آزاد و نداشتن بسته اینترنت، مصرف شما با نرخ آزاد 0.2 ریال به ازای هر کیلوبایت در سایت های داخلی منتخب و 0.4 ریال به ازای هر کیلو بایت در سایر سایت ها محاسبه می شود.</span><br />\n" +
                    "<font dir='rtl' color='#FC7218'>● </font> <span dir='rtl'>در صورت غیر فعالسازی سرویس تعرفه آزاد تنها در صورت داشتن بسته&nbsp;با حجم اینترنت امکان استفاده از اینترنت همراه اول را خواهید داشت.</span><br /></span>";
        } else {
            str = "<div dir='rtl'> <p dir='rtl'>کلیه مشترکین همراه اول می توانند با فعالسازی سرویس تعرفه آزاد خود بدون نیاز به داشتن بسته فعال، از اینترنت با تعرفه آزاد استفاده نمایند.</p>\n" +
                    "<p dir='rtl'>فعالسازی و یا غیر فعالسازی این سرویس رایگان است.</p>\n" +
                    "                <span dir='rtl'><font dir='rtl' color='#FC7218'>● </font> <span dir='rtl'>در صورت فعال بودن سرویس تعرفه آزاد و نداشتن بسته اینترنت، مصرف شما با نرخ آزاد 0.3 ریال به ازای هر کیلوبایت در سایت های داخلی منتخب و 0.6 ریال به ازای هر کیلو بایت در سایر سایت ها محاسبه می شود.</span><br />\n" +
                    "<font dir='rtl' color='#FC7218'>● </font> <span dir='rtl'>در صورت غیر فعالسازی سرویس تعرفه آزاد تنها در صورت داشتن بسته دارای حجم اینترنت امکان استفاده از اینترنت همراه اول را خواهید داشت.</span><br /></span>";
        }

        // Html.fromHtml turns the markup, including the colored bullet fonts, into styled text.
        descriptionText.setText(Html.fromHtml(str));
    }
}
