/*
 * Lets the user pick a SIM option from a server-supplied list and submit a connect/disconnect
 * request for the logged-in phone number. onCreateView binds the views, shows the number and
 * starts connectSim. connectSim's reply fills the parallel labels and simIds arrays and the
 * spinner, and the spinner's selection keeps selectedSimId in step with simIds. disConnect, which
 * requires the agreement checkbox, sends that id through connectSimWithDetails. Both requests
 * share connectCallback, which onPause cancels; if the list had not arrived yet, onResume starts
 * the list request again.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.ConnectInfModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileConnectDisconnectSimFragment extends Fragment {

    /**
     * labels and simIds are filled together from the same reply, so index i of each describes the
     * same option and spinner position i maps to simIds[i]. Both stay null until the first
     * successful load.
     */
    String[] labels;
    String[] simIds;
    String selectedSimId;

    private String subscriberId, serviceId, accountId;
    /**
     * Holds whichever request was started last, the list load or the submit, so onPause can cancel
     * it.
     */
    private RetrofitCancelCallBack connectCallback;
    /**
     * Set in onPause only when the list request was cut off before labels existed; it tells
     * onResume to reload.
     */
    private boolean loadCancelled;

    @InjectView(R.id.spinner_connect_disconnect_sim)
    Spinner simSpinner;

    @InjectView(R.id.l_layout_connect_disconnect_sim_disconnect_button)
    LinearLayout disconnectButtonLayout;

    @InjectView(R.id.text_connect_disconnect_sim_phone_number)
    TextView phoneNumberText;

    @InjectView(R.id.checkbox_connect_disconnect_sim_agreement)
    CheckBox agreementCheckBox;

    private List<ConnectInfModel> connectInfoList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_profile_connect_disconnect_sim, container, false);
        ButterKnife.inject(this, layout);

        // A leading zero is prepended to the stored number, e.g. a stored 9120000000 is shown as
        // 09120000000.
        phoneNumberText.setText("0" + Application.getPhoneNumber());

        subscriberId = Application.getAccountId();
        serviceId = Application.getServiceId();
        accountId = Application.getAccountId();

        connectInfoList = new ArrayList<>();

        // progressView is not injected, so it is looked up by hand. This must happen before
        // connectSim, which makes the view visible at once.
        progressView = (SpinKitView) layout.findViewById(R.id.progress_connect_disconnect_sim);
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        simSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position always lies within simIds, because the adapter is built from labels,
                // which has the same length.
                selectedSimId = simIds[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The list load starts on every view creation, so a recreated view fetches the options
        // again.
        connectSim(subscriberId, serviceId, accountId);

        Application.trackScreen("Profile_21_ConnectDisconnectSim");
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when onPause cut off the first load; a list that is already shown is kept.
        if (loadCancelled) {
            loadCancelled = false;
            connectSim(subscriberId, serviceId, accountId);
        }
        Application.trackScreen("Profile_21_ConnectDisconnectSim");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels whichever request is pending. loadCancelled becomes true only when labels is
        // still null, so an interrupted list load is retried in onResume, while an interrupted
        // submit is not resent.
        if (connectCallback != null) {
            connectCallback.setCancelled(true);
            loadCancelled = labels == null;
            progressView.setVisibility(View.GONE);
        }
    }

    private void populateSpinner() {
        // Setting a new adapter over labels replaces any earlier list shown in the spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, labels);
        simSpinner.setAdapter(adapter);
    }

    @OnClick(R.id.button_connect_disconnect_sim_disconnect_button)
    void disConnect() {
        // Nothing is sent unless the agreement box is ticked; otherwise a short toast shows the
        // validation_agreement text.
        if (agreementCheckBox.isChecked()) {
            // selectedSimId is whatever the spinner last reported, so it stays null if the list
            // never loaded.
            connectSimWithDetails(subscriberId, serviceId, Application.getCustomerId(), Application.getPhoneNumber(), selectedSimId, accountId);
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.validation_agreement), Toast.LENGTH_SHORT).show();
        }
    }

    SpinKitView progressView;

    public void connectSim(String ssid, String SId, String aId) {
        progressView.setVisibility(View.VISIBLE);
        connectCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);
                // Return code "0" means success. "-614" and "-641" log the user out with the
                // server's message, and any other code just shows that message in a dialog.
                switch (model.getReturnCode()) {
                    case "0":
                        connectInfoList = model.getData().getConnectDisConnectInfo();
                        labels = new String[connectInfoList.size()];
                        simIds = new String[connectInfoList.size()];
                        // Example: a reply with two entries gives labels {d0, d1} and simIds {c0,
                        // c1}, so choosing the second spinner row sets selectedSimId to c1.
                        for (int i = 0; i < connectInfoList.size(); i++) {
                            labels[i] = connectInfoList.get(i).getDescription();
                            simIds[i] = connectInfoList.get(i).getCode();
                        }
                        populateSpinner();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // A failure hides the progress view and hands the error to ErrorHandle; labels
                // stays as it was, so the spinner keeps any earlier list.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getConnectDisconnectInfo(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), connectCallback);
    }

    /**
     * Submits the chosen option: cId, cMobNo and simId go into the request together with
     * Application's user type, phone number and operator name.
     */
    public void connectSimWithDetails(String ssid, String SId, String cId, String cMobNo, String simId, String aId) {
        progressView.setVisibility(View.VISIBLE);
        connectCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);
                switch (model.getReturnCode()) {
                    case "0":
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        // On success the server message is shown and
                        // DrawerMainPageFragment.refresh(8) runs. The spinner list is not reloaded
                        // here.
                        DrawerMainPageFragment.refresh(8);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().connectDisconnectSim(Application.getUserType(), Application.getPhoneNumber(), cId, cMobNo, simId, Application.getOperatorName(), connectCallback);
    }
}
