/*
 * Loads SMS discount packages for the current user and lists them. onCreateView binds the views,
 * creates an empty item list and calls loadSmsPackages. On return code "0", each package becomes a
 * ListItem and a RecyclerCustomAdapter of type "SmsPackage" displays them after a slide-in
 * animation. Codes "-614" and "-641" log the user out, any other code shows a dialog, and onPause
 * marks the pending callback as cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ir.nortetec.ecareapp.Models_Array.SmsPackageModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceBuySmsPackageFragment extends BaseFragment {

    SpinKitView progressView;
    RecyclerView recyclerView;

    /**
     * Created in onCreateView before the request starts, so the success handler always appends to
     * a list that is not null.
     */
    private List<ListItem> listItems;
    private RetrofitCancelCallBack callBack;
    /**
     * Starts empty and is replaced wholesale by the server's list when the request succeeds.
     */
    private List<SmsPackageModel> smsPackages = new ArrayList<>();


    private void animateListIn() {

        // Plays a 350 ms SlideInUp animation on the list and makes it visible. It runs before the
        // layout manager and adapter are set.
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void loadSmsPackages(String msisdn, String token, String operatorName) {
        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressView.setVisibility(View.GONE);
                switch (model.getReturnCode()) {
                    case "0":
                        // For example, a response with two packages adds two ListItems in server
                        // order, each tagged "SmsPackage" and carrying that package's id, name,
                        // duration and price.
                        smsPackages = model.getData().getSmsdiscountPackagesInfo();
                        for (int i = 0; i < smsPackages.size(); i++) {
                            // Items are appended rather than replacing existing ones, so the list
                            // depends on onCreateView creating a fresh one before each load.
                            listItems.add(new ListItem("SmsPackage",
                                    smsPackages.get(i).getPackageId(),
                                    smsPackages.get(i).getPackageName(),
                                    smsPackages.get(i).getPackageDuration(),
                                    smsPackages.get(i).getPackagePrice()));
                        }
                        animateListIn();
                        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(recyclerViewLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        RecyclerCustomAdapter recyclerViewadapter = new RecyclerCustomAdapter(getActivity(), listItems, "SmsPackage");
                        recyclerView.setAdapter(recyclerViewadapter);
                        break;
                    // Both codes log the user out with the server's message; any code other than
                    // these and "0" falls through to the info dialog.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                // Failures hide the spinner and pass the Retrofit error to ErrorHandle, and the
                // list stays hidden.
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getServiceApi().getSmsPackageInfo(msisdn, token, operatorName, callBack);

    }

    void showPackageInfo() {
        // Unlike the shared-data fragment, this fragment calls BaseFragment.showMessage with only
        // a title resource and a key, and passes no SimType.
        showMessage(R.string.services_sms_package, "a21");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_buy_sms_package, container, false);
        ButterKnife.inject(this, view);
        listItems = new ArrayList<>();
        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);
        // The arguments follow the same order as in the shared-data fragment: user type, phone
        // number, then operator name.
        loadSmsPackages(Application.getUserType(),
                Application.getPhoneNumber(), Application.getOperatorName());
        // Stored so that onResume, which runs after this method, reports this screen name to
        // trackScreen.
        Application.setRbtSelection("Service_7_buySmsPackage");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The spinner is hidden only when a callback exists. onCreateView always starts a request,
        // so once the view is created this check passes.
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
