/*
 * Shows the subscriber's data-package activation history as a list. onCreateView injects the
 * views, gives the spinner a FadingCircle drawable and starts loadActivationHistory. That
 * request's callback reads the return code and then fills the RecyclerView, logs the user out or
 * shows an info dialog. onPause marks the pending callback cancelled and hides the spinner. The
 * floating button only shows a help message.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.DataPackageActivationModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceDataPackageActivationHistoryFragment extends BaseFragment {
    /**
     * Package-visible so the view injector can assign them; they are null before
     * ButterKnife.inject and again after reset.
     */
    SpinKitView progressView;
    LinearLayout listLayout;
    RecyclerView recyclerView;
    /**
     * Replaced wholesale by the list from a successful response; the initial empty list is just a
     * placeholder until then.
     */
    private List<DataPackageActivationModel> activationModels = new ArrayList<>();
    private List<ListItem> activationItems;
    /**
     * Keeps the latest request's callback so onPause can cancel it; it is null until the first
     * load starts.
     */
    private RetrofitCancelCallBack cancelCallBack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_data_package_activation_history, container, false);
        // Must run before progressView is used, because the injector is what assigns it.
        ButterKnife.inject(this, view);
        SpinKitView spinKitView = progressView;
        FadingCircle fadingCircle = new FadingCircle();
        spinKitView.setIndeterminateDrawable(fadingCircle);
        // The request starts once per view creation, not in onResume. The three Application values
        // are passed in order as msisdn, customerId and token.
        loadActivationHistory(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        Application.setRbtSelection("Service_27_dataPackageActivationHistory");
        return view;
    }

    /**
     * Plays a 350 ms slide-up on the list container and makes it visible; it is called only on
     * return code "0".
     */
    private void showListLayout() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(listLayout);
        listLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null only when no request has been made yet.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Shows the spinner, builds a cancellable callback and hands it to the service API. Both the
     * success and failure paths hide the spinner before doing anything else.
     */
    public void loadActivationHistory(final String msisdn, final String customerId, final String token) {
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                String returnCode = decryptionResultModel.getReturnCode();
                // 65535 is the largest char value and matches none of the second switch's cases,
                // so any return code the first switch does not recognise reaches the default
                // branch.
                char c = 65535;
                // The case labels are String.hashCode values, and each equals check confirms the
                // match because different strings can share a hash. Example: "-614" hashes to
                // 1394060, passes equals and sets c to 1.
                switch (returnCode.hashCode()) {
                    case 48:
                        if (returnCode.equals("0")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 1394060:
                        if (returnCode.equals("-614")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1394150:
                        if (returnCode.equals("-641")) {
                            c = 2;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        showListLayout();
                        activationModels = decryptionResultModel.getData().getDataPackageActivationInfoList();
                        activationItems = new ArrayList<ListItem>();
                        // Each model becomes one ListItem tagged "dataPackageActivation", carrying
                        // package name, activation date, end date, status, used traffic and cost
                        // in that order. An empty list yields an adapter with no rows.
                        for (int i = 0; i < activationModels.size(); i++) {
                            activationItems.add(new ListItem("dataPackageActivation", activationModels.get(i).getPackageName(), activationModels.get(i).getActivationDate(), activationModels.get(i).getEndDate(), activationModels.get(i).getStatus(), activationModels.get(i).getUsedTraffic(), activationModels.get(i).getCost()));
                        }
                        // A fresh layout manager, item animator and adapter are set on every
                        // successful response, replacing any earlier ones.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), activationItems, "dataPackageActivation"));
                        break;
                    case 1:
                    case 2:
                        // Codes "-614" and "-641" both end the session with the server's message.
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        // Any code other than "0", "-614" and "-641" shows the server message in
                        // an info dialog.
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                // After hiding the spinner, the RetrofitError is handed to a new ErrorHandle.
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getServiceApi().getDataPackageActivationReport(msisdn, customerId, token, cancelCallBack);
    }

    void openActivationHistory() {
        // Shows this screen's help message from the given string resource and key through
        // BaseFragment.showMessage.
        showMessage(R.string.services_notrino_activation_history, "a36");
    }
}
