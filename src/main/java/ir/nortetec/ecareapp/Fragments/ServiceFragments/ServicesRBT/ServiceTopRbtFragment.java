/*
 * Shows a list of top ring-back tones in a recycler, loaded from the service API or from a
 * response cache. onCreateView binds the views, sets up the list and a call-state listener, then
 * starts the first load. loadTopRbt either sends a cancellable request whose callback fills the
 * list, or reuses the cached response. onPause cancels an in-flight request and flags a reload
 * that onResume performs. The two methods also register and unregister the call-state listener, so
 * tone previews stop when the phone rings.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.RBTModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceTopRbtFragment extends BaseFragment {
    private List<RBTModel> rbtModels = new ArrayList<>();
    private List<ListItem> listItems;
    /**
     * Non-null only while a request is in flight: both callbacks clear it on result or failure,
     * and onPause uses it to tell whether there is anything to cancel.
     */
    private RetrofitCancelCallBack cancelCallBack;
    /**
     * Set when onPause cancels a pending request so that onResume requests the list again; cleared
     * before the reload so it happens once.
     */
    private boolean reloadTopRbt;
    SpinKitView progress_top_rbt;
    RecyclerView recycler_top_rbt;
    TelephonyManager telephonyManager;
    PhoneStateListener phoneStateListener;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflater.inflate(
                R.layout.fragment_service_rbt, container, false);
        // Must run before the views below are touched, since it fills progress_top_rbt and
        // recycler_top_rbt.
        ButterKnife.inject(this, coordinatorLayout);
        FadingCircle fadingCircle = new FadingCircle();
        progress_top_rbt.setIndeterminateDrawable(fadingCircle);
        listItems = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_top_rbt.setLayoutManager(linearLayoutManager);
        recycler_top_rbt.setItemAnimator(new DefaultItemAnimator());
        telephonyManager =
                (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Stops any playing tone preview when an incoming call starts ringing. It is registered in
        // onResume and removed in onPause, so it listens only while the fragment is resumed.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    RecyclerCustomAdapter.stopPreview();
                }
                super.onCallStateChanged(state, incomingNumber);

            }
        };
        Application.setRbtSelection("Service_5_2_TopRBT");
        String userType = Application.getUserType();
        String msidn = Application.getPhoneNumber();
        String ce = Application.getOperatorName();
        reloadTopRbt = false;
        loadTopRbt(userType, msidn, ce);
        Application.setMaxCount(Integer.MAX_VALUE);
        return coordinatorLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending request is marked cancelled and forgotten, the spinner is hidden, and
        // reloadTopRbt makes onResume request the list again.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progress_top_rbt.setVisibility(View.GONE);
            cancelCallBack = null;
            reloadTopRbt = true;
        }
        // The null check covers the case where the telephony service lookup returned null.
        RecyclerCustomAdapter.stopPreview();
        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        if (reloadTopRbt) {
            reloadTopRbt = false;
            loadTopRbt(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        }
        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    void openTopRbtPage() {
        showMessage(R.string.services_rbt_top, "a7");

    }

    /**
     * Uses the cache key for this endpoint to choose between a network request and the cached
     * response. On a network result, return code 0 shows and caches the list, while -614 and -641
     * log the user out with the server message. Any other code shows the message in a dialog
     * without caching. Failures go to ErrorHandle. Both callbacks first clear cancelCallBack and
     * hide the spinner.
     */
    public void loadTopRbt(String userType, String msidn, String ce) {
        String cacheKey = Cache.buildCacheKey("/getTopRbt", "");
        if (Cache.shouldRefresh(cacheKey)) {
            progress_top_rbt.setVisibility(View.VISIBLE);
            cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                    ServiceTopRbtFragment.this.cancelCallBack = null;
                    progress_top_rbt.setVisibility(View.GONE);
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            showRbtModels(decryptionResultModel);
                            Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                            return;
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            return;
                        default:
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    ServiceTopRbtFragment.this.cancelCallBack = null;
                    progress_top_rbt.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            // The callback object is kept in cancelCallBack so that onPause can cancel this call.
            Application.getRestClient().getServiceApi().getTopRbt(userType, msidn, ce, cancelCallBack);
        } else {
            // Relies on the cache holding a response whenever shouldRefresh reports that no
            // refresh is needed.
            DecryptionResultModel decryptionResultModel = Cache.getDecryptionResponse(cacheKey);
            showRbtModels(decryptionResultModel);
        }
    }

    /**
     * Appends one ListItem per tone, typed "rbt", to listItems and attaches a new adapter over it.
     * An empty tone list yields an empty adapter.
     */
    private void showRbtModels(DecryptionResultModel decryptionResultModel) {
        rbtModels = decryptionResultModel.getData().getRbtList();
        for (int i = 0; i < rbtModels.size(); i++) {
            listItems.add(new ListItem("rbt", rbtModels.get(i).getToneName(), rbtModels.get(i).getRbtCode(), rbtModels.get(i).getSinger(), rbtModels.get(i).getPrice(), rbtModels.get(i).getDownloadUrl(), rbtModels.get(i).getCount()));
        }
        recycler_top_rbt.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "rbt"));
    }
}
