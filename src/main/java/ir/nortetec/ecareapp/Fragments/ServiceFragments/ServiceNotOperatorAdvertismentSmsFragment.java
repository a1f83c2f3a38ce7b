/*
 * Reads the advertising-SMS status from the service API when the view is created and mirrors it on
 * a switch; tapping the switch sends the new value. The switch flips before the request goes out,
 * so a rejected or failed change flips it back. In both requests, return codes "-614" and "-641"
 * log the user out, and other messages appear as toasts unless they equal Constants.NO_MESSAGE.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Not operator Advertisement Sms
 */

public class ServiceNotOperatorAdvertismentSmsFragment extends BaseFragment
{

    SwitchCompat advertisingSwitch;

    SpinKitView progressView;

    /**
     * Filled in onCreateView from getUserType, getPhoneNumber and getOperatorName, in that order,
     * and passed in the same order to every request.
     */
    private String subscriberNumber, sessionKey, accountToken;

    /**
     * Shared by the load and set requests; a set request cancels and replaces the previous one,
     * so onPause cancels only the latest one.
     */
    private RetrofitCancelCallBack cancelCallBack;

    /**
     * The handlers never clear cancelCallBack, so it keeps pointing at the last request even after
     * that request has answered.
     */
    public void loadAdvertisingStatus(final String subscriberNumber, final String sessionKey, final String accountToken)
    {
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>()
        {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel,
                                        Response response)
            {
                progressView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode())
                {
                    case "0":
                        // The switch is checked only when Boolean.valueOf reads the status as
                        // true; any other value leaves it unchecked.
                        if (Boolean.valueOf(decryptionResultModel.getData().getStatus()))
                        {
                            advertisingSwitch.setChecked(true);
                        }
                        else
                        {
                            advertisingSwitch.setChecked(false);
                        }
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        // For codes other than "0" and the logout codes, the load only toasts the
                        // message, and the switch keeps its current state.
                        if (!decryptionResultModel.getMessage().equals(Constants.NO_MESSAGE))
                            Toast.makeText(Application.getInstance(), decryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError)
            {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getServiceApi().getAdSmsStatus(subscriberNumber, sessionKey, accountToken, cancelCallBack);
    }

    /**
     * statusValue is "1" to enable and "0" to disable, as sent by the switch listener; the switch
     * already shows the requested state when this runs.
     */
    public void setAdvertisingStatus(String subscriberNumber, String sessionKey, final String statusValue, String accountToken)
    {
        if (cancelCallBack != null) cancelCallBack.setCancelled(true);
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>()
        {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel,
                                        Response response)
            {
                progressView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode())
                {
                    case "0":
                        // Success keeps the switch as the user left it and only shows the server
                        // message.
                        if (!decryptionResultModel.getMessage().equals(Constants.NO_MESSAGE))
                            Toast.makeText(Application.getInstance(), decryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        if (!decryptionResultModel.getMessage().equals(Constants.NO_MESSAGE))
                            Toast.makeText(Application.getInstance(), decryptionResultModel.getMessage(), Toast.LENGTH_SHORT).show();
                        // Revert the switch since the change was rejected
                        if (advertisingSwitch.isChecked())
                            advertisingSwitch.setChecked(false);
                        else
                            advertisingSwitch.setChecked(true);
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError)
            {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
                // A network or server failure undoes the flip in the same way as a rejection; for
                // example, turning the switch on sends "1", and a failure sets the switch back to
                // unchecked.
                if (advertisingSwitch.isChecked())
                    advertisingSwitch.setChecked(false);
                else
                    advertisingSwitch.setChecked(true);
            }
        };
        Application.getRestClient().getServiceApi().setAdSmsStatus(subscriberNumber, sessionKey,
                statusValue, accountToken, cancelCallBack);
    }

    /**
     * Reached through the injector's debounced click listener on the floating button.
     */
    void onFabClick()
    {
        showMessage(R.string.services_no_operator_advertisment_sms, "a27");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        CoordinatorLayout v = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_not_operator_advertising_sms, container, false);
        ButterKnife.inject(this, v);

        // These values are read once here and reused for the load and for every later set request.
        subscriberNumber = Application.getUserType();
        sessionKey = Application.getPhoneNumber();
        accountToken = Application.getOperatorName();

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        // A click listener is used rather than a checked-change listener, so the handlers' own
        // setChecked calls do not send another request.
        advertisingSwitch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // By the time onClick runs, the switch has already toggled, so checked means the
                // user asked to turn it on.
                if (advertisingSwitch.isChecked())
                {
                    setAdvertisingStatus(subscriberNumber, sessionKey, "1", accountToken);
                }
                else
                {
                    setAdvertisingStatus(subscriberNumber, sessionKey, "0", accountToken);
                }
            }
        });

        // The status is loaded after the listener is set; a setChecked call from the load result
        // does not count as a click.
        loadAdvertisingStatus(subscriberNumber, sessionKey, accountToken);

        Application.setRbtSelection("Service_17_switch_advertising_sms");
        return v;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////////


    @Override
    public void onPause()
    {
        super.onPause();
        // Nothing is reloaded on resume, and cancelCallBack stays non-null, so every pause marks
        // the last callback cancelled, even one that has finished.
        if (cancelCallBack != null)
        {
            cancelCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resuming only reports the screen; a request cancelled by onPause is not repeated.
        Application.trackScreen(Application.rbtSelection);
    }

}
