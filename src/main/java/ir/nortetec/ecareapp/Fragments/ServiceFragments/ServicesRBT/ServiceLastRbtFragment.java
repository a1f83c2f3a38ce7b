/*
 * Shows a paged list of the latest RBT entries from the /getLastRbt service. onCreateView binds
 * the views, reads three tokens from Application, sets up the list with an endless-scroll listener
 * and requests the first page of ten; later pages are requested as the user scrolls. loadLastRbt
 * serves a page from Cache while it is still fresh; otherwise it calls the service and, on
 * success, caches the page and hands it to bindRbtResults, which appends rows to the shared items
 * list. onPause and onResume cancel the pending call, stop preview playback, toggle the
 * incoming-call listener and reload the first page if that load was interrupted.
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
import androidx.fragment.app.FragmentManager;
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
import ir.nortetec.ecareapp.Utils.EndlessRecyclerOnScrollListener;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceLastRbtFragment extends BaseFragment {
    SpinKitView progressView;
    RecyclerView recyclerView;
    /**
     * Both are registered only between onResume and onPause, so a ringing call stops preview
     * playback only while the screen is active.
     */
    TelephonyManager telephonyManager;
    PhoneStateListener phoneStateListener;
    private RecyclerCustomAdapter adapter;
    private List<RBTModel> rbtModels = new ArrayList<>();
    /**
     * Grows across pages and is handed to the adapter, so after the first page rows are appended
     * and the adapter is notified rather than replaced.
     */
    private List<ListItem> items;
    //callBack
    private RetrofitCancelCallBack callBack;
    /**
     * Set in onPause when the first page was still loading with no rows shown, so onResume
     * requests that page again.
     */
    private boolean reloadOnResume;
    private String authToken;
    private String userToken;
    private String deviceToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_rbt, container, false);
        ButterKnife.inject(this, rootView);
        // Read once here and reused for every page request, including those from the scroll
        // listener and from onResume.
        authToken = Application.getUserType();
        userToken = Application.getPhoneNumber();
        deviceToken = Application.getOperatorName();
        //Cast Progress
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        //add array to List
        items = new ArrayList<>();
        //init recycler
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //scroll listener
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Example: with ten rows loaded the last visible position is 9; if current_page is
                // 1, then 9 > 1 and the next request starts at "10" and asks for 10 more.
                final int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                if (lastItem > current_page)
                    loadLastRbt(authToken, userToken, String.valueOf(lastItem + 1), "10", deviceToken);
            }
        });
        //listen for incoming calls
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // PhoneStateListener
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Only the ringing state stops playback; offhook and idle leave it alone.
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    //Incoming call: stop playback
                    RecyclerCustomAdapter.stopPreview();
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {

            }
        });
        // Sets the screen name that onResume passes to trackScreen.
        Application.setRbtSelection("Service_5_1_LastRBT");
        //load data
        loadLastRbt(authToken, userToken, "0", "10", deviceToken);
        Application.setMaxCount(Integer.MAX_VALUE);
        return rootView;
    }

    public void loadLastRbt(String authToken, String userToken, final String start, final String count, String deviceToken) {
        final String url = "/getLastRbt";
        // Example: start "10" and count "10" give "start=10&count=10", so each page gets its own
        // cache key.
        String params = "start=".concat(start).concat("&count=").concat(count);
        String cacheKey = Cache.buildCacheKey(url, params);
        // When the cached entry for this page is still usable, the network is skipped and the
        // stored model is bound at once, without showing the spinner.
        if (Cache.shouldRefresh(cacheKey)) {
            //progress visible
            progressView.setVisibility(View.VISIBLE);
            //callBack
            callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel model, Response response) {
                    //progress Invisible
                    progressView.setVisibility(View.GONE);
                    // Only return code 0 binds the page and stores it in Cache, so any other
                    // result leaves nothing cached and the next request for this page goes to the
                    // network.
                    switch (model.getReturnCode()) {
                        case "0":
                            bindRbtResults(model);
                            Cache.storeDecryptionResponse(cacheKey, model);
                            break;
                        // Both -614 and -641 end the session through logoutAndRedirect with the
                        // server's message.
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(model.getMessage());
                            break;
                        // On a later page -630 ends quietly; on the first page it falls through to
                        // default and shows the message in a dialog.
                        case "-630":
                            // only reported for the first page
                            if (!start.equals("0"))
                                break;
                        default:
                            ResultDialog.showInfo(getActivity(), model.getMessage());
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    //progress Invisible
                    progressView.setVisibility(View.GONE);
                    //error message
                    new ErrorHandle().handleError(error);
                }
            };
            // callBack is assigned before the call so onPause can cancel it; handleResult and
            // handleFailure both hide the spinner.
            Application.getRestClient().getServiceApi().getLastRbt(authToken, userToken, start, count, deviceToken, callBack);
        } else
            bindRbtResults(Cache.getDecryptionResponse(cacheKey));
    }

    /**
     * Appends every RBT of the response to items as a ListItem of type "rbt". The first page of up
     * to ten rows leaves items at 11 or fewer, so a new adapter is created and attached; once a
     * later page lifts items past 11, the existing adapter is only notified.
     */
    private void bindRbtResults(DecryptionResultModel model) {
        rbtModels = model.getData().getRbtList();
        for (int i = 0; i < rbtModels.size(); i++) {
            items.add(new ListItem("rbt", rbtModels.get(i).getToneName(), rbtModels.get(i).getRbtCode(),
                    rbtModels.get(i).getSinger(), rbtModels.get(i).getPrice(), rbtModels.get(i).getDownloadUrl(), rbtModels.get(i).getCount()));
        }
        if (items.size() <= 11) {
            adapter = new RecyclerCustomAdapter(getActivity(), items, "rbt");
            recyclerView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
        if (rbtModels.get(0).getCount() != null) {
            String id = rbtModels.get(0).getCount();
            int parsedId = Integer.parseInt(id);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs only after a request has been made, and flags the pending callback as cancelled.
        if (callBack != null) {
            callBack.setCancelled(true);
            // This must be read before the spinner is hidden below; it is true only when a load
            // was in flight and no rows were shown yet.
            reloadOnResume = progressView.getVisibility() == View.VISIBLE && items.isEmpty();
            //cancel progress
            progressView.setVisibility(View.GONE);
        }
        // Playback is stopped on every pause, whether or not a request was made.
        RecyclerCustomAdapter.stopPreview();
        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        if (reloadOnResume) {
            // The flag is cleared before reloading, so a later resume does not repeat the load.
            reloadOnResume = false;
            loadLastRbt(authToken, userToken, "0", "10", deviceToken);
        }
    }

    /**
     * Click target of the floating button; passes the services_rbt_last string and the key "a6" to
     * showMessage.
     */
    void openLastRbt() {
        showMessage(R.string.services_rbt_last, "a6");
    }
}
