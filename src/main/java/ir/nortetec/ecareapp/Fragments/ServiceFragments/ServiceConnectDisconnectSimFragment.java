/*
 * Shows a screen where the user picks an entry from a server-supplied list and asks to connect or
 * disconnect their SIM. onCreateView reads user values kept in Application and shows the connect
 * or the disconnect button according to the stored flag. It then calls loadConnectInfo, whose
 * success fills the parallel itemNames/itemCodes arrays and the spinner; the spinner listener
 * copies the chosen code into selectedCode. The button handlers check the agreement box and
 * selectedCode before calling sendConnectRequest, which on success updates the stored status and
 * flag and posts a refresh event. Both requests share pendingCallBack, which onPause marks
 * cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Activity.MainActivity;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.INeedSecondPassword;
import ir.nortetec.ecareapp.Models_Array.ConnectInfModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.BusEvent;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceConnectDisconnectSimFragment extends BaseFragment implements INeedSecondPassword  {
    /**
     * View fields are filled by the view injector; they are null before onCreateView's inject call
     * and after reset.
     */
    TextView statusText;
    SpinKitView progressView;
    Spinner spinner;
    LinearLayout connectButtonLayout;
    LinearLayout disconnectButtonLayout;
    TextView phoneNumberText;
    CheckBox agreementCheckBox;
    TextView subMenuHeaderText;
    RelativeLayout subMenuHeaderLayout;
    TextView noteText1;
    TextView noteText3;

    /**
     * Holds only the latest request's callback; starting a second request overwrites it, so
     * onPause cancels just that one.
     */
    private RetrofitCancelCallBack pendingCallBack;
    private List<ConnectInfModel> connectInfos = new ArrayList<>();
    /**
     * itemNames and itemCodes are parallel: index i of each comes from the same ConnectInfModel,
     * and a spinner position indexes both. Both stay null until the first successful load.
     */
    private String[] itemNames;
    private String[] itemCodes;
    /**
     * Unset until the user's spinner selection; both button handlers do nothing while it is null
     * or empty.
     */
    private String selectedCode;
    /**
     * Copy of the stored flag taken in onCreateView; it decides which of the two buttons shows and
     * is not updated after a request.
     */
    boolean isServiceActive;
    private String phoneNumber,userToken;
    private String subscriberId;

    /**
     * putBoolean unboxes showHeader, so passing null throws NullPointerException. onCreateView
     * reads this argument, so the fragment must be built here rather than with the bare
     * constructor.
     */
    public static ServiceConnectDisconnectSimFragment newInstance(Boolean showHeader) {

        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);

        ServiceConnectDisconnectSimFragment fragment = new ServiceConnectDisconnectSimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called only after itemNames is filled. Setting the adapter is what lets the spinner report a
     * selection, so itemCodes is already sized when onItemSelected first runs.
     */
    private void setupSpinner() {

        ArrayAdapter<String> dataAdapterForSpinner = new ArrayAdapter<String>(getActivity(),
                R.layout.item_spinner, itemNames);
        spinner.setAdapter(dataAdapterForSpinner);

    }

    /**
     * get connect or disconnect info
     */
    public void loadConnectInfo(final String phoneNumber, final String userToken, final String subscriberId) {
        // The loader stays visible until handleResult or handleFailure hides it.
        progressView.setVisibility(View.VISIBLE);
        pendingCallBack= new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel resultModel, Response response) {
                progressView.setVisibility(View.GONE);
                switch (resultModel.getReturnCode()){

                    case "0":
                        // Example: three entries from the server give itemNames and itemCodes of
                        // length 3, with itemCodes[1] the code behind the second description
                        // shown. An empty list gives an empty spinner, and selectedCode stays
                        // unset.
                        connectInfos = resultModel.getData().getConnectDisConnectInfo();
                        itemNames = new String[connectInfos.size()];
                        itemCodes = new String[connectInfos.size()];
                        for (int i = 0; i < connectInfos.size(); i++) {
                            itemNames[i] = connectInfos.get(i).getDescription();
                            itemCodes[i] = connectInfos.get(i).getCode();
                        }
                        setupSpinner();
                        break;

                    // Both codes take the same route: logoutAndRedirect receives the server's
                    // message.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(resultModel.getMessage());
                        break;

                    // Any other code leaves the spinner without an adapter, so neither button can
                    // send a request.
                    default:
                        ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };

        Application.getRestClient().getServiceApi().getConnectDisconnectInfo(phoneNumber, userToken, subscriberId, pendingCallBack);

    }


    /**
     * Unlike loadConnectInfo, this shows the server's message for every return code, before the
     * switch.
     */
    public void sendConnectRequest(final String phoneNumber, final String userToken, String simNumber,
                                   String code ,String flag, String subscriberId) {
        progressView.setVisibility(View.VISIBLE);
        pendingCallBack= new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel resultModel, Response response) {
                progressView.setVisibility(View.GONE);

                ResultDialog.showInfo(getActivity(), resultModel.getMessage());

                switch (resultModel.getReturnCode()) {

                    case "0":
                        // On "0" the locally stored status is updated from the response, so this
                        // screen and subscribers to "refreshGeneralInfo" can show the new state
                        // without reloading.
                        MainActivity.refreshUserInfo(phoneNumber, userToken, subscriberId);
                        Application.setBillingCycle(resultModel.getData().getSimStatus());
                        // The stored connection flag follows the request, so the screen opens
                        // again on the button and notes of the SIM's new state.
                        Application.setPushRegistered(Constants.flagEnabled.equals(flag));
                        // Set from getBillingCycle after setBillingCycle was given the response's
                        // SIM status.
                        statusText.setText(Application.getBillingCycle());
                        // The value is empty; the tag alone tells subscribers what to refresh.
                        EventBus.getDefault().post
                                (new BusEvent<String>().setTag("refreshGeneralInfo").setValue(""));

                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(resultModel.getMessage());
                        break;

                    default:
                        progressView.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getServiceApi().connectDisconnectSim(phoneNumber, userToken,simNumber , code,
                flag  ,subscriberId , pendingCallBack);
    }


    /**
     * The agreement is checked first, then the selection. A ticked box with no code selected
     * ignores the tap silently, while an unticked box shows the validation toast even when a code
     * is selected.
     */
    void onConnectClicked() {
         if (agreementCheckBox.isChecked()){
             if (selectedCode != null && !selectedCode.equals("")) {
                 // Sends flagEnabled; onDisconnectClicked is the same except that it sends
                 // flagDisabled.
                 sendConnectRequest(phoneNumber, userToken ,Application.getSimNumber()  ,selectedCode ,
                         Constants.flagEnabled  ,subscriberId);
             }
         }
         else{
             Toast.makeText(getActivity() ,
                     getActivity().getResources().getString(R.string.validation_agreement) ,
                     Toast.LENGTH_SHORT).show();
         }
    }

    void onDisconnectClicked() {
        if (agreementCheckBox.isChecked()){
            if (selectedCode != null && !selectedCode.equals("")) {
                sendConnectRequest(phoneNumber, userToken ,Application.getSimNumber() ,selectedCode ,
                        Constants.flagDisabled  ,subscriberId);
            }
        }
        else{
            Toast.makeText(getActivity() ,
                    getActivity().getResources().getString(R.string.validation_agreement) ,
                    Toast.LENGTH_SHORT).show();
        }
    }

    void onFabClicked(){
        // Passes the screen title to the inherited showMessage.
        showMessage(R.string.services_connect_disconnect_sim , "a30",true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancel pending callbacks
        if(pendingCallBack != null) {
            // Runs only if a request was ever started. The loader is hidden here because the
            // request callbacks are the only other code that hides it.
            pendingCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_connect_disconnect_sim, container, false);
        // Must run before any bound field is used below.
        ButterKnife.inject(this, view);

        // The header row, when shown, opens page 2 through DrawerMainPageFragment.showPage;
        // otherwise it is hidden.
        if (getArguments().getBoolean("showHeader")) {
            subMenuHeaderText.setText(getResources().getString(R.string.services_connect_disconnect_sim));
            subMenuHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DrawerMainPageFragment.showPage(2,null );
                }
            });
        } else {
            subMenuHeaderLayout.setVisibility(View.GONE);
        }

        // Get Info from Application class
        phoneNumber = Application.getUserType();
        userToken = Application.getPhoneNumber();
        subscriberId = Application.getOperatorName();

        // Example: a stored value "123" is shown as "0123". Only the display gets the leading
        // zero; the requests use phoneNumber without it.
        String updatedPhoneNumber = "0" + Application.getUserType();
        phoneNumberText.setText(updatedPhoneNumber);

        connectInfos=new ArrayList<>();
        // Reassigns the field the injector already set, from the same ID, before the fading-circle
        // drawable is applied.
        progressView=(SpinKitView)view.findViewById(R.id.progress_connect_disconnect_sim);
        FadingCircle threeBounce = new FadingCircle();
        progressView.setIndeterminateDrawable(threeBounce);

        // Update status view using the status stored in the app
        statusText.setText(Application.getBillingCycle());
        isServiceActive = Application.getPushRegistered();

        // Update UI based on connection status
        if( isServiceActive ) {
            noteText1.setText(getString(R.string.connect_disconnect_note_1_on));
            noteText3.setText(getString(R.string.connect_disconnect_note_3_on));
            connectButtonLayout.setVisibility(View.GONE);
            disconnectButtonLayout.setVisibility(View.VISIBLE);
        }
        else{
            noteText1.setText(getString(R.string.connect_disconnect_note_1_no));
            noteText3.setText(getString(R.string.connect_disconnect_note_3_no));
            connectButtonLayout.setVisibility(View.VISIBLE);
            disconnectButtonLayout.setVisibility(View.GONE);
        }
        // Position i indexes itemCodes, which loadConnectInfo fills before it gives the spinner an
        // adapter.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedCode = itemCodes[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Stored here because onResume, which runs after onCreateView, reads
        // Application.rbtSelection for tracking.
        Application.setRbtSelection("Service_21_ConnectDisconnectSim");
        // Last step, after the spinner listener is attached, so a successful load lands on a fully
        // set-up view.
        loadConnectInfo(phoneNumber, userToken, subscriberId);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
