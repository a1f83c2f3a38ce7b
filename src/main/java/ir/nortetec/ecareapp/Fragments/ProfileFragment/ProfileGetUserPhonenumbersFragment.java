/*
 * Lists the phone numbers the profile service returns for the current user, with their count.
 * onCreateView binds the views, creates an empty listItems, sets up the header and calls
 * requestPhoneNumbers. On success the callback shows the count, slides the list in and builds a
 * ListCustomAdapter over one ListItem per number. Unlike the IMSI and SIM-info fragments, this one
 * does not implement INeedSecondPassword and caches nothing; onPause cancels the pending callback.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.nortetec.ecareapp.Adapter.ListView.ListCustomAdapter;
import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileGetUserPhonenumbersFragment extends BaseFragment {
    /**
     * Starts empty and is replaced by the server's list on each successful response.
     */
    private List<String> phoneNumbers = new ArrayList<>();
    private RetrofitCancelCallBack callBack;
    /**
     * Created fresh in onCreateView and only appended to by the callback.
     */
    private List<ListItem> listItems;

    TextView subMenuHeaderText;

    RelativeLayout subMenuHeaderLayout;

    SpinKitView progressView;

    ListView phoneNumbersList;

    TextView countText;

    public static ProfileGetUserPhonenumbersFragment newInstance(Boolean showSubMenuHeader) {

        Bundle args = new Bundle();
        args.putBoolean("showHeader", showSubMenuHeader);

        ProfileGetUserPhonenumbersFragment fragment = new ProfileGetUserPhonenumbersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Plays a 350 ms YoYo SlideInUp animation on the list and makes it visible.
     */
    private void showPhoneNumbersList() {

        YoYo.with(Techniques.SlideInUp)
                .duration(350L)
                .playOn(phoneNumbersList);

        phoneNumbersList.setVisibility(View.VISIBLE);
    }

    /**
     * The parameters are not sent; user type, phone number and operator name are read from
     * Application.
     */
    public void requestPhoneNumbers(String userType, String phoneNumber, String operator) {

        progressView.setVisibility(View.VISIBLE);

        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(final DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);

                // After the spinner is hidden, the response is dropped if the fragment has no
                // activity, since the adapter and the dialog both need one.
                if (getActivity() != null) {
                    switch (model.getReturnCode()) {
                        case "0":
                            // Example: three numbers give count text "3" and three ListItems
                            // tagged "PhoneNumbers"; an empty list gives "0" and an adapter with
                            // no rows.
                            phoneNumbers = model.getData().getPhoneNumbers();

                            countText.setText(String.valueOf(phoneNumbers.size()));
                            showPhoneNumbersList();

                            for (String phoneNumber : phoneNumbers) {
                                // Items are appended to listItems, so the adapter shows whatever
                                // that list already held plus these numbers.
                                listItems.add(new ListItem("PhoneNumbers", phoneNumber));
                            }

                            phoneNumbersList.setAdapter(new ListCustomAdapter(
                                    getActivity(),
                                    R.layout.item_user_phone_numbers,
                                    listItems,
                                    "PhoneNumbers"));
                            break;
                        // "-614" and "-641" log out with the server message; other codes go to an
                        // info dialog.
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(model.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), model.getMessage());
                            break;
                    }
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getProfileService().getUserPhoneNumbers(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), callBack);
    }

    /**
     * Passes the header title resource and "a54" to the two-argument BaseFragment.showMessage,
     * where the IMSI and SIM-info screens also pass true.
     */
    void onFabClick() {
        showMessage(R.string.menu_left_frag2, "a54");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_profile_get_user_phone_numbers, container, false);

        ButterKnife.inject(this, rootView);

        FloatingActionButton fabGetUserPhonenumbers = (FloatingActionButton) rootView.findViewById(R.id.fab_get_user_phone_number);
        FragmentActivity context = (FragmentActivity) rootView.getContext();

        subMenuHeaderLayout = rootView.findViewById(R.id.r_layout_get_user_phoneNumbers_subMenu_header);

        FadingCircle fadingCircle = new FadingCircle();
        // progressView is set by the injector, so ButterKnife.inject must come before this.
        progressView.setIndeterminateDrawable(fadingCircle);

        phoneNumbersList.setVisibility(View.VISIBLE);

        // Must exist before requestPhoneNumbers runs, because the success callback appends to it.
        listItems = new ArrayList<>();

        // True shows the title and routes a header tap to drawer page 0; false hides the header.
        if (getArguments().getBoolean("showHeader")) {
            subMenuHeaderText.setText(R.string.menu_left_frag2);

            subMenuHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(0, null);
                }
            });
        } else
            subMenuHeaderLayout.setVisibility(View.GONE);

        // Set before onResume, which reports this name to tracking.
        Application.setRbtSelection("Profile_4_getUserPhonenumbers");

        requestPhoneNumbers(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the last callback cancelled and hides the spinner; before any request callBack is
        // null and nothing happens.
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
