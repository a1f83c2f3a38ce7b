/*
 * Shows the owner details registered for the SIM: name, birth certificate, birth place and date,
 * postal code and address, number and last owner change. onCreateView binds the views, sets up the
 * header and calls requestSimInfo. requestSimInfo either reads a stored response from Cache or
 * fetches one from the profile service and stores it on success. bindModel is where both paths
 * copy a DecryptionResultModel into the nine text views, and onPause cancels any pending callback.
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
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileGetSimInfoFragment extends BaseFragment implements INeedSecondPassword {

    SpinKitView progressView;

    TextView subMenuHeaderText;

    RelativeLayout subMenuHeaderLayout;

    TextView nameText;

    TextView familyText;

    TextView idText;

    TextView birthPlaceText;

    TextView birthDateText;

    TextView postalCodeText;

    TextView phoneNumberText;

    TextView lastOwnerChangeText;

    TextView addressText;

    private RetrofitCancelCallBack callBack;

    public static ProfileGetSimInfoFragment newInstance(Boolean showSubMenuHeader) {

        Bundle args = new Bundle();
        args.putBoolean("showHeader", showSubMenuHeader);

        ProfileGetSimInfoFragment fragment = new ProfileGetSimInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires model.getData() to be non-null and every text view to be assigned, so it may only
     * run after onCreateView has done its findViewById calls.
     */
    private void bindModel(DecryptionResultModel model) {

        DataModel dataModel = model.getData();

        nameText.setText(dataModel.getFirstName());
        familyText.setText(dataModel.getLastName());
        idText.setText(dataModel.getBirthCert());
        birthPlaceText.setText(dataModel.getBirthPlace());
        birthDateText.setText(dataModel.getBirthDate());
        postalCodeText.setText(dataModel.getPostalCode());
        phoneNumberText.setText(dataModel.getSimNumber());
        lastOwnerChangeText.setText(dataModel.getLastOwnerChangeDate());
        addressText.setText(dataModel.getPostalAddress());
    }

    /**
     * The userType, phoneNumber and operator parameters are not sent; those values come from
     * Application, while secondPassword goes into both the cache key and the request.
     */
    public void requestSimInfo(String userType, String phoneNumber, String operator, final String secondPassword) {

        // secondPassword must be non-null because String.concat throws on a null argument;
        // different values produce separate cache entries.
        final String cacheKey = Cache.buildCacheKey("/getSimInfo", "secondPassword=".concat(secondPassword));

        // On a cache hit no spinner is shown and callBack is not assigned, so the stored model is
        // bound straight away.
        if (Cache.shouldRefresh(cacheKey)) {
            progressView.setVisibility(View.VISIBLE);

            callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel model, Response response) {
                    progressView.setVisibility(View.GONE);

                    switch (model.getReturnCode()) {
                        case "0":
                            bindModel(model);
                            // Only return code "0" is stored, so an error response is fetched
                            // again next time instead of being replayed from the cache.
                            Cache.storeDecryptionResponse(cacheKey, model);
                            break;
                        // "-614" and "-641" log out with the server message; other codes appear in
                        // an info dialog.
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

            Application.getRestClient().getProfileService().getSimInfo(Application.getUserType(), Application.getPhoneNumber(), secondPassword, Application.getOperatorName(), callBack);
        } else
            bindModel(Cache.getDecryptionResponse(cacheKey));
    }

    /**
     * Passes the header title resource with "a53" and true to BaseFragment.showMessage.
     */
    void onFabClick() {
        showMessage(R.string.menu_left_frag1, "a53", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_profile_get_sim_info, container, false);

        ButterKnife.inject(this, rootView);

        FadingCircle fadingCircle = new FadingCircle();
        // progressView comes from the injector, so ButterKnife.inject above must run first.
        progressView.setIndeterminateDrawable(fadingCircle);

        nameText = rootView.findViewById(R.id.text_get_sim_info_name);
        familyText = rootView.findViewById(R.id.text_get_sim_info_family);
        idText = rootView.findViewById(R.id.text_get_sim_info_id);
        birthPlaceText = rootView.findViewById(R.id.text_get_sim_info_birthdayPlace);
        birthDateText = rootView.findViewById(R.id.text_get_sim_info_birthdayDate);
        postalCodeText = rootView.findViewById(R.id.text_get_sim_info_postalcode);
        phoneNumberText = rootView.findViewById(R.id.text_get_sim_info_phonenumber);
        lastOwnerChangeText = rootView.findViewById(R.id.text_get_sim_info_lastownerchange);
        addressText = rootView.findViewById(R.id.text_get_sim_info_address);

        // True shows the title and sends a header tap to drawer page 0; false hides the header.
        if (getArguments().getBoolean("showHeader")) {
            subMenuHeaderText.setText(R.string.menu_left_frag1);

            subMenuHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(0, null);
                }
            });
        } else
            subMenuHeaderLayout.setVisibility(View.GONE);

        Application.setRbtSelection("Profile_0_getSimInfo");

        // The fourth argument is Application.getSimNumber(), which lands in the secondPassword
        // parameter. For a SIM number S, the cache key is built from "/getSimInfo" and
        // "secondPassword=S", and S is sent as the request's secondPassword.
        requestSimInfo(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), Application.getSimNumber());

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the last network callback cancelled and hides the spinner; when no request has
        // been made callBack is null and nothing happens.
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
