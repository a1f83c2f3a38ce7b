/*
 * Shows the tones of one category as a paged list, using the category id passed in through
 * newInstance. onCreateView reads that id, binds the views, sets up call-state handling and
 * endless scrolling, and requests the first page. loadPage sends each search, and its callback
 * appends results to one list behind a single adapter or shows dialogs. isFirstLoad turns false on
 * the first scroll load, which limits generic error dialogs to the initial request. Pausing
 * cancels the latest request, and resuming sends the first page again only if the list was still
 * empty while loading.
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

public class ServiceCategoryRbtFragment extends BaseFragment {

    /**
     * Only the latest page's models; listItems keeps every page.
     */
    private List<RBTModel> rbtModels = new ArrayList<>();
    private String msisdn;
    private String sessionId;
    private String language;
    private RetrofitCancelCallBack callback;
    /**
     * Set in onPause only when a request was still showing the spinner and nothing had been loaded
     * yet.
     */
    private boolean reloadOnResume;
    String categoryId;
    /**
     * Set to "0" in onCreateView and not changed afterwards. Scroll loads pass their own index to
     * loadPage, so a resume always reloads the first page.
     */
    String pageIndex;
    final Boolean isEnd = false;
    /**
     * True until the first onLoadMore call; while true, unexpected return codes show a dialog.
     */
    Boolean isFirstLoad = true;
    String pageSize;
    SpinKitView progressView;
    RecyclerView recyclerView;
    private List<ListItem> listItems;
    private RecyclerCustomAdapter adapter;
    /**
     * Parsed from the first model's count on each successful page; stays unchanged when the page
     * is empty or the count is null.
     */
    int totalCount;
    TelephonyManager telephonyManager;
    PhoneStateListener phoneStateListener;


    public ServiceCategoryRbtFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the category under the "categoryId" argument key, which onCreateView reads back. The
     * fragment therefore needs arguments holding that key before its view is created.
     */
    public static ServiceCategoryRbtFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("categoryId", category);

        ServiceCategoryRbtFragment fragment = new ServiceCategoryRbtFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the spinner and sends one category search. The new callback replaces the stored one,
     * so onPause can cancel only the latest request; no pending page index is kept here.
     */
    public void loadPage(String msisdn, String sessionId, String category, final String pageIndex, String pageSize, String language) {

        progressView.setVisibility(View.VISIBLE);
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel resultModel, Response response) {
                progressView.setVisibility(View.GONE);
                switch (resultModel.getReturnCode()) {
                    case "0":
                        rbtModels = resultModel.getData().getRbtList();
                        for (int i = 0; i < rbtModels.size(); i++) {
                            listItems.add(new ListItem("rbt", rbtModels.get(i).getToneName(), rbtModels.get(i).getRbtCode()
                                    , rbtModels.get(i).getSinger(), rbtModels.get(i).getPrice(), rbtModels.get(i).getDownloadUrl(),rbtModels.get(i).getCount()));
                        }
                        // With pages of ten, the first result of 10 items is at most 11 and gets a
                        // new adapter. Later pages push the size past 11, so the existing adapter
                        // is only notified.
                        if (listItems.size() <= 11) {
                            adapter = new RecyclerCustomAdapter(getActivity(), listItems,"rbt");
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // An empty page or a null count keeps the previous totalCount.
                        if (!rbtModels.isEmpty() && rbtModels.get(0).getCount() != null) {
                            totalCount = Integer.parseInt(rbtModels.get(0).getCount());
                        }
                        break;
                    // Return codes -614 and -641 both log out and redirect with the server
                    // message.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(resultModel.getMessage());
                        break;
                    case "-630":
                        // The check uses the pageIndex argument of this call, not the field, so
                        // only a request for page "0" raises the dialog.
                        if (pageIndex.equals("0")) {
                            ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                        }
                        break;
                    default:
                        // Other codes show a dialog only before any scroll load has happened, so
                        // errors on later pages are silent.
                        if (isFirstLoad) {
                            ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                        }
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // Hiding the spinner also means a later pause sees no running request and
                // schedules no reload for this failed one.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getServiceApi().searchRbtByCategory(msisdn, sessionId, category, pageIndex, pageSize, language, callback);

    }
    /**
     * Maps the category id to a help text resource and key for BaseFragment.showMessage; any id
     * not listed here shows nothing.
     */
    void onFabClicked() {
        switch (categoryId) {
            case "20000":
                showMessage(R.string.services_rbt_occasion,"a9");
                break;
            case "30000":
                showMessage(R.string.services_rbt_pop,"a10");
                break;
            case "40000":
                showMessage(R.string.services_rbt_foreign,"a68");
                break;
            case "40100":
                showMessage(R.string.services_rbt_foreign_afghan,"a67");
                break;
            case "50000":
                showMessage(R.string.services_rbt_sport,"a11");
                break;
            case "60000":
                showMessage(R.string.services_film_music,"a12");
                break;
            case "70000":
                showMessage(R.string.services_rbt_classic,"a13");
                break;
            case "80000":
                showMessage(R.string.services_rbt_traditional,"a14");
                break;
            case "90000":
                showMessage(R.string.services_rbt_special,"a15");
                break;
            case "100000":
                showMessage(R.string.services_rbt_religious,"a16");
                break;
            case "110000":
                showMessage(R.string.services_rbt_local,"a17");
                break;
            case "120000":
                showMessage(R.string.services_rbt_childish,"a18");
                break;
            case "130000":
                showMessage(R.string.services_rbt_instrumental,"a19");
                break;
            case "140000":
                showMessage(R.string.services_rbt_poem,"a70");
                break;
            case "150000":
                showMessage(R.string.services_rbt_international,"a69");
                break;
            case "100499":
                showMessage(R.string.services_rbt_other,"a71");
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        CoordinatorLayout Layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_rbt, container, false);
        ButterKnife.inject(this, Layout);
        // The category comes only from the arguments set in newInstance; pageIndex and pageSize
        // are fixed at "0" and "10" for the first request and any resume reload.
        categoryId = getArguments().getString("categoryId");
        pageIndex = "0";
        pageSize = "10";
        // The values passed as msisdn, sessionId and language come from Application.getUserType,
        // getPhoneNumber and getOperatorName, and are reused for every search.
        msisdn = Application.getUserType();
        sessionId = Application.getPhoneNumber();
        language = Application.getOperatorName();

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        listItems = new ArrayList<>();

        // The listener is created here but registered only in onResume, so no call-state events
        // arrive before the fragment resumes.
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    RecyclerCustomAdapter.stopPreview();
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Cleared on every scroll-triggered attempt, even when the condition below sends
                // no request.
                isFirstLoad = false;
                int pos = layoutManager.findLastVisibleItemPosition();
                // Requests the page at the last visible position plus one, but only when that
                // position exceeds current_page and the category id is non-empty. For example,
                // position 9 with current_page 1 requests page "10".
                if (pos > current_page&&categoryId != null &&!categoryId.equals("")) {
                    loadPage(msisdn, sessionId, categoryId, String.valueOf(pos + 1), pageSize, language);
                }
            }

        });

        // The category id is appended to the tracking label, so onResume reports each category
        // under its own name.
        Application.setRbtSelection("Service_Category_rbt" + categoryId);
        loadPage(msisdn, sessionId, categoryId, pageIndex, pageSize, language);
        Application.setMaxCount(Integer.MAX_VALUE);
        return Layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callback != null) {
            callback.setCancelled(true);
            // Evaluated before the spinner is hidden on the next line, because its visibility is
            // the only sign that a request is still running. A reload is wanted only if that
            // request would fill an empty list.
            reloadOnResume = progressView.getVisibility() == View.VISIBLE && listItems.isEmpty();
            progressView.setVisibility(View.GONE);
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
        if (reloadOnResume) {
            reloadOnResume = false;
            // Sends page "0" again from the pageIndex field with the same category and size. The
            // flag is cleared first, so one pause causes at most one reload.
            loadPage(msisdn, sessionId, categoryId, pageIndex, pageSize, language);
        }
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }
}
