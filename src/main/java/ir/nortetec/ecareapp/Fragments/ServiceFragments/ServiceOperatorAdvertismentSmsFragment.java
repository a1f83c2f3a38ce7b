/*
 * Shows and changes, through a switch, whether the user gets operator advertising SMS.
 * onCreateView injects the views, reads the user values, hides the content and calls
 * loadAdvertisingSms. A "0" result from that call sets the switch from the returned status and
 * reveals the layout. A switch click calls changeAdvertisingSms with "1" or "0". Because the
 * switch has already toggled by then, a non-zero code or a failure flips it back. The floating
 * button passes a message to the inherited showMessage.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceOperatorAdvertismentSmsFragment extends BaseFragment {

    /**
     * These fields are package-private so the generated injector can assign them.
     */
    SwitchCompat smsSwitch;
    SpinKitView progressView;
    RelativeLayout advertisingLayout;
    private String userMsisdn;
    private String userToken;
    private String userId;
    /**
     * Holds whichever request was made last; each load or change replaces it.
     */
    private RetrofitCancelCallBack<DecryptionResultModel> callBack;

    public void loadAdvertisingSms(String userMsisdn, String userToken, String operatorName) {
        // The spinner stays visible until either callback hides it.
        progressView.setVisibility(View.VISIBLE);

        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel t, Response response) {
                progressView.setVisibility(View.GONE);
                // The layout is revealed on any result code, but a transport failure leaves it
                // invisible.
                advertisingLayout.setVisibility(View.VISIBLE);
                switch (t.getReturnCode()) {
                    case "0":
                        // Boolean.valueOf is true only for "true" in any letter case, so a status
                        // of "1" or null turns the switch off.
                        if (Boolean.valueOf(t.getData().getStatus())) {
                            smsSwitch.setChecked(true);
                        } else {
                            smsSwitch.setChecked(false);
                        }
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(t.getMessage());
                        break;

                    default:
                        // A message equal to Constants.NO_MESSAGE means there is nothing to
                        // show, so no toast appears.
                        if (!t.getMessage().equals(Constants.NO_MESSAGE))
                            Toast.makeText(Application.getInstance(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(retrofitError);
            }
        };

        Application.getRestClient().getServiceApi().getMciAdSmsStatus(userMsisdn, userToken, operatorName, "false", callBack);
    }

    public void changeAdvertisingSms(String userMsisdn, String userToken, String status, String operatorName) {
        // status is "1" to enable and "0" to disable, as chosen by the switch's click listener.
        progressView.setVisibility(View.VISIBLE);

        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel t, Response response) {
                progressView.setVisibility(View.GONE);
                switch (t.getReturnCode()) {
                    case "0":
                        if (!t.getMessage().equals(Constants.NO_MESSAGE))
                            Toast.makeText(Application.getInstance(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(t.getMessage());
                        break;

                    default:
                        if (!t.getMessage().equals(Constants.NO_MESSAGE))
                            Toast.makeText(Application.getInstance(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        // revert the switch, the change was not applied
                        if (smsSwitch.isChecked()) {
                            smsSwitch.setChecked(false);
                        } else {
                            smsSwitch.setChecked(true);
                        }
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(retrofitError);
                // Same revert as for a rejected code. For example, the user turns the switch on,
                // the request fails, and the switch goes back to off. setChecked does not fire the
                // click listener, so the revert sends no new request.
                if (smsSwitch.isChecked()) {
                    smsSwitch.setChecked(false);
                } else {
                    smsSwitch.setChecked(true);
                }
            }
        };

        Application.getRestClient().getServiceApi().setMciAdSmsStatus(userMsisdn, userToken, operatorName, status, callBack);
    }

    void showAdvertisingSms() {
        // Passes the title resource and a fixed key to the inherited showMessage.
        showMessage(R.string.services_operator_advertisment_sms, "a76");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_operator_advertisment_sms, container, false);
        ButterKnife.inject(this, view);

        userMsisdn = Application.getUserType();
        userToken  = Application.getPhoneNumber();
        userId     = Application.getOperatorName();

        // INVISIBLE rather than GONE, so the layout keeps its space until a load result reveals
        // it.
        advertisingLayout.setVisibility(View.INVISIBLE);

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        // The click listener runs after the switch has toggled, so isChecked already gives the new
        // state: checked sends "1", unchecked sends "0".
        smsSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (smsSwitch.isChecked()) {
                    changeAdvertisingSms(userMsisdn, userToken, "1", userId);
                } else {
                    changeAdvertisingSms(userMsisdn, userToken, "0", userId);
                }
            }
        });

        // The load sets the switch with setChecked, which does not trigger the click listener
        // above, so showing the stored state sends no change request.
        loadAdvertisingSms(userMsisdn, userToken, userId);
        Application.setRbtSelection("Service_operator_advertisement_sms");
        return view;
    }
}
