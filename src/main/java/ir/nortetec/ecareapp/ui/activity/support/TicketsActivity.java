/*
 * Lists the user's support tickets and narrows them by a server-side search as the user types.
 * onCreate binds the views, loads the full list with a null query and attaches a
 * TicketsSearchWatcher. Each non-empty edit calls loadTickets with the text, while an emptied
 * field or the clear icon calls refreshList, which redraws the tickets field cached from the last
 * unfiltered load. Each reply reaches its observer on the main thread, and the observer drops any
 * reply whose query no longer matches the search box. Pending requests are collected in
 * disposables and released in onDestroy along with the view binding.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.TicketsResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.tickets.TicketsAdapter;

import java.util.ArrayList;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.TicketsRequest;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class TicketsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.recycler_view_tickets_activity)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_box_iv_tickets_activity)
    public ImageView emptyBoxIv;
    @BindView(R.id.empty_tickets_tv_tickets_activity)
    public TextView emptyTv;
    @BindView(R.id.loading_tickets_activity)
    public SpinKitView loading;
    @BindView(R.id.search_tickets_activity)
    public EditText search;
    @BindView(R.id.clear_input_ticket_activity)
    public ImageView clearTv;
    @BindView(R.id.search_iv_tickets_activity)
    public ImageView searchIv;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTv;

    public final TicketsAdapter adapter = new TicketsAdapter();
    /**
     * Collects every in-flight ticket request so onDestroy can cancel them all before the views
     * are unbound.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Unbinder binding;
    // full list from the unfiltered load, shown again when the search is cleared
    public ArrayList<TicketsResult.Result.Data> tickets = new ArrayList<>();
    public final String tag = TicketsActivity.class.getSimpleName();

    /**
     * Switches from loading to results by hiding the spinner and both empty-state views and
     * showing the list; callers that then find no data override this with showEmptyState.
     */
    public static void showList(TicketsActivity activity){
        activity.loading.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.emptyBoxIv.setVisibility(View.GONE);
        activity.emptyTv.setVisibility(View.GONE);
    }

    /**
     * Fetches tickets for query, or the full list when query is null, and redraws the screen when
     * the reply arrives; only the null-query load refills the tickets cache.
     */
    public final void loadTickets(String query) {
        RequestFactory repository = DataManager.getInstance().getRequestFactory();
        Single<TicketsResult> request = Single.fromCallable(new TicketsRequest(repository, query));
        Scheduler scheduler = Schedulers.io();
        // The request runs on the io scheduler inside the shared error-handling and retry helpers,
        // and its result moves back to the main thread because the observer changes views.
        Single<TicketsResult> single = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(repository, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)), scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<TicketsResult> observer = new DisposableSingleObserver<TicketsResult>() {
            @Override
            public void onError(Throwable error) {
                // Drops a stale reply: typing "a" then "ab" starts two requests, and if the one
                // for "a" finishes while the box reads "ab" it is ignored. A null query, the first
                // load, is never dropped.
                if (query != null && !query.equals(search.getText().toString()))
                    return;
                search.setEnabled(true);
                showList(TicketsActivity.this);
                // A failed full load shows the message with the phone number, while a failed
                // search shows the generic not-found text.
                if (query == null) {
                    showEmptyState();
                }else {
                    recyclerView.setVisibility(View.GONE);
                    emptyBoxIv.setVisibility(View.VISIBLE);
                    emptyTv.setVisibility(View.VISIBLE);
                    PreferenceStore.getString(TicketsActivity.this
                            , PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");
                    emptyTv.setText(getString(R.string.no_tickets_found));
                }
                error.printStackTrace();
            }

            @Override
            public void onSuccess(TicketsResult result) {
                if (query != null && !query.equals(search.getText().toString()))
                    return;
                showList(TicketsActivity.this);
                search.setEnabled(true);
                if (result.getResult().getData() == null
                        || result.getResult().getData().isEmpty()) {
                    showEmptyState();
                } else {
                    // Only the unfiltered load is cached, so search results never replace the list
                    // that refreshList restores.
                    if (query == null)
                        tickets = result.getResult().getData();
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.submitList(result.getResult().getData());
                }
            }
        };
        single.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Shows the cached full list without a new request; if that cache is empty because the first
     * load failed or returned nothing, the empty state shows instead.
     */
    public final void refreshList() {
        if (!tickets.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.submitList(tickets);
            recyclerView.setVisibility(View.VISIBLE);
            emptyBoxIv.setVisibility(View.GONE);
            emptyTv.setVisibility(View.GONE);
            PreferenceStore.getString(TicketsActivity.this
                    , PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");
        } else {
            showEmptyState();
        }
    }

    /**
     * Hides the list and shows the empty image and message; the message's "xxxx" placeholder is
     * replaced by the stored mobile number, or by an empty string when none is stored.
     */
    public final void showEmptyState(){
        recyclerView.setVisibility(View.GONE);
        emptyBoxIv.setVisibility(View.VISIBLE);
        emptyTv.setVisibility(View.VISIBLE);
        String number = PreferenceStore.getString(this
                , PreferenceStore.PreferenceKey.MOBILE_NUMBER, "");
        emptyTv.setText(getString(R.string.empty_tickets_for_number).replace("xxxx", number));
    }

    @OnClick({R.id.toolbar_back_iv, R.id.clear_input_ticket_activity})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.clear_input_ticket_activity:
                search.getText().clear();
                refreshList();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);
        // ButterKnife.bind fills the @BindView fields and click handlers through
        // TicketsActivity_ViewBinding, so the views are usable only after this line; the returned
        // Unbinder is kept for onDestroy.
        binding = ButterKnife.bind(this, getWindow().getDecorView());

        toolbarTv.setText(getString(R.string.follow_up_tickets));
        applyStatusBarColor();

        CommonUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, recyclerView);
        recyclerView.setAdapter(adapter);

        // A null query loads the full list, the only load that fills the tickets cache.
        loadTickets(null);

        search.addTextChangedListener(new TicketsSearchWatcher(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing first stops pending replies before unbind nulls the views they would touch.
        disposeSubscription(disposables);
        // Nulling binding keeps a later call from running unbind twice, which would throw
        // IllegalStateException.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    /**
     * A typed query searches on the server; an emptied field brings back the cached list. The clear
     * icon stands in for the search icon while there is text.
     */
    public static class TicketsSearchWatcher implements TextWatcher {
        private final TicketsActivity activity;

        public TicketsSearchWatcher(TicketsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            activity.clearTv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            activity.searchIv.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            // Each non-empty edit starts its own request, so typing three letters sends three; the
            // stale-reply check in loadTickets keeps only the one matching the current text.
            if (s.length() > 0) {
                activity.loadTickets(s.toString());
            } else {
                activity.refreshList();
            }
        }
    }
}
