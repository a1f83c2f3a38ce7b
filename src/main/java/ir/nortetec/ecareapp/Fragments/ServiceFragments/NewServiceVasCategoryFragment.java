/*
 * Lists the value-added services of one group page by page in a RecyclerView. newInstance packs a
 * header flag, a group id and a page title into the arguments. onCreateView reads these, sets up
 * the header and asks loadCategories for page "0" with size "10". loadCategories serves that first
 * page from Cache or requests it from getVasByCategoryAndStatus. Scrolling requests further pages,
 * which are appended to the shared items list. onPause cancels the request in flight, and onResume
 * reloads the first page when no list had arrived yet.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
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
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.VasGroupByCategoryAndStatusModel;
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

public class NewServiceVasCategoryFragment extends BaseFragment {

    /**
     * Captured in onCreateView so the result dialog can be shown from the callback.
     */
    private FragmentActivity activity;
    /**
     * Overwritten by each response, so it holds only the latest page's models, not the accumulated
     * list.
     */
    private List<VasGroupByCategoryAndStatusModel> vasCategories;

    SpinKitView progress;

    TextView subMenuHeader;

    RecyclerView recycler;

    RelativeLayout subMenuLayout;

    /**
     * The accumulated list shown by the adapter. It stays null until a first load succeeds, and
     * onPause uses that null to decide on a reload.
     */
    private List<ListItem> items;
    private RecyclerCustomAdapter adapter;
    /**
     * Holds only the most recent request's callback; it stays set after the request completes.
     */
    private RetrofitCancelCallBack callBack;
    /**
     * Set in onPause and consumed once in onResume.
     */
    private boolean reloadOnResume;

    /**
     * showHeader is unboxed by putBoolean, so passing null throws a NullPointerException. GROUP_ID
     * and PAGE_TITLE may be null.
     */
    public static NewServiceVasCategoryFragment newInstance(Boolean showHeader, String GROUP_ID, String PAGE_TITLE){
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);
        args.putString("GROUP_ID", GROUP_ID);
        args.putString("PAGE_TITLE", PAGE_TITLE);
        NewServiceVasCategoryFragment fragment = new NewServiceVasCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used only for a cached first page. It replaces any earlier items with a fresh list built
     * from the cached result, then installs a new adapter and layout manager.
     */
    private void showCategories(DecryptionResultModel result){
        items =new ArrayList<>();
        vasCategories = result.getData().getVasInfos();

        // Each VAS model becomes one ListItem tagged "newServiceCat", the same tag the adapter is
        // given.
        for(int i=0;i<vasCategories.size();i++)
            items.add(new ListItem("newServiceCat", vasCategories.get(i).getServiceId(),
                    vasCategories.get(i).getServiceName(),
                    vasCategories.get(i).getMoMessage(),
                    vasCategories.get(i).getType(),
                    vasCategories.get(i).getPrice(),
                    vasCategories.get(i).getShortCode(),
                    vasCategories.get(i).getDescription(),
                    vasCategories.get(i).getSubscriberStatus()));

        adapter = new RecyclerCustomAdapter(getActivity(), items, "newServiceCat");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(adapter);
        progress.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
    }

    public void loadCategories(final String userType, String phoneNumber, String operatorName, String pageNo, String pageSize, final String groupId){

        // The key is built from the endpoint path and groupId without a page number, because only
        // page "0" is ever stored or read under it.
        String cacheKey = Cache.buildCacheKey("/getVasByCategoryAndStatus", groupId);

        // Later pages always come from the server; the first page only when the cached entry needs refreshing
        if (!"0".equals(pageNo) || Cache.shouldRefresh(cacheKey)) {
            // For example, page "10" always reaches this branch, while page "0" with a cache entry
            // that needs no refresh goes to the else branch.
            progress.setVisibility(View.VISIBLE);

            // Replaces the previous callback reference, so onPause can cancel only this newest
            // request.
            callBack = new RetrofitCancelCallBack<DecryptionResultModel>(){
                @Override
                protected void handleResult(DecryptionResultModel result, Response response) {
                    progress.setVisibility(View.GONE);

                    switch (result.getReturnCode()){
                        case "0":
                            // Only first-page responses with return code "0" are stored. Other codes and
                            // failures leave the cache untouched, so the next call goes to the
                            // server again.
                            if ("0".equals(pageNo))
                                Cache.storeDecryptionResponse(cacheKey,result);
                            // Page "0", or a first load, starts a new list; otherwise the page is
                            // appended. For example, 10 items plus a 10-item response gives 20
                            // rows.
                            if ("0".equals(pageNo) || items == null)
                                items =new ArrayList<>();
                            vasCategories = result.getData().getVasInfos();
                            for(int i=0;i<vasCategories.size();i++)
                                items.add(new ListItem("newServiceCat", vasCategories.get(i).getServiceId(),
                                        vasCategories.get(i).getServiceName(),
                                        vasCategories.get(i).getMoMessage(),
                                        vasCategories.get(i).getType(),
                                        vasCategories.get(i).getPrice(),
                                        vasCategories.get(i).getShortCode(),
                                        vasCategories.get(i).getDescription(),
                                        vasCategories.get(i).getSubscriberStatus()));

                            // A new adapter over the whole list replaces the old one on every
                            // response, so all rows are rebound, not just the appended ones.
                            adapter = new RecyclerCustomAdapter(getActivity(), items, "newServiceCat");
                            recycler.setAdapter(adapter);
                            progress.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);

                            break;
                        case "-614":
                        case "-641":
                            // These two codes log the user out, passing the server's message.
                            Application.logoutAndRedirect(result.getMessage());

                            break;
                        default:
                            // Any other code shows the server message in a dialog and leaves the
                            // list unchanged.
                            ResultDialog.showInfo(activity,result.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    // Hides the spinner and hands the error to ErrorHandle. items is left as it
                    // was, so later scrolling can request the page again.
                    progress.setVisibility(View.GONE);

                    ErrorHandle errorHandle = new ErrorHandle();
                    errorHandle.handleError(error);

                }
            };

            // The response arrives later through callBack, on handleResult or handleFailure.
            Application.getRestClient().getServiceApi().getVasByCategoryAndStatus(userType, phoneNumber, operatorName,
                    pageNo, pageSize, groupId, "0", callBack);
        } else {
            DecryptionResultModel result = Cache.getDecryptionResponse(cacheKey);
            showCategories(result);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a CoordinatorLayout, or this cast throws.
        CoordinatorLayout v = (CoordinatorLayout) inflater.inflate(R.layout.fragment_new_service_vas_category, container, false);
        ButterKnife.inject(this, v);

        // getBoolean returns false for a missing key, which hides the header.
        if (Boolean.valueOf(getArguments().getBoolean("showHeader"))) {
            subMenuHeader.setText(getArguments().getString("PAGE_TITLE"));
            // Tapping the header switches the drawer to page 42.
            subMenuLayout.setOnClickListener(view -> DrawerMainPageFragment.showPage(42, null));

        } else
            subMenuLayout.setVisibility(View.GONE);

        activity = getActivity();
        // These values are read once and captured by the scroll listener, so later pages use them;
        // onResume reads fresh values instead.
        final String userType = Application.getUserType();
        final String phoneNumber = Application.getPhoneNumber();
        final String operatorName = Application.getOperatorName();

        FadingCircle fadingCircle = new FadingCircle();
        progress.setIndeterminateDrawable(fadingCircle);

        // The scroll listener keeps this same manager to read the last visible position.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());

        loadCategories(userType, phoneNumber, operatorName, "0", "10",
                getArguments().getString("GROUP_ID"));

        recycler.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The page sent is derived from the last visible position, not from current_page.
                // For example, with 10 rows, index 9 and current_page 1, pageNo "10" is requested.
                // When index is not above current_page, nothing is requested.
                int index = layoutManager.findLastVisibleItemPosition();
                if (index > current_page) {
                    loadCategories(userType, phoneNumber, operatorName, String.valueOf(index + 1)
                            , "10", getArguments().getString("GROUP_ID"));
                }
            }
        });

        // The screen name includes the page title and is read back in onResume for tracking.
        Application.setRbtSelection("NewServiceVasCategoryFragment_" +
                getArguments().getString("PAGE_TITLE"));

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment that has started a request cancels it. reloadOnResume becomes true only
        // when no list has arrived yet, so a cancelled later page is not retried.
        if (callBack != null) {
            callBack.setCancelled(true);
            reloadOnResume = items == null;
            // Hides the spinner here while the request is cancelled.
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        // The flag is cleared before reloading so a later resume does not repeat the load. The
        // reload restarts from page "0" with the current Application values.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadCategories(Application.getUserType(), Application.getPhoneNumber(),
                    Application.getOperatorName(), "0", "10", getArguments().getString("GROUP_ID"));
        }

    }
}
