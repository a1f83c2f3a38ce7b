/*
 * Shows a SIM's PIN1, PIN2, PUK1 and PUK2 values fetched from the profile service. newInstance
 * stores whether the sub-menu header is shown. onCreateView inflates the layout, lets ButterKnife
 * bind the header text, looks up the other views, sets up the header and then calls
 * requestImsiInformation. The callback kept in callBack fills the four text views, logs out on two
 * return codes or shows a dialog, and onPause marks it cancelled; the screen name set in
 * onCreateView is what onResume reports to tracking.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.INeedSecondPassword;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileGetImsiInformationFragment extends BaseFragment implements INeedSecondPassword {

    SpinKitView progressView;

    TextView subMenuHeaderText;

    RelativeLayout subMenuHeaderLayout;

    TextView pin1Text;

    TextView pin2Text;

    TextView puk1Text;

    TextView puk2Text;

    private RetrofitCancelCallBack callBack;

    /**
     * Stores the "showHeader" argument that onCreateView reads through getArguments(), so
     * instances must come through this factory or carry the same bundle.
     */
    public static ProfileGetImsiInformationFragment newInstance(Boolean showSubMenuHeader) {

        Bundle args = new Bundle();
        args.putBoolean("showHeader", showSubMenuHeader);

        ProfileGetImsiInformationFragment fragment = new ProfileGetImsiInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the spinner and sends the request. User type, phone number and operator name are read
     * from Application, and of the parameters only simNumber reaches the service.
     */
    public void requestImsiInformation(String userType, String phoneNumber, String simNumber, String imsi) {

        progressView.setVisibility(View.VISIBLE);

        // Kept in a field so onPause can cancel it; the views it writes to must already be
        // assigned by onCreateView.
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);

                // "0" fills the four code fields from model.getData(); "-614" and "-641" log the
                // user out with the server message; any other code shows that message in an info
                // dialog.
                switch (model.getReturnCode()) {
                    case "0":
                        pin1Text.setText(model.getData().getPin1());
                        pin2Text.setText(model.getData().getPin2());
                        puk1Text.setText(model.getData().getPuk1());
                        puk2Text.setText(model.getData().getPuk2());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(),model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getProfileService().getImsiInformation(Application.getUserType(), Application.getPhoneNumber(), simNumber, Application.getOperatorName(), callBack);
    }

    /**
     * Invoked by the injector's debounced listener; passes the header title resource with "a52"
     * and true to BaseFragment.showMessage.
     */
    void onFabClick() {
        showMessage(R.string.menu_left_frag4, "a52", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_profile_get_imsi_information, container, false);

        // Must run before subMenuHeaderText is used below, because only the injector assigns that
        // field.
        ButterKnife.inject(this, rootView);

        progressView = rootView.findViewById(R.id.progress_get_imsi_information);
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        subMenuHeaderLayout = rootView.findViewById(R.id.r_layout_get_imsi_information_sub_menu_header);
        pin1Text = rootView.findViewById(R.id.text_get_imsi_information_pin1);
        pin2Text = rootView.findViewById(R.id.text_get_imsi_information_pin2);
        puk1Text = rootView.findViewById(R.id.text_get_imsi_information_puk1);
        puk2Text = rootView.findViewById(R.id.text_get_imsi_information_puk2);

        // True shows the title and makes a header tap return to drawer page 0; false hides the
        // whole header.
        if (getArguments().getBoolean("showHeader")) {
            subMenuHeaderText.setText(R.string.menu_left_frag4);

            subMenuHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(0, null);
                }
            });
        } else
            subMenuHeaderLayout.setVisibility(View.GONE);

        Application.setRbtSelection("Profile_1_getImsiInformation");

        // Called last, after every view field that the spinner and callback touch has been
        // assigned.
        requestImsiInformation(Application.getUserType(), Application.getPhoneNumber(), Application.getSimNumber(), Application.getOperatorName());

        return rootView;
    }

    /**
     * callBack stays set after the first request, so every later pause marks it cancelled and
     * hides the spinner, even when the response already arrived.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (callBack != null) {
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
