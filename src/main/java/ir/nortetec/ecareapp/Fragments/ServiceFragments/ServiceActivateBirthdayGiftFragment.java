/*
 * Lets the subscriber activate one birthday gift. The button reads the checked radio through
 * selectedGiftType and shows a toast when none is checked. Otherwise it passes the type, together
 * with the line's identity from Application, to activateGift. activateGift calls
 * activateBirthdayGift and shows the server's message for every return code except the two that
 * sign the user out.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The birthday gift: the subscriber picks one gift (internet, call or sms; gift types "1", "2",
 * "3") and activates it with activateBirthdayGift. The server's message is shown as the result.
 */
public class ServiceActivateBirthdayGiftFragment extends BaseFragment {

    private SpinKitView progress;
    private RadioGroup giftGroup;
    /**
     * Callback of the latest activation; each call to activateGift overwrites it.
     */
    private RetrofitCancelCallBack<DecryptionResultModel> callBack;

    /**
     * The system re-creates fragments through a public no-argument constructor.
     */
    public ServiceActivateBirthdayGiftFragment() {
    }

    /** The gift type of the checked option, or null while none is checked. */
    private String selectedGiftType() {
        // getCheckedRadioButtonId gives -1 when nothing is checked; -1 matches none of the three
        // ids, so the method returns null.
        int checked = giftGroup.getCheckedRadioButtonId();
        if (checked == R.id.radio_activate_birthday_gift_internet) return "1";
        if (checked == R.id.radio_activate_birthday_gift_call) return "2";
        if (checked == R.id.radio_activate_birthday_gift_sms) return "3";
        return null;
    }

    /**
     * No null check on giftType is made here; the button's listener filters that case out first.
     */
    public void activateGift(String userType, String phoneNumber, String operatorName, String giftType) {
        progress.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progress.setVisibility(View.GONE);
                // There is no case for "0": success and every other code except the two below fall
                // to default and only show the message.
                switch (result.getReturnCode()) {
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progress.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().activateBirthdayGift(userType, phoneNumber, operatorName, giftType, callBack);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_activate_birthday_gift, container, false);
        progress = view.findViewById(R.id.progress_activate_birthday_gift);
        giftGroup = view.findViewById(R.id.radio_group_activate_birthday_gift);
        Button activateButton = view.findViewById(R.id.button_activate_birthday_gift);
        progress.setIndeterminateDrawable(new FadingCircle());

        // A null type shows a toast and sends nothing; with the call option checked, for example,
        // the request goes out with type "2".
        activateButton.setOnClickListener(v -> {
            String giftType = selectedGiftType();
            if (giftType == null) {
                Toast.makeText(getActivity(), R.string.validation_select_birthday_gift, Toast.LENGTH_SHORT).show();
            } else {
                activateGift(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), giftType);
            }
        });
        Application.setRbtSelection("ServiceActivateBirthdayGiftFragment");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pending activation cancelled and hides the spinner; the request isn't resent.
        if (callBack != null) {
            callBack.setCancelled(true);
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
