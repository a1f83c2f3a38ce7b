/*
 * Shows a paged list of tones, each with name, code, singer, price, download URL and count,
 * fetched from the service API. Every page is appended to one list behind a single RecyclerView
 * adapter. onCreateView binds the views, reads the request values from Application, installs an
 * endless-scroll listener and requests page "0". loadPage sends each request, and its callback
 * turns the result into list items or dialogs. The pending page index, the reload flag and the
 * stored callback carry a request across onPause and onResume, so a request cut short by a pause
 * is sent again. A phone-state listener, registered only between onResume and onPause, stops any
 * preview when a call rings.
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
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.EndlessRecyclerOnScrollListener;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceAllFragment extends BaseFragment {

    /**
     * Holds only the latest page's models and is replaced on each success, while listItems
     * accumulates every page.
     */
    private List<RBTModel> rbtModels = new ArrayList<>();
    private String msisdn;
    private String sessionId;
    private String language;
    private RetrofitCancelCallBack callback;
    /**
     * Page index of the request in flight, or null once its result or failure has arrived; onPause
     * reads it to decide whether to reload.
     */
    private String pendingPageIndex;
    private boolean reloadOnResume;
    TelephonyManager telephonyManager;
    private List<ListItem> listItems;
    PhoneStateListener phoneStateListener;
    SpinKitView progressView;
    RecyclerView recyclerView;
    private RecyclerCustomAdapter adapter;
    int totalCount;


    public ServiceAllFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the spinner, records pageIndex as pending and sends one request. The new callback
     * replaces the stored one, so onPause can cancel only the latest request.
     */
    public void loadPage(String msisdn, String sessionId, final String pageIndex, String pageSize, String language) {

        progressView.setVisibility(View.VISIBLE);
        pendingPageIndex = pageIndex;
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel resultModel, Response response) {
                // Clearing the pending page first marks it as delivered, so a later pause will not
                // schedule a reload of it.
                pendingPageIndex = null;
                progressView.setVisibility(View.GONE);
                switch (resultModel.getReturnCode()) {
                    case "0":
                        rbtModels = resultModel.getData().getRbtList();
                        for (int i = 0; i < rbtModels.size(); i++) {
                            listItems.add(new ListItem("rbt", rbtModels.get(i).getToneName(), rbtModels.get(i).getRbtCode()
                                    , rbtModels.get(i).getSinger(), rbtModels.get(i).getPrice(), rbtModels.get(i).getDownloadUrl(),rbtModels.get(i).getCount()));
                        }
                        // With pages of ten, the first result leaves listItems at 10, which is at
                        // most 11, so a new adapter is created and attached. A second page brings
                        // the list to 20, so the existing adapter is only notified.
                        if (listItems.size() <= 11) {
                            adapter = new RecyclerCustomAdapter(getActivity(), listItems,"rbt");
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // The count is read from the first model of the page; an empty page or a
                        // null count keeps the previous totalCount.
                        if (!rbtModels.isEmpty() && rbtModels.get(0).getCount() != null) {
                            totalCount = Integer.parseInt(rbtModels.get(0).getCount());
                        }
                        break;
                    // Return codes -614 and -641 both log the user out and redirect with the
                    // server message.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(resultModel.getMessage());
                        break;
                    case "-630":
                        // For -630 a dialog appears only when this request was for page "0", so
                        // scroll loads that return this code stay silent.
                        if (pageIndex.equals("0")) {
                            ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                        }
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // Failure also clears the pending page, so a failed request is not sent again on
                // resume.
                pendingPageIndex = null;
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getServiceApi().getAllRbt(msisdn, sessionId, pageIndex, pageSize, language, callback);

    }
    void onFabClicked() {
        showMessage(R.string.services_rbt_all,"a8");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        CoordinatorLayout Layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_rbt, container, false);

        // Must run before progressView or recyclerView are used, since both stay null until
        // injection fills them.
        ButterKnife.inject(this, Layout);

        // The values passed as msisdn, sessionId and language come from Application.getUserType,
        // getPhoneNumber and getOperatorName in that order, and are reused for every page request.
        msisdn = Application.getUserType();
        sessionId = Application.getPhoneNumber();
        language = Application.getOperatorName();

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        // Must exist before the first loadPage call below, because the callback appends to it.
        listItems = new ArrayList<>();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The next page index is the last visible position plus one, not current_page. For
                // example, with position 9 visible and current_page 1, page "10" is requested;
                // nothing loads unless the position exceeds current_page.
                int pos = layoutManager.findLastVisibleItemPosition();
                if (pos > current_page) {
                    loadPage(msisdn, sessionId, String.valueOf(pos + 1), "10", language);
                }
            }

        });

        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Only the ringing state stops the preview; every state is still passed to the
                // base class.
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    RecyclerCustomAdapter.stopPreview();
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        // onResume reports this label through trackScreen. It lives on Application, so whichever
        // fragment set it last decides what is tracked.
        Application.setRbtSelection("Service_5_3_All");
        loadPage(msisdn, sessionId, "0", "10", language);
        Application.setMaxCount(Integer.MAX_VALUE);
        return Layout;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Marks the latest request cancelled and hides the spinner. A reload is scheduled only if
        // that request had not yet delivered a result or failure.
        if (callback != null) {
            callback.setCancelled(true);
            progressView.setVisibility(View.GONE);
            reloadOnResume = pendingPageIndex != null;
        }
        // The preview stops on every pause, and call-state listening ends to match the
        // registration in onResume.
        RecyclerCustomAdapter.stopPreview();

        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Application.trackScreen(Application.rbtSelection);
        // Sends the interrupted page again using the saved pendingPageIndex. The flag is cleared
        // first, so one pause causes at most one reload.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadPage(msisdn, sessionId, pendingPageIndex, "10", language);
        }
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }
}
