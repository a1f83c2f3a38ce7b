/*
 * Shows whether the Notrino service is active for the user and lets them switch it on or off.
 * onCreateView copies three account values from Application into static fields, binds the views,
 * renders a right-to-left HTML description and calls requestActivation. requestActivation checks
 * the switch when the server's active-service list contains 18. Tapping the switch records the
 * wanted flag in activationState and opens showConfirmDialog. Yes sends that flag through
 * requestActivationWithFlag, while No, close, an error code or a failure flip the switch back;
 * both requests store their callback in the static activeCallback so onPause can cancel the last
 * one.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceActivateNotrinoFragment extends BaseFragment {

    /**
     * Static and overwritten by each request, so it holds the callback most recently started by
     * any instance of this fragment.
     */
    private static RetrofitCancelCallBack activeCallback;
    /**
     * Package-visible because the injector in the same package assigns it directly; a private
     * field would not be reachable there.
     */
    TextView descriptionText;
    /**
     * These two are looked up with findViewById in onCreateView rather than injected, so they stay
     * null until onCreateView has run.
     */
    private SwitchCompat activateSwitch;
    private SpinKitView progressView;
    /**
     * Static copies of the user type, phone number and operator name, taken in onCreateView; both
     * requests send them, and they keep whatever values the last created instance set.
     */
    private static String credentialOne, credentialTwo, credentialThree;
    /**
     * Holds "1" or "0" from the latest switch tap until Yes sends it; No, close and a failed
     * request reset it to the empty string.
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
        // Not cancellable, so back and outside taps do not dismiss it; one of the three buttons
        // must be used, and each one settles the switch state.
        confirmDialog.setCancelable(false);
        confirmDialog.setContentView(R.layout.dialog_confirm);
        RelativeLayout closeButton = (RelativeLayout) confirmDialog.findViewById(R.id.r_layout_dialog_confirm_close);
        Button yesButton = (Button) confirmDialog.findViewById(R.id.btn_dialog_confirm_yes);
        Button noButton = (Button) confirmDialog.findViewById(R.id.btn_dialog_confirm_no);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                // Clearing the flag and inverting the switch undoes the tap, because SwitchCompat
                // has already toggled before the click listener ran. setChecked does not raise a
                // click, so this does not reopen the dialog.
                activationState = "";
                if (activateSwitch.isChecked()) {
                    activateSwitch.setChecked(false);
                } else {
                    activateSwitch.setChecked(true);
                }
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                // Sends service id 18 with the flag recorded at the tap; the switch keeps its new
                // position unless the response or failure handler flips it back.
                requestActivationWithFlag(credentialOne, credentialTwo, String.valueOf(18), activationState, credentialThree);
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reverting steps as the close button.
                confirmDialog.dismiss();
                activationState = "";
                if (activateSwitch.isChecked()) {
                    activateSwitch.setChecked(false);
                } else {
                    activateSwitch.setChecked(true);
                }
            }
        });
        TextView conFirmDialogTxt = (TextView) confirmDialog.findViewById(R.id.txt_dialog_confirm);
        conFirmDialogTxt.setText(title);
        confirmDialog.show();
        YoYo.with(Techniques.RotateIn).duration(450).playOn(closeButton);
    }

    /**
     * this method requests the active services from server and checks
     * the switch when the Notrino service (id 18) is among them
     */
    public void requestActivation(String first, String second, String third) {
        // The spinner stays visible until one of the handlers hides it, or until onPause cancels
        // the request.
        progressView.setVisibility(View.VISIBLE);
        activeCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(final DecryptionResultModel objectResponse, final Response response) {
                progressView.setVisibility(View.GONE);

                // Return code "0" reads the active-service list. "-614" and "-641" log the user
                // out with the server message. Any other code shows the message in an info dialog.
                switch (objectResponse.getReturnCode()) {
                    case "0":
                        // This loop only ever turns the switch on, so when 18 is absent the switch
                        // keeps its layout default. Example: for "5", "18" the second entry
                        // matches, the switch is checked and the handler returns without reaching
                        // the break.
                        for (String value : objectResponse.getData().getActiveSpsList()) {
                            if (value != null) {
                                // Integer.valueOf parses the entry as a decimal int; an entry that
                                // is not a number throws NumberFormatException out of the handler.
                                Integer service_id = Integer.valueOf(value);
                                // equals on the boxed Integer compares values, with 18 boxed for
                                // the comparison.
                                if (service_id.equals(18)) {
                                    activateSwitch.setChecked(true);
                                    return;
                                }
                            } else {
                                // A null entry sends the drawer back to page 0 and shows a retry
                                // toast. The loop then continues, so a later "18" can still check
                                // the switch.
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
        // The call takes a callback, so it returns at once and one of the handlers runs later.
        Application.getRestClient().getServiceApi()
                .getActiveSps(first, second, third, activeCallback);
    }

    /**
     * this method is created to request activation/deactivation
     * service with flag from server (flag can be 0 or 1 )
     *
     * @param third  Service Activation ID
     * @param fourth "1" to activate, "0" to deactivate
     */
    public void requestActivationWithFlag(String first, String second, String third, String fourth, String fifth) {
        progressView.setVisibility(View.VISIBLE);
        // Replacing activeCallback means an earlier request can no longer be cancelled from
        // onPause.
        activeCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel objectResponse, final Response response) {
                progressView.setVisibility(View.GONE);

                // Code "0" leaves the switch where the user put it. "-614" and "-641" log the user
                // out. Any other code may toast the message and then flips the switch back to its
                // state before the tap.
                switch (objectResponse.getReturnCode()) {
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(objectResponse.getMessage());
                        break;
                    case "0":
                        break;
                    default:
                        // This compares references with !=, not string contents, so it only
                        // matches when getMessage returns the same object as
                        // Constants.NO_MESSAGE.
                        if (objectResponse.getMessage() != Constants.NO_MESSAGE)
                            Toast.makeText(Application.getInstance(), objectResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        // Inverting works because the switch still shows the user's new choice at
                        // this point, so flipping it restores the previous state.
                        if (activateSwitch.isChecked()) {
                            activateSwitch.setChecked(false);
                        } else {
                            activateSwitch.setChecked(true);
                        }
                        break;
                }
            }

            @Override
            protected void handleFailure(final RetrofitError retrofitError) {
                // On any failure the switch is flipped back and the pending flag is cleared, so
                // the screen again shows the state before the tap.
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
                .changeSpsStatus(first, second, third, fourth, fifth, activeCallback);
    }

    /**
     * The injector binds this to the floating action button. It passes a string resource and the
     * code "a1" to BaseFragment's showMessage.
     */
    void onActivateFabClicked() {
        showMessage(R.string.services_notrino_activation, "a1");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        CoordinatorLayout layout = (CoordinatorLayout) layoutInflater.inflate(R.layout.fragment_service_activate_notrino
                , viewGroup, false);
        // Must come first, because it assigns descriptionText, which is written further down.
        ButterKnife.inject(this, layout);
        // These statics must be set before requestActivation below and before any Yes tap, because
        // both send them.
        credentialOne = Application.getUserType();
        credentialTwo = Application.getPhoneNumber();
        credentialThree = Application.getOperatorName();
        // progressView must be assigned before requestActivation below, which sets its visibility
        // right away.
        activateSwitch = (SwitchCompat) layout.findViewById(R.id.switch_activate_notrino);
        progressView = (SpinKitView) layout.findViewById(R.id.progress_activate_notrino);
        FadingCircle fadingCircleDrawable = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircleDrawable);
        String hashStr = getResources().getString(R.string.service_notrino_description_2) + "\u202A" +
                getResources().getString(R.string.service_notrino_description_3) +
                getResources().getString(R.string.service_notrino_description_4);
        // Fixed right-to-left markup; Html.fromHtml turns its tags, colours and entities into
        // styled text for the description view.
        String htmlString = "<div dir='rtl'>\n" +
                "<p dir='rtl'>\u0634\u0645\u0627 \u0647\u0645\u0686\u0646\u06cc\u0646 \u0645\u064a&zwnj;\u062a\u0648\u0627\u0646\u064a\u062f \u0633\u0631\u0648\u064a\u0633 \u0627\u064a\u0646\u062a\u0631\u0646\u062a \u0646\u0648\u062a\u0631\u064a\u0646\u0648 \u0631\u0627 \u0628\u0627 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u064a\u06a9\u064a \u0627\u0632 \u062f\u0631\u06af\u0627\u0647&shy;\u0647\u0627\u064a \u0632\u064a\u0631 \u0641\u0639\u0627\u0644 \u0646\u0645\u0627\u064a\u064a\u062f:</p>\n" +
                "<span dir='rtl'><font dir='rtl' color='#FC7218'>\u25cf </font> <span dir='rtl'>" +
                "\u0627\u0631\u0633\u0627\u0644 \u0639\u062f\u062f \u06f1 \u0628\u0647 \u0634\u0645\u0627\u0631\u0647 \u06f1\u06f2\u06f3\u06f4" +
                "</span><br />" +
                "<font dir='rtl' color='#FC7218'>\u25cf </font> <span dir='rtl'>\u0634\u0645\u0627\u0631\u0647 \u06af\u06cc\u0631\u06cc \u06a9\u062f \u062f\u0633\u062a\u0648\u0631\u06cc #\u06f2\u06f3\u06f1*\u06f1\u06f0*</span><br /></span>\n" +
                "<p><span dir='rtl'>" +
                "\u0646\u0648\u0639 \u0648 \u0645\u062f\u0644 \u06af\u0648\u0634\u06cc \u0648 \u06cc\u0627 \u0634\u0645\u0627\u0631\u0647 \u0633\u0631\u06cc\u0627\u0644 \u062f\u0633\u062a\u06af\u0627\u0647 \u062a\u0644\u0641\u0646 \u0647\u0645\u0631\u0627\u0647 (IMEI) \u0631\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9 \u0628\u0647 \u0633\u0631\u0634\u0645\u0627\u0631\u0647 \u06f5\u06f6\u06f7\u06f8 \u0627\u0631\u0633\u0627\u0644 \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f." +
                "</span></p>\n" +
                "<p><span dir='rtl'>\u0647\u0645\u0686\u0646\u06cc\u0646 \u0628\u0631\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0645\u06cc&zwnj;\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0647 \u0648\u0628&zwnj;\u0633\u0627\u06cc\u062a \u0627\u067e\u0631\u0627\u062a\u0648\u0631 \u0646\u0645\u0648\u0646\u0647\u060c \u0628\u062e\u0634 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0646\u0648\u062a\u0631\u06cc\u0646\u0648 \u0645\u0631\u0627\u062c\u0639\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f.</span></p>\n" +
                "</div>";
        descriptionText.setText(Html.fromHtml(htmlString));
        // A click listener rather than a checked-change listener, so only user taps open the
        // dialog and the setChecked calls that revert the switch stay silent.
        activateSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog(getActivity(), getResources().getString(R.string.service_activate_notrino));
                // show does not block, so this runs before any dialog button can be tapped, and
                // Yes always sees the flag. The switch has already toggled, so a checked switch
                // means "1", turn on.
                activationState = activateSwitch.isChecked() ? "1" : "0";
            }
        });
        // Loads the current state each time the view is created.
        requestActivation(credentialOne, credentialTwo, credentialThree);
        // Records this screen's label with Application; onResume passes Application.rbtSelection
        // to trackScreen.
        Application.setRbtSelection("Service_15_getActiveSps_activateNotrino");
        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flags the last-started request through setCancelled and hides the spinner. Because the
        // field is static, that request may come from another instance. Nothing happens if no
        // request has started.
        if (activeCallback != null) {
            activeCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
