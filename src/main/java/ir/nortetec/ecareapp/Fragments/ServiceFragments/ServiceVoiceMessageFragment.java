/*
 * Shows and toggles the subscriber's voice message service. onCreateView binds the views, reads
 * the three request values from Application, wires the header and the switch, and asks the server
 * for the list of active services. onViewCreated then styles the description and makes it open a
 * web page in a child fragment. Fetching and changing the status share requestCallback: each new
 * request replaces it, a status change cancels the one before it, and onPause cancels whichever is
 * latest. A rejected or failed change puts the switch back to its state before the click.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.OtherFragments.CustomWebViewFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceVoiceMessageFragment extends BaseFragment {

    private String subscriberId;
    private String sessionKey;
    private String deviceId;
    /**
     * Holds only the most recent request, so pausing cancels just that one; an earlier request
     * still in flight is cancelled only when a status change starts.
     */
    private RetrofitCancelCallBack requestCallback;
    /**
     * Set in onCreateView, before onViewCreated installs the description click that uses it.
     */
    FragmentManager childFragmentManager;
    /**
     * These view fields stay package-private so the injector can assign them; they are null until
     * inject runs in onCreateView, and again after reset.
     */
    SpinKitView progressView;
    RelativeLayout subMenuHeaderLayout;
    TextView headerText;
    SwitchCompat voiceMessageSwitch;
    TextView descriptionText;

    /**
     * Use this factory method to create a new instance of this fragment
     * using the provided parameters.
     *
     * @return A new instance of fragment ServiceVoiceMessageFragment.
     */

    public static ServiceVoiceMessageFragment newInstance(Boolean showHeader) {
        // showHeader is unboxed by putBoolean, so passing null throws NullPointerException;
        // onCreateView reads the flag back under the same key.
        Bundle arguments = new Bundle();
        arguments.putBoolean("showHeader", showHeader);
        ServiceVoiceMessageFragment fragment = new ServiceVoiceMessageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public ServiceVoiceMessageFragment() {
        // Required empty public constructor
    }

    public void fetchVoiceMessageStatus(String subscriberId,
                                        String sessionKey,
                                        String deviceId) {
        // Shows the spinner, then sends getActiveSps with a new requestCallback; unlike
        // updateVoiceMessageStatus, it does not cancel the previous callback before replacing it.
        progressView.setVisibility(View.VISIBLE);
       requestCallback =  new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                String returnCode = decryptionResultModel.getReturnCode();
                switch (returnCode) {
                    case "0":

                        // On code "0" the scan stops at the first id equal to 14 and checks the
                        // switch; if no id matches, the switch is left unchanged rather than
                        // unchecked. Integer.valueOf throws NumberFormatException on a non-numeric
                        // id. For example, the list ["3", "14"] checks the switch on the second
                        // step.
                        for (String ID : decryptionResultModel.getData().getActiveSpsList()) {
                            if(ID != null) {
                                // 14 is the voice message service id
                                if (Integer.valueOf(ID).equals(14)) {
                                    voiceMessageSwitch.setChecked(true);
                                    return;
                                }
                            } else {
                                // A null entry sends the user to page 0 with a toast, but the loop
                                // goes on, so a later "14" still checks the switch.
                                DrawerMainPageFragment.showPage(0, null);
                                Toast.makeText(Application.getInstance(), "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                            }
                        }

                        break;
                    // Both codes end the session, and the server message is handed to
                    // logoutAndRedirect.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        // This compares references with !=, not equals, so the toast is suppressed
                        // only when the message is the very same object as
                        // Constants.NO_MESSAGE.
                        if (decryptionResultModel.getMessage() != Constants.NO_MESSAGE)
                            Toast.makeText(Application.getInstance(), decryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // A failure only hides the spinner and passes the error to ErrorHandle; the switch
                // keeps its state.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getActiveSps(subscriberId, sessionKey, deviceId, requestCallback);
    }

    public void updateVoiceMessageStatus(final String subscriberId,
                                         String SD,
                                         String serviseID,
                                         String status,
                                         String deviceId) {
        // Marks the previous request cancelled before requestCallback is overwritten, since after
        // that onPause can no longer reach it.
        if (requestCallback != null) requestCallback.setCancelled(true);
        progressView.setVisibility(View.VISIBLE);
        requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                // Example: turning the switch on sends status "1"; any reply code other than 0,
                // -614 or -641 falls to default and unchecks the switch again.
                switch (decryptionResultModel.getReturnCode()) {
                    // Success needs no change to the switch, because the click has already toggled
                    // it.
                    case "0":
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        // the change was rejected, so revert the switch
                        if (voiceMessageSwitch.isChecked())
                            voiceMessageSwitch.setChecked(false);
                        else voiceMessageSwitch.setChecked(true);
                        if (decryptionResultModel.getMessage() != Constants.NO_MESSAGE)
                            Toast.makeText(Application.getInstance(), decryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
                // A failure also reverts the switch by flipping whatever state it has now.
                voiceMessageSwitch.setChecked(voiceMessageSwitch.isChecked() ? false : true);
            }
        };
        Application.getRestClient().getServiceApi().changeSpsStatus(subscriberId, SD, serviseID, status, deviceId, requestCallback);
    }

    /**
     * Called through the injector's debounced fab listener; the resource id and key go to
     * showMessage unchanged.
     */
    void onFabClick() {
        showMessage(R.string.services_voice_message, "a37");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_voice_message, container, false);
        // Must run before any view field is used, both below and in the request callbacks.
        ButterKnife.inject(this, rootView);

        // getArguments is null if the fragment was built without newInstance, and then this line
        // throws; a Bundle without the key yields false.
        Boolean showHeader = getArguments().getBoolean("showHeader");
        if (showHeader) {
            headerText.setText(R.string.services_notrino_data_package_usage);
            subMenuHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(2, null);
                }
            });
        } else {
            subMenuHeaderLayout.setVisibility(View.GONE);
        }

        // subscriberId and sessionKey become the first two arguments of both API calls, and
        // deviceId becomes the last.
        subscriberId = Application.getUserType();
        sessionKey = Application.getPhoneNumber();
        deviceId = Application.getOperatorName();
        childFragmentManager = getChildFragmentManager();

        // The spinner drawable is set before fetchVoiceMessageStatus makes the spinner visible.
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        // The click arrives after the switch has toggled, so isChecked is the state being
        // requested: checked sends status "1" and unchecked sends "0", both for service 14.
        voiceMessageSwitch.setOnClickListener((v) -> {
            if (voiceMessageSwitch.isChecked()) updateVoiceMessageStatus(subscriberId, sessionKey, String.valueOf(14), "1", deviceId);
            else updateVoiceMessageStatus(subscriberId, sessionKey, String.valueOf(14), "0", deviceId);
        });
        // Stored here so that onResume, which runs after onCreateView, tracks this screen's name.
        Application.setRbtSelection("Service_12_getActiveSps_Voice_Message");
        fetchVoiceMessageStatus(subscriberId, sessionKey, deviceId);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the latest request is marked cancelled, and the spinner is hidden so it does not
        // stay visible while the fragment is paused.
        if(requestCallback != null){
            requestCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Characters 110 to 113 of the resource string are underlined and colored as a link;
        // setSpan throws IndexOutOfBoundsException if the string is shorter than 114 characters.
        SpannableString s = new SpannableString(getString(R.string.service_voice_message_4));
        s.setSpan(new UnderlineSpan(), 110, 114, 0);
        s.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 110, 114, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionText.setText(s);
        descriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page opens inside f_layout_voice_message through the child manager, and
                // addToBackStack lets Back remove it and show this screen again.
                Fragment customWebViewFragment = new CustomWebViewFragment();
                Bundle arguments = new Bundle();
                arguments.putBoolean("showHeader", false);
                arguments.putString("source", "http://www.operator.example/web/guest/vms");
                customWebViewFragment.setArguments(arguments);
                childFragmentManager.beginTransaction()
                        .replace(R.id.f_layout_voice_message, customWebViewFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }
}
