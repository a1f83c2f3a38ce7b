/*
 * Screen that takes an IMEI and submits a phone-tracking request. onCreateView injects views,
 * caches three values from Application for later requests and builds the description text. The
 * injected button calls trackByImei, which rejects empty input and otherwise calls
 * requestTracking. That method shows the spinner, stores a cancellable callback in pendingCallback
 * and issues the REST call; the callback hides the spinner and shows the server message, and
 * onPause cancels it if the screen is left first.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.TextWatcherClass;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServicePhoneTrackingFragment extends BaseFragment {

    /**
     * Package-private so the generated injector in this package can assign them; they hold views
     * only between inject and reset.
     */
    EditText imeiInput;
    TextView descriptionText;

    SpinKitView progressView;

    /**
     * Read once in onCreateView from Application getters and passed unchanged as the first, second
     * and fourth arguments of every request.
     */
    private String userPhone;
    private String serviceId;
    private String accessToken;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_phone_tracking, container, false);
        ButterKnife.inject(this, root);

        userPhone = Application.getUserType();
        serviceId = Application.getPhoneNumber();
        accessToken = Application.getOperatorName();

        FadingCircle doubleBounce = new FadingCircle();
        progressView.setIndeterminateDrawable(doubleBounce);

        TextWatcherClass.FilterTextWatcher filter = new TextWatcherClass.FilterTextWatcher(getActivity(), this.imeiInput);
        this.imeiInput.addTextChangedListener(filter);

        String text_1 = getResources().getString(R.string.service_phone_tracking_description_1);
        String text_2 = getResources().getString(R.string.service_phone_tracking_description_2);
        String text_3 = getResources().getString(R.string.service_phone_tracking_description_3);
        // parts are joined with a left-to-right embedding mark
        String mText = text_1 + '\u202a' + text_2 + '\u202a' + text_3;
        this.descriptionText.setText(mText);
        Application.logEvent("Service_19_phoneTracking", null);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onPause() {
        super.onPause();
        // pendingCallback stays set after a request finishes, so this runs on every pause after
        // the first request; the spinner is hidden here because otherwise only the callback's
        // handlers hide it.
        if (pendingCallback != null) {
            pendingCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the callback of the most recent request only; each requestTracking call replaces it,
     * so onPause cancels just that one.
     */
    private RetrofitCancelCallBack pendingCallback;

    public void requestTracking(final String userPhone, String serviceId, final String imeiNumber, final String accessToken) {
        progressView.setVisibility(View.VISIBLE);
        pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressView.setVisibility(View.GONE);
                // The server message is shown for every return code, including the logout codes,
                // before the switch acts on it.
                ResultDialog.showInfo(getActivity(), result.getMessage());
                // Code "0" clears the IMEI field, "-614" and "-641" both log out with the server
                // message, and any other code changes nothing beyond the dialog.
                switch (result.getReturnCode()) {
                    case "0":
                        imeiInput.setText("");
                        break;
                    case "-614":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().activatePhoneTracking(userPhone, serviceId, imeiNumber, accessToken, pendingCallback);
    }

    void trackByImei() {
        // isEmpty is evaluated first, so an empty field shows the toast and sends nothing;
        // whitespace such as "  " is not empty and is sent as is.
        if (this.imeiInput.getText().toString().isEmpty() || this.imeiInput.getText().toString() == null) {
            Toast.makeText(getActivity(), R.string.validation_enter_imei, Toast.LENGTH_SHORT).show();
        } else {
            String phoneNumber = this.userPhone;
            requestTracking(phoneNumber, this.serviceId, String.valueOf(this.imeiInput.getText().toString()), this.accessToken);
        }
    }

    void openTrackingService() {
        // Called by the injector's fab listener; passes the tracking title resource and the string
        // "a28" to BaseFragment.showMessage.
        showMessage(R.string.services_phone_tracking, "a28");
    }
}
