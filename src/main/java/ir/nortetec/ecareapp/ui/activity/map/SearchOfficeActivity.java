/*
 * Lets the user type a place query and hands the chosen result back to the calling screen. Each
 * edit of three or more characters cancels the previous request, puts the screen in its loading
 * state and starts a new search through the shared search repository. OfficeSearchObserver then
 * swaps the loading view for either the result list or the empty-state views. Picking a row comes
 * back through onAclSelected, which returns the result to the caller and closes the screen. The
 * centre location from the starting intent is only passed on to the list adapter.
 */
package ir.nortetec.ecareapp.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.model.LatLng;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.SearchRepository;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.office_around_me.SearchOfficeResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.search_adapter.SearchAddressAdapter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchOfficeActivity extends BaseActivity implements TextWatcher, AclSelectionListener, View.OnClickListener {

    @BindView(R.id.search_et_search_office_activity)
    public EditText searchEt;
    @BindView(R.id.rv_search_office_activity)
    public RecyclerView recyclerView;
    @BindView(R.id.loading_search_office_activity)
    public SpinKitView loading;
    @BindView(R.id.not_found_tv_search_office_activity)
    public TextView notFoundTv;
    @BindView(R.id.empty_iv_search_office_activity)
    public ImageView emptyIv;


    /**
     * Replaced with a fresh instance on every search, so disposing it cancels only the request in
     * flight; onDestroy disposes whichever instance is current.
     */
    public CompositeDisposable searchDisposable = new CompositeDisposable();
    public SearchAddressAdapter searchAdapter;
    public static final String TAG22 = SearchOfficeActivity.class.getSimpleName();
    /**
     * Read from the "center_location" extra in onCreate and null when that extra is absent; handed
     * to SearchAddressAdapter with each result list.
     */
    public LatLng centerLocation;


    @Override
    public void onAclSelected(Object item) {
        // The cast throws ClassCastException if a listener passes anything other than a
        // SearchOfficeResult.
        SearchOfficeResult onlineSearchResult = (SearchOfficeResult) item;
        Intent i = new Intent();
        // The caller reads the picked item from the "search_result_obj" extra; putExtra accepts it
        // only because SearchOfficeResult is Parcelable or Serializable.
        i.putExtra("search_result_obj", onlineSearchResult);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shorter text starts no request and leaves the screen as it was, so typing "ab" does
        // nothing while "abc" starts a search.
        if (s.length() >= 3) {
            recyclerView.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            emptyIv.setVisibility(View.GONE);
            notFoundTv.setVisibility(View.GONE);
            String query = s.toString();
            // Disposing the old container cancels the previous observer, so a slower earlier reply
            // can't overwrite the list for the newer query.
            searchDisposable.dispose();
            searchDisposable = null;
            searchDisposable = new CompositeDisposable();
            DataManager.getInstance();
            // The repository is created on the first search and kept in a static field of
            // DataManager for later searches.
            if (DataManager.searchRepository == null) {
                DataManager.searchRepository = new SearchRepository();
            }
            // The query text is the only argument that changes between calls; the others,
            // including the comma-joined four-number string, are the same every time. The raw
            // request is wrapped by CommonUtils.retryWithDelay with 2 and 2000 before any
            // scheduler is applied.
            Single<List<SearchOfficeResult>> request = CommonUtils.retryWithDelay(2, 2000,
                    DataManager.searchRepository.searchApi.getOfficesFromAcl
                            ("cross-site",
                            "no-cors",
                            "json",
                            query,
                            "persian",
                            "48.71887" + "," + "36.61553" + "," + "54.78882" + "," + "34.37971"));
            Scheduler io = Schedulers.io();
            // The network call is subscribed on the io scheduler, and CommonUtils.applySchedulers
            // also receives io.
            Single<List<SearchOfficeResult>> single = CommonUtils.applySchedulers(request.subscribeOn(io), io);
            OfficeSearchObserver observer = new OfficeSearchObserver(this);
            single.subscribe(observer);
            // Adding the observer lets the next search or onDestroy cancel it.
            searchDisposable.add(observer);
        }
    }

    @OnClick({R.id.back_iv_search_office_activity})
    @Override
    public void onClick(View v) {
        // The click is logged with the view's resource entry name before it is handled.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()),
                SearchOfficeActivity.class.getSimpleName()));
        switch (v.getId()) {
            case R.id.back_iv_search_office_activity:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_office);
        ButterKnife.bind(this);
        // Registered after ButterKnife.bind because searchEt is null until binding assigns it.
        searchEt.addTextChangedListener(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        applyStatusBarColor();
        searchEt.requestFocus();
        if (getIntent()!=null)
            centerLocation = getIntent().getParcelableExtra("center_location");
    }


    /**
     * Shows the found places, nearest-first as the server sends them, or the empty state when none
     * matched; a failed search shows its error.
     */
    public static class OfficeSearchObserver extends DisposableSingleObserver<List<SearchOfficeResult>> {
        public final SearchOfficeActivity activity;

        public OfficeSearchObserver(SearchOfficeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(List<SearchOfficeResult> results) {
            activity.loading.setVisibility(View.GONE);
            // An empty list keeps the recycler hidden, as afterTextChanged left it, and shows the
            // not-found views instead.
            if (results.isEmpty()) {
                activity.emptyIv.setVisibility(View.VISIBLE);
                activity.notFoundTv.setVisibility(View.VISIBLE);
                return;
            }
            // A new adapter over a copy of the results is built for each search instead of
            // updating the old one; the activity is passed as the selection listener, which leads
            // back to onAclSelected.
            activity.searchAdapter = new SearchAddressAdapter(new ArrayList<>(results), activity, activity.centerLocation);
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.recyclerView.setAdapter(activity.searchAdapter);
            activity.recyclerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(Throwable e) {
            // The recycler stays hidden after an error, so the screen shows only the error
            // message.
            activity.loading.setVisibility(View.GONE);
            activity.showErrorMessage(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription(searchDisposable);
    }


}
