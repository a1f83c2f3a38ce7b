/*
 * Shows the user's club score history: three totals plus a paged list fetched from the club
 * service, with a local text search over the rows loaded so far. onViewCreated creates the row
 * list and issues the first loadHistory. Each successful page, whether from the network or the
 * Cache, goes through applyResult, which advances currentPage, appends to allHistory and items,
 * and refreshes the adapter. Scrolling loads further pages while currentPage does not exceed
 * pageCount. search swaps a temporary filtered adapter in, clearSearch restores the main one, and
 * onPause/onResume cancel and reissue an unfinished request.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.ScoreHistory;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.EditTextUtils;
import ir.nortetec.ecareapp.Utils.EndlessRecyclerOnScrollListener;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Validation;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubScoreDetailsFragment extends BaseFragment {

    /**
     * These view fields are package-private so the view injector can assign them. They are null
     * until ButterKnife.inject runs in onCreateView.
     */
    RecyclerView recyclerView;
    SpinKitView progressView;
    ImageView searchImage;
    ImageView searchCloseImage;
    TextView positiveText;
    TextView mainText;
    TextView negativeText;
    EditText searchEdit;
    CollapsingToolbarLayout collapsingToolbar;

    private String accountNumber;
    private String lineId;
    private String clubToken;
    private RetrofitCancelCallBack cancelCallBack;
    private RecyclerCustomAdapter adapter;
    /**
     * currentHistory is the last page received and allHistory is every page received so far;
     * allHistory is the only list search reads. filteredHistory is the last non-empty search
     * result, and items holds the display rows behind the main adapter.
     */
    private List<ScoreHistory> currentHistory = new ArrayList<>();
    private List<ScoreHistory> allHistory = new ArrayList<>();
    private List<ScoreHistory> filteredHistory = new ArrayList<>();
    private List<ListItem> items;
    /**
     * currentPage is the next page to request: it starts at 1 and each applied result raises it.
     * pageCount comes from the server's totalPages.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    /**
     * requestPending is true from issuing a network request until its result or failure arrives.
     */
    private boolean requestPending;
    private boolean reloadOnResume;

    /**
     * Incrementing currentPage first means a page served from cache also advances paging. Rows are
     * appended to items, the same list the main adapter holds, so earlier rows stay. An empty page
     * still updates the totals and pageCount but leaves the list untouched.
     */
    private void applyResult(DecryptionResultModel decryptionResult) {
        currentPage++;
        positiveText.setText(EditTextUtils.formatWithCommas(decryptionResult.getData()
                .getPositive()));
        negativeText.setText(EditTextUtils.formatWithCommas(decryptionResult.getData()
                .getNegative()));
        mainText.setText(String.valueOf(EditTextUtils.formatWithCommas(decryptionResult.getData()
                .getTotalScore())));
        // Example: with totalPages 3, loads continue for currentPage 1, 2 and 3. After the third
        // result currentPage is 4, and onLoadMore stops requesting.
        pageCount = decryptionResult.getData().getTotalPages();
        currentHistory = (decryptionResult.getData()
                .getItems());
        allHistory.addAll(decryptionResult.getData()
                .getItems());
        if (currentHistory.size() > 0) {
            for (int i = 0; i < currentHistory.size(); i++) {
                items.add(new ListItem("scoreHistory",
                        currentHistory.get(i).getDescription(),
                        currentHistory.get(i).getDate(),
                        currentHistory.get(i).getScore(),
                        currentHistory.get(i).getType(),
                        currentHistory.get(i).getScoreTime(),
                        currentHistory.get(i).getDescription(),
                        currentHistory.get(i).getScoreDate()));
            }
            refreshAdapter();
        }
    }

    /**
     * The cache key covers page, perPage and line, so cached pages are kept apart for each logged
     * in user.
     */
    private void loadHistory(String accountNumber,
                             String lineId,
                             final String page,
                             final String perPage,
                             String clubToken) {
        // The parts are joined without separators. For example, page "2" and perPage "100" give
        // "page=2perPage=100lineId=" followed by the line id, under /getClubScoreHistory. A
        // different line therefore gets its own entry, while accountNumber and clubToken play no
        // part in the key.
        final String cacheKey = Cache.buildCacheKey("/getClubScoreHistory", "page=".concat(page)
                .concat("perPage=")
                .concat(perPage)
                .concat("lineId=")
                .concat(String.valueOf(lineId)));
        // The network is used, and the spinner shown, only when Cache reports the key needs
        // refreshing. Otherwise the stored response is applied at once, within this call.
        if (Cache.shouldRefresh(cacheKey)) {
            progressView.setVisibility(View.VISIBLE);
            cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResult, Response response) {
                    // Cleared before the isAdded check, so a result that arrives after detach
                    // still marks the request as finished.
                    requestPending = false;
                    if (ClubScoreDetailsFragment.this.isAdded()) {
                        switch (decryptionResult.getReturnCode()) {
                            // The response is stored only after applyResult returns, so an
                            // exception while applying leaves no cache entry.
                            case "0":
                                applyResult(decryptionResult);
                                Cache.storeDecryptionResponse(cacheKey, decryptionResult);
                                break;
                            // Return codes -614 and -641 end the session through
                            // Application.logoutAndRedirect. Any other non-zero code shows the
                            // server message in a dialog and adds no rows.
                            case "-614":
                            case "-641":
                                Application.logoutAndRedirect(decryptionResult.getMessage());
                                break;
                            default:
                                ResultDialog.showInfo(getActivity(), decryptionResult.getMessage());
                                break;
                        }
                        progressView.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    // Failures also clear requestPending, so a later pause does not schedule a
                    // reload.
                    requestPending = false;
                    progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            // Set before the call so that a pause during the request can record it for onResume.
            // The request takes user type, phone number and operator name from Application, not
            // from this method's parameters.
            requestPending = true;
            Application.getRestClient().getClubService().getClubScoreHistory(Application.getUserType(),
                    Application.getPhoneNumber(),
                    page,
                    perPage,
                    Application.getOperatorName(),
                    "5",
                    cancelCallBack);
        } else {
            applyResult(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Builds a fresh adapter for the first 100 rows, attaches it directly and makes the toolbar
     * collapsible; beyond 100, the existing adapter is notified.
     */
    private void refreshAdapter() {
        // The threshold of 100 matches the page size every caller passes. The first page of up to
        // 100 rows gets a new adapter over items. Later pages, for example 100 + 100 = 200 rows,
        // only notify the existing adapter, which already shares the items list.
        if (items.size() <= 100) {
            adapter = new RecyclerCustomAdapter(getActivity(), items, "scoreHistory");
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
            AppBarLayout.LayoutParams params =
                    (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            // Once rows exist, the toolbar scrolls with the list and stops at its collapsed
            // height.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            collapsingToolbar.setLayoutParams(params);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    void clearSearch() {
        // An empty filteredHistory is what tells onLoadMore that no search is active. Re-attaching
        // the field adapter replaces the temporary one set by search. refreshAdapter then either
        // rebuilds it (at 100 rows or fewer) or notifies it.
        filteredHistory = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        refreshAdapter();

        searchEdit.setText("");
        searchImage.setVisibility(View.VISIBLE);
        searchCloseImage.setVisibility(View.GONE);
    }

    void favClicked() {
        showMessage(R.string.score_report, "a88");
    }

    /**
     * Runs from the search icon or from the keyboard's search action. Only rows in allHistory are
     * checked, through ScoreHistory.matchesSearch, so pages not yet loaded are never searched.
     */
    void search() {
        progressView.setVisibility(View.VISIBLE);
        searchCloseImage.setVisibility(View.VISIBLE);
        searchImage.setVisibility(View.GONE);

        String str = searchEdit.getText().toString();

        // Replace the Persian yeh with the Arabic yeh before matching
        if (str.contains("\u06cc")) {
            str = str.replace("\u06cc", "\u064a");
        }

        // With empty input, nothing happens beyond the icon and spinner changes: the close icon
        // stays visible and the keyboard stays open.
        if (Validation.isTextNotEmpty(str)) {
            filteredHistory = new ArrayList<>();
            for (ScoreHistory item : allHistory) {
                if (item.matchesSearch(str)) {
                    filteredHistory.add(item);
                }
            }
            if (filteredHistory.size() > 0) {
                List<ListItem> filteredItems = new ArrayList<>();
                for (int i = 0; i < filteredHistory.size(); i++) {
                    filteredItems.add(new ListItem("scoreHistory",
                            filteredHistory.get(i).getDescription(),
                            filteredHistory.get(i).getDate(),
                            filteredHistory.get(i).getScore(),
                            filteredHistory.get(i).getType(),
                            filteredHistory.get(i).getScoreTime(),
                            filteredHistory.get(i).getDescription(),
                            filteredHistory.get(i).getScoreDate()));
                }
                // This is a local adapter that shadows the field, so the main adapter over items
                // survives for clearSearch to restore.
                RecyclerCustomAdapter adapter =
                        new RecyclerCustomAdapter(getActivity(), filteredItems, "scoreHistory");
                recyclerView.setAdapter(adapter);
            } else {
                // With no match, the icons revert and the input is cleared. filteredHistory is
                // left empty, so scrolling keeps loading pages.
                searchCloseImage.setVisibility(View.GONE);
                searchImage.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), getString(R.string.club_no_record_found), Toast.LENGTH_SHORT)
                        .show();
                searchEdit.setText("");
            }

            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
        progressView.setVisibility(View.INVISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_club_score_details,
                container,
                false);

        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pending request cancelled so its result is not applied while paused. A
        // pending request is reissued on resume.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            reloadOnResume = requestPending;
        }
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        // Both flags must hold, since requestPending stays true only if the cancelled request
        // never delivered. The page reissued is currentPage, which the cancelled request had not
        // advanced.
        if (reloadOnResume && requestPending) {
            reloadOnResume = false;
            loadHistory(accountNumber,
                    lineId,
                    String.valueOf(currentPage),
                    String.valueOf(100),
                    clubToken);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        // These three values are passed only to loadHistory; the request itself reads the same
        // Application getters.
        accountNumber = Application.getUserType();
        lineId = Application.getPhoneNumber();
        clubToken = Application.getOperatorName();

        // items must exist before the first loadHistory, because a cache hit calls applyResult at
        // once, and applyResult appends to items.
        items = new ArrayList<>();
        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // While a search result is showing, reaching the end restores the full list
                // instead of loading. Only with no active search is the next page fetched, and
                // only while currentPage does not exceed pageCount.
                if (filteredHistory.size() > 0) {
                    clearSearch();
                } else if (layoutManager.getItemCount() > page) {
                    if (currentPage <= pageCount) {
                        loadHistory(accountNumber,
                                lineId,
                                String.valueOf(currentPage),
                                String.valueOf(100),
                                clubToken);

                    }
                }
            }
        });
        loadHistory(accountNumber,
                lineId,
                String.valueOf(currentPage),
                String.valueOf(100),
                clubToken);
        // Set after the load starts; onResume, which follows onViewCreated, reports this value to
        // trackScreen.
        Application.setRbtSelection("subClub_ScoreDetails_Fragment");
    }
}
