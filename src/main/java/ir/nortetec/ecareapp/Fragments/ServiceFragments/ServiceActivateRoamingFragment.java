/*
 * Shows whether roaming is active for the user and lets them turn it on or off. onCreateView
 * stores three account values from Application in static fields, lets ButterKnife bind the switch
 * and spinner, and calls requestActivation. requestActivation checks the switch when the
 * active-service list contains 770003. Tapping the switch picks an activate or deactivate prompt
 * from its new state, records "1" or "0" and opens showConfirmDialog. Yes sends code 770003 with
 * that flag through requestActivationWithCode, while No, close, an error code or a failure flip
 * the switch back; the static activeCallback lets onPause cancel the last request.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceActivateRoamingFragment extends BaseFragment {

    /**
     * Static and overwritten by each request, so it holds the callback last started by any
     * instance.
     */
    private static RetrofitCancelCallBack activeCallback;
    /**
     * Package-visible so the injector can assign them; both stay null until ButterKnife.inject
     * runs in onCreateView.
     */
    SwitchCompat activateSwitch;
    SpinKitView progressView;
    /**
     * User type, phone number and operator name, copied in onCreateView and shared across
     * instances. requestActivationWithCode reads these fields directly instead of taking them as
     * parameters.
     */
    private static String credentialOne, credentialTwo, credentialThree;
    /**
     * The flag from the last switch tap. Yes sends it, and No, close or a failed request clear it
     * to the empty string.
     */
    private static String activationState;

    /**
     * this method shows a confirm-dialog and gives user change to confirm
     * or not to confirm change from service.
     *
     * @param context context to show the dialog with
     * @param title   text to show to user in dialog
     */
    private void showConfirmDialog(Context context, String title) {
        final Dialog confirmDialog = new Dialog(context);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancellable, so only its own buttons close it, and each button decides the switch's
        // final state.
        confirmDialog.setCancelable(false);
        confirmDialog.setContentView(R.layout.dialog_confirm);
        RelativeLayout closeButton = (RelativeLayout) confirmDialog.findViewById(R.id.r_layout_dialog_confirm_close);
        Button yesButton = (Button) confirmDialog.findViewById(R.id.btn_dialog_confirm_yes);
        Button noButton = (Button) confirmDialog.findViewById(R.id.btn_dialog_confirm_no);
        closeButton.setOnClickListener(view -> {
            confirmDialog.dismiss();
            // Undoes the tap. The switch already shows the new position, so inverting it restores
            // the previous one. setChecked does not fire the click listener, so no new dialog
            // opens.
            activationState = "";
            if (activateSwitch.isChecked()) {
                activateSwitch.setChecked(false);
            } else {
                activateSwitch.setChecked(true);
            }
        });
        yesButton.setOnClickListener(view -> {
            confirmDialog.dismiss();
            // Sends code 770003 with the flag that was set when the switch was tapped.
            requestActivationWithCode(String.valueOf(770003), activationState);
        });
        noButton.setOnClickListener(view -> {
            confirmDialog.dismiss();
            activationState = "";
            if (activateSwitch.isChecked()) {
                activateSwitch.setChecked(false);
            } else {
                activateSwitch.setChecked(true);
            }
        });
        TextView conFirmDialogTxt = (TextView) confirmDialog.findViewById(R.id.txt_dialog_confirm);
        conFirmDialogTxt.setText(title);
        confirmDialog.show();
        YoYo.with(Techniques.RotateIn).duration(450).playOn(closeButton);
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static ServiceActivateRoamingFragment newInstance() {
        Bundle args = new Bundle();
        ServiceActivateRoamingFragment fragment = new ServiceActivateRoamingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * this method is created to request activation/deactivation
     * roaming service from server.
     *
     * @param code a specific code for each of service
     * @param flag a flag to check whether activate or deactivate service
     */
    public void requestActivationWithCode(String code, String flag) {
        // Hidden again by whichever handler runs, or by onPause.
        progressView.setVisibility(View.VISIBLE);
        activeCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel objectResponse, Response response) {
                progressView.setVisibility(View.GONE);

                // Code "0" keeps the user's new switch position. "-614" and "-641" log the user
                // out with the server message. Other codes toast the message and flip the switch
                // back.
                switch (objectResponse.getReturnCode()) {
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(objectResponse.getMessage());
                        break;
                    case "0":
                        break;
                    default:
                        Toast.makeText(Application.getInstance(), objectResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        if (activateSwitch.isChecked()) {
                            activateSwitch.setChecked(false);
                        } else {
                            activateSwitch.setChecked(true);
                        }
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                // Any failure reverts the switch and clears the pending flag, so the screen
                // matches the state before the tap.
                if (activateSwitch.isChecked()) {
                    activateSwitch.setChecked(false);
                } else {
                    activateSwitch.setChecked(true);
                }
                activationState = "";
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getServiceApi()
                .changeSpsStatus(credentialOne, credentialTwo, code, flag, credentialThree, activeCallback);
    }

    /**
     * this method requests the active services from server and checks
     * the switch when the roaming service (id 770003) is among them
     */
    public void requestActivation(String first, String second, String third) {
        progressView.setVisibility(View.VISIBLE);
        activeCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel objectResponse, Response response) {
                progressView.setVisibility(View.GONE);

                switch (objectResponse.getReturnCode()) {
                    case "0":
                        // This loop only ever checks the switch; if 770003 is absent the switch
                        // keeps its layout default. Example: for "12", "770003" the second entry
                        // matches, the switch is checked and the handler returns.
                        for (String value : objectResponse.getData().getActiveSpsList()) {
                            if (value != null) {
                                // An entry that is not a decimal integer makes Integer.valueOf
                                // throw NumberFormatException.
                                if (Integer.valueOf(value).equals(770003)) {
                                    activateSwitch.setChecked(true);
                                    return;
                                }
                            } else {
                                // A null entry returns the drawer to page 0 and shows a retry
                                // toast, and then the loop moves on to the next entry.
                                DrawerMainPageFragment.showPage(0, (Bundle) null);
                                Toast.makeText(Application.getInstance(), "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(objectResponse.getMessage());
                        break;
                    default:
                        // Shows the server message in an info dialog for any unlisted return code.
                        ResultDialog.showInfo(getActivity(), objectResponse.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getServiceApi()
                .getActiveSps(first, second, third, activeCallback);
    }

    /**
     * The injector binds this to the floating action button. It passes a string resource and the
     * code "a91" to BaseFragment's showMessage.
     */
    void onActivateFabClicked() {
        showMessage(R.string.service_roaming_activate_name, "a91");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        CoordinatorLayout layout = (CoordinatorLayout) layoutInflater.inflate(R.layout.fragment_service_activate_roaming,
                viewGroup, false);
        // Must run before the spinner and switch are used below, because it assigns both fields.
        ButterKnife.inject(this, layout);
        credentialOne = Application.getUserType();
        credentialTwo = Application.getPhoneNumber();
        credentialThree = Application.getOperatorName();
        FadingCircle fadingCircleDrawable = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircleDrawable);
        // A click listener fires only on user taps and only after the switch has toggled. So
        // isChecked gives the requested state: checked asks to activate, unchecked asks to
        // deactivate.
        activateSwitch.setOnClickListener(view -> {
            String title;
            if (activateSwitch.isChecked()) {
                title = getResources().getString(R.string.confirm_activate_roaming);
            } else {
                title = getResources().getString(R.string.confirm_deactivate_roaming);
            }
            showConfirmDialog(getActivity(), title);
            // Set after show, which does not block, so the flag is in place before Yes can be
            // tapped.
            activationState = activateSwitch.isChecked() ? "1" : "0";
        });
        // Loads the current roaming state each time the view is created.
        requestActivation(credentialOne, credentialTwo, credentialThree);
        Application.setRbtSelection("Service_activateRoaming");
        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flags the last-started request through setCancelled and hides the spinner; that request
        // may belong to another instance. Nothing happens if no request has started.
        if (activeCallback != null) {
            activeCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports Application.rbtSelection, which onCreateView set through setRbtSelection.
        Application.trackScreen(Application.rbtSelection);
    }
}
