/*
 * Shows a paged list of the user's club package activations and lets the user open one in a nested
 * detail fragment. onViewCreated sets up the list, header and endless-scroll listener, then asks
 * for page 1. requestGifts either fetches a page from the club service or replays it from the
 * cache, and onGiftsLoaded appends that page to items and refreshes the adapter through
 * updateList. Static fields hold the child fragment manager and header views so that the static
 * showGiftList can close the detail view from outside. onPause cancels a pending request, and
 * onResume requests the same page again.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.nortetec.ecareapp.Adapter.ClubMyGiftsAdapter;
import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.ClubPackageActivation;
import ir.nortetec.ecareapp.Models_Main.ClubPackageActivationResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.EndlessRecyclerOnScrollListener;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubMyGiftsFragment extends BaseFragment implements ClubMyGiftsAdapter.onMyGiftItemClickListener {
    /**
     * Static, so every instance shares it. It is set in onViewCreated and must be set before
     * showGiftList or onItemClick run.
     */
    private static FragmentManager childFragmentManager;
    static RelativeLayout subMenuHeaderLayout;
    static TextView subMenuHeaderText;
    static FloatingActionButton favButton;
    RecyclerView recyclerView;
    SpinKitView progressView;
    LinearLayout emptyLayout;
    private RetrofitCancelCallBack callBack;
    private List<ListItem> items;
    private ClubMyGiftsAdapter adapter;
    /**
     * Holds only the most recent page from the server and is replaced on each load; the
     * accumulated rows live in items.
     */
    private List<ClubPackageActivation> gifts = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It only advances after a page is loaded, so a cancelled
     * request is retried with the same number.
     */
    private int page = 1;
    /**
     * Total pages reported by the server, compared with page to stop further loads.
     */
    private int pageCount = 1;
    /**
     * Set in onPause when a request was still showing progress, so that onResume requests it
     * again.
     */
    private boolean requestCancelled;

    /**
     * The flag is stored under "key" and read in onCreateView to choose the layout with margin.
     */
    public static ClubMyGiftsFragment newInstance(Boolean margin) {
        Bundle args = new Bundle();
        args.putBoolean("key", margin);
        ClubMyGiftsFragment fragment = new ClubMyGiftsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onGiftsLoaded(ClubPackageActivationResultModel resultModel) {

        // For example, with totalPages 3 the first load moves page from 1 to 2. After the third
        // load page is 4, which stops onLoadMore.
        page++;
        pageCount = resultModel.getData().getTotalPages();
        gifts = resultModel.getData().getItems();

        // The empty view appears only when nothing has been loaded yet and the server returned no
        // rows. An empty later page leaves the list as it is.
        if (items.size() == 0 && gifts.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < gifts.size(); i++) {
                // Each activation becomes a row of type "packageActivationHistory", appended after
                // the rows already shown.
                items.add(new ListItem("packageActivationHistory",
                        gifts.get(i).getActivationTime(),
                        gifts.get(i).getAction(),
                        gifts.get(i).getPoints(),
                        gifts.get(i).getPaidPrice(),
                        gifts.get(i).getPackageTitle(),
                        gifts.get(i).getStatus(),
                        gifts.get(i).getUniqueIdentifier(),
                        gifts.get(i).getCategory(),
                        gifts.get(i).getSubCategory()));

            }
            updateList();
        }
    }

    /**
     * The page and size strings feed both the cache key and the request. The service call itself
     * takes the user type, phone number and operator from Application.
     */
    private void requestGifts(final String userType, final String phoneNumber, String page, String perGiftPage, String operatorType) {
        final String url = "/getClubPackageActivationHistory";
        // There is no separator between the parts. Page 2 with size 10 gives
        // "page=2perPage=10lineId=" and the line, and this string is the cache key.
        final String parameter = "page=" + page + "perPage=" + perGiftPage + "lineId=" + phoneNumber;
        final String cacheKey = Cache.buildCacheKey(url, parameter);

        // When the cached response is still fresh, no network call is made. The cached model goes
        // straight to onGiftsLoaded, so the page counter still advances.
        if (Cache.shouldRefresh(cacheKey)) {
            progressView.setVisibility(View.VISIBLE);
            callBack = new RetrofitCancelCallBack<ClubPackageActivationResultModel>() {
                @Override
                protected void handleResult(ClubPackageActivationResultModel resultModel, Response response) {
                    // The response may arrive after the fragment is detached; checking isAdded
                    // keeps the code from touching views or a missing activity at that point.
                    if (isAdded()) {
                        progressView.setVisibility(View.GONE);
                        switch (resultModel.getReturnCode()) {
                            // Only a successful response is cached, and it is cached before its
                            // rows are appended.
                            case "0":
                                Cache.storeDecryptionResponse(cacheKey, resultModel);
                                onGiftsLoaded(resultModel);
                                break;

                            // These two codes log the user out with the server's message instead
                            // of showing an error dialog.
                            case "-641":
                            case "-614":
                                Application.logoutAndRedirect(resultModel.getMessage());
                                break;
                            default:
                                ResultDialog.showError(getActivity(), resultModel.getMessage());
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
            // The callback is kept in a field so that onPause can cancel it.
            Application.getRestClient().getClubService().getClubPackageActivationHistory(Application.getUserType(), Application.getPhoneNumber(), page, perGiftPage, Application.getOperatorName(), "5", callBack);
        } else {
            onGiftsLoaded((ClubPackageActivationResultModel) Cache.getDecryptionResponse(cacheKey));
        }
    }

    private void updateList() {
        // With 10 rows per page, the first page gives at most 10 items, so a new adapter is made
        // and attached. After the second page there are up to 20 items, above 11, and the existing
        // adapter is only notified.
        if (items.size() <= 11) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new ClubMyGiftsAdapter(items, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the gift detail fragment if one is in the child container, restoring the header text
     * and showing the floating button; otherwise it does nothing. It relies on the static fields
     * set by the latest onViewCreated.
     */
    public static void showGiftList() {
        Fragment giftFragment = childFragmentManager.findFragmentById(R.id.f_layout_fragment_club_my_gift);
        if (giftFragment != null) {
            subMenuHeaderLayout.setVisibility(View.VISIBLE);
            subMenuHeaderText.setText(Application.getAppContext().getString(R.string.club_my_gifts));
            childFragmentManager.beginTransaction().remove(giftFragment).commit();
            favButton.show();
        }
    }

    /**
     * Hides the floating button and shows the chosen gift's result fragment in the child
     * container. showGiftList or a click on the header undoes this.
     */
    @Override
    public void onItemClick(ListItem giftItem) {
        favButton.hide();
        subMenuHeaderText.setText(Application.getAppContext().getString(R.string.club_my_gifts));
        childFragmentManager.beginTransaction().replace(
                R.id.f_layout_fragment_club_my_gift,
                ClubGiftResultFragment.newInstance(giftItem.getGiftId())).commit();
    }

    void openClub() {
        ClubFragment.openPage(1);
    }

    void onFavClicked() {
        showMessage(R.string.club_my_gifts, "a87");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to the layout without margin.
        boolean hasMargin = getArguments() != null && getArguments().getBoolean("key");
        ViewGroup view = (CoordinatorLayout) inflater.inflate(hasMargin ?
                R.layout.fragment_club_my_gifts_with_margin : R.layout.fragment_club_my_gifts, container, false);
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        // The floating button is also kept in the static field so that the static showGiftList can
        // show it again.
        favButton = (FloatingActionButton) view.findViewById(R.id.fab_fragment_club_my_gift);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is visible only while a request is pending, so only then is the page marked for
        // retry. The callback is marked cancelled in either case.
        if (callBack != null) {
            if (progressView.getVisibility() == View.VISIBLE) {
                requestCancelled = true;
            }
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        // Repeats the request interrupted in onPause with the current page, which did not advance
        // because that page never loaded.
        if (requestCancelled) {
            requestCancelled = false;
            requestGifts(Application.getUserType(), Application.getPhoneNumber(), String.valueOf(page), String.valueOf(10), Application.getOperatorName());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionbar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setTitle("");

        final String userType = Application.getUserType();
        final String phoneNumber = Application.getPhoneNumber();
        final String operatorName = Application.getOperatorName();
        // items must exist before the first request below, because onGiftsLoaded and updateList
        // read it.
        items = new ArrayList<>();

        FadingCircle me = new FadingCircle();
        progressView.setIndeterminateDrawable(me);

        subMenuHeaderText = (TextView) view.findViewById(R.id.tv_submenu_header_club_my_gifts);
        subMenuHeaderLayout = (RelativeLayout) view.findViewById(R.id.r_layout_sub_menu_header_club_my_gifts);
        childFragmentManager = getChildFragmentManager();
        subMenuHeaderText.setText(Application.getAppContext().getString(R.string.club_my_gifts));
        subMenuHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment gift = childFragmentManager.findFragmentById(R.id.f_layout_fragment_club_my_gift);
                Fragment myFav = getFragmentManager().findFragmentById(R.id.f_layout_my_fave);
                Fragment search = getFragmentManager().findFragmentById(R.id.f_layout_search);

                // The checks run in order. An open gift detail is closed in place. Otherwise a
                // favourites or search fragment in the parent container is closed by sending a
                // back key-down event to the activity. With none of these, club page 13 is opened.
                if (gift != null) {          //if Gift details is shown
                    subMenuHeaderText.setText(Application.getAppContext().getString(R.string.club_my_gifts));
                    childFragmentManager.beginTransaction().remove(gift).commit();
                    favButton.show();
                } else if (myFav != null) {
                    getActivity().dispatchKeyEvent(
                            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                } else if (search != null) {
                    getActivity().dispatchKeyEvent(
                            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                } else {  //show Club fragment
                    ClubFragment.openPage(13);
                }
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Loads only when the list already holds more rows than the page number passed in,
                // and only while pages remain; with pageCount 3, page 4 ends loading.
                if (layoutManager.getItemCount() > current_page) {
                    if (ClubMyGiftsFragment.this.page <= ClubMyGiftsFragment.this.pageCount) {
                        requestGifts(userType, phoneNumber, String.valueOf(ClubMyGiftsFragment.this.page), String.valueOf(10), operatorName);
                    }
                }
            }
        });
        Application.setRbtSelection("subClub_MyGifts_Fragment");
        // Requests the first page once the views and listeners are ready; page is still 1 for a
        // new fragment.
        requestGifts(userType, phoneNumber, String.valueOf(page), String.valueOf(10), operatorName);
    }
}
