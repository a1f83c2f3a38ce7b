/*
 * Shows the result screen for a club activation key. onCreateView inflates the layout and has
 * ButterKnife bind its views. onViewCreated then sets up the action bar and header, and when the
 * arguments carry a "key" it calls fetchResult. fetchResult sends the key to the club service
 * through a cancellable callback held in cancelCallBack, which onPause marks cancelled. On a reply
 * the callback either ends the session, shows an error and returns to the club page, or leaves the
 * screen as it is, and it hides the spinner in every branch. The back tap and the error path both
 * open the same page through showPage(33, null).
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubTap30ResultFragment extends BaseFragment {
    ExpandableHeightListView listTap30Result;
    NestedScrollView nestedScrollView;
    SpinKitView progressView;
    TextView tvSubmenuHeader;
    private RetrofitCancelCallBack cancelCallBack;

    @Override
    @TargetApi(16)
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        tvSubmenuHeader.setText(R.string.club_tap30_header);
        final String userType = Application.getUserType();
        final String phoneNumber = Application.getPhoneNumber();
        final String lineId = Application.getOperatorName();
        final List<String> submenuMconnectResult = new ArrayList<>();
        // Stores this screen's name in Application so that onResume, which runs after
        // onViewCreated, reports it through trackScreen.
        Application.setRbtSelection("subClub_tap30Result_Fragment");
        nestedScrollView.setVisibility(View.VISIBLE);
        // The fragment needs an arguments Bundle here, and without a "key" string no request is
        // sent.
        if (getArguments().getString("key") != null) {
            String key = getArguments().getString("key");
            fetchResult(userType, phoneNumber, lineId, key);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_tap30_result, container, false);
        ButterKnife.inject(this, view);
        // Forces a left-to-right layout on the root whatever the device locale is.
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // cancelCallBack is null until fetchResult has run once, so a pause before any request
        // only calls super.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    public void fetchResult(final String userType, final String phoneNumber, final String lineId, final String key) {
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                // "0" means success. "-614" and "-641" both end the session with the server's
                // message. Any other code shows the message in a dialog and leaves for the club
                // page.
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        switch (decryptionResultModel.getData().getType()) {
                            case "tap30":
                                // no action for tap30 results
                                break;
                        }
                        break;
                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default: {
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        DrawerMainPageFragment.showPage(33, null);
                        break;
                    }
                }
                // Runs after every branch of the switch, including the two logout branches.
                progressView.setVisibility(View.GONE);
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                new ErrorHandle().handleError(retrofitError);
                progressView.setVisibility(View.GONE);
            }
        };
        // The user type, phone number and operator name sent here are read from Application at the
        // moment of the call.
        Application.getRestClient().getClubService().getClubPackageActivationInfo(Application.getUserType()
                , Application.getPhoneNumber(), Application.getOperatorName()
                , "5", key, cancelCallBack);
    }

    /**
     * The injector binds this to the bottom layout's click. It opens the same page as the error
     * branch in fetchResult.
     */
    void backToClub() {
        DrawerMainPageFragment.showPage(33,null);
    }
}
