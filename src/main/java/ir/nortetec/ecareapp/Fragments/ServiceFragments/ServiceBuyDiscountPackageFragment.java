/*
 * Shows the discount packages for the current line in a scrolling list. onCreateView binds the
 * views, creates the item list and calls requestDiscountPackages. That method either reads a
 * cached reply or fetches one from the service API, caching it on success, and both paths end in
 * showDiscountPackages, which turns each package into a list row and attaches the adapter. Pausing
 * flags any pending request as cancelled, and the floating button calls showMessage with a fixed
 * string resource, code and the postpaid SIM type.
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
import ir.nortetec.ecareapp.Fragments.IPostPaidPage;
import ir.nortetec.ecareapp.Models_Array.DiscountPackageInfoModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceBuyDiscountPackageFragment extends BaseFragment implements IPostPaidPage {

    SpinKitView progressView;
    RecyclerView recyclerView;
    private List<ListItem> listItems;
    /**
     * Lets onPause flag an in-flight request as cancelled; it stays null when the reply came from
     * the cache.
     */
    private RetrofitCancelCallBack cancelCallBack;
    private List<DiscountPackageInfoModel> discountPackages = new ArrayList<>();

    /**
     * Needs listItems to exist, so it must run after onCreateView has created it. Rows are
     * appended, and each package yields one DiscountPackageInfo row carrying its id, name,
     * definition, duration and price.
     */
    private void showDiscountPackages(DecryptionResultModel model) {
        discountPackages = model.getData().getCallDiscountPackagesInfo();

        for (int index = 0; index < discountPackages.size(); index++) {
            listItems.add(new ListItem("DiscountPackageInfo", discountPackages.get(index).getPackageId(),
                    discountPackages.get(index).getPackageName(), discountPackages.get(index).getPackageDefinition(),
                    discountPackages.get(index).getPackageDuration(), discountPackages.get(index).getPackagePrice()));

        }
        showRecyclerWithAnimation();

        // A fresh vertical layout manager and adapter are set on each call, so the adapter wraps
        // the current listItems.
        LinearLayoutManager linearLayoutManagerRegistrationRequestItem = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManagerRegistrationRequestItem);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "DiscountPackageInfo"));
    }

    private void showRecyclerWithAnimation() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public  void requestDiscountPackages(String userType, String phoneNumber, String operatorName) {
        // The key is built from constants only, not from the user type, phone number or operator
        // passed in.
        String cacheKEY = Cache.buildCacheKey("/getDiscountPackageInfo", "");
        // The network is called only when the cache reports the entry needs refreshing; otherwise
        // the stored reply is shown with no spinner.
        if (Cache.shouldRefresh(cacheKEY)) {
            progressView.setVisibility(View.VISIBLE);

            cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel models, Response response) {
                    progressView.setVisibility(View.GONE);

                    // Code 0 is success: the list is shown first and the reply is then cached.
                    switch (models.getReturnCode()) {
                        case "0":
                            showDiscountPackages(models);
                            Cache.storeDecryptionResponse(cacheKEY, models);
                            break;
                        // These two codes end the session through logoutAndRedirect with the
                        // server message; any other code is shown in an info dialog.
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(models.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), models.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    progressView.setVisibility(View.GONE);

                    ErrorHandle errorHandle = new ErrorHandle();
                    errorHandle.handleError(error);
                }
            };
            Application.getRestClient().getServiceApi().getDiscountPackageInfo(userType, phoneNumber, operatorName, cancelCallBack);
        } else {
            showDiscountPackages(Cache.getDecryptionResponse(cacheKEY));
        }
    }

    void onBuyClick() {
        showMessage(R.string.conversation_discount_designs, "a22", SimType.POST_PAID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(
                R.layout.fragment_service_buy_discount_package, container, false);
        // Binding must come first because progressView and recyclerView are null until inject
        // fills them.
        ButterKnife.inject(this, view);

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        // Created before the request because showDiscountPackages appends to it at once when the
        // reply is cached.
        listItems = new ArrayList<ListItem>();

        Application.setRbtSelection("Service_8_buyDiscountPackage");

        requestDiscountPackages(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment that started a network request has a callback to flag; the spinner is
        // hidden too so it is not left spinning.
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
}
