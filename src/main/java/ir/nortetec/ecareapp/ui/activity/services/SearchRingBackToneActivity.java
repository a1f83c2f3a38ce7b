/*
 * Lets the user search ring-back tones by typing, with a grid of top tone titles shown while the
 * box is empty. onCreate fetches the tone configuration off the main thread and fills the grid.
 * Each non-empty edit hides the grid, shows the spinner and starts a timer of searchDelayMs. When
 * the timer fires, the current text is answered from the per-query caches or sent to searchRbt,
 * and showResults turns the hits into RingBackToneModel rows in the RecyclerView. Clearing the
 * text cancels the pending timer and request and brings the grid back. Tapping a row opens the
 * details screen, and an OK result from it is passed on to this activity's caller.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.RingBackToneModel;
import ir.nortetec.ecareapp.data.model.operator_service.RbtSearchResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.rbt.SearchRbtAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import android.widget.ArrayAdapter;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.operator_service.RbtConfigResult;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.data.api.RetryWithDelayHttpOrConnectionIssue;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class SearchRingBackToneActivity extends BaseActivity implements AclSelectionListener, TextWatcher {

    public static final String TAG = SearchRingBackToneActivity.class.getName();

    @BindView(R.id.ring_back_tone_gridview_search_ring_back_tone_activity)
    public GridView gridView;
    @BindView(R.id.search_input_et_search_ring_back_tone_activity)
    public EditText searchInput;
    @BindView(R.id.clear_search_text_iv_search_ring_back_tone_activity)
    public ImageView clearTextIv;
    @BindView(R.id.result_not_found_tv_search_ring_back_tone_activity)
    public TextView notFoundTv;
    @BindView(R.id.search_results_rv_search_ring_back_tone_activity)
    public RecyclerView searchResultRv;
    @BindView(R.id.rbt_loading_kit_search_ring_back_tone_activity)
    public SpinKitView rbtLoadingKit;

    public Unbinder unbinder;
    public SearchRbtAdapter adapter;
    /**
     * Wait after a keystroke before a search runs; also the threshold against which the time since
     * the previous keystroke is compared.
     */
    public int searchDelayMs = 2000;
    /**
     * Epoch milliseconds of the last non-empty edit, set after its timer is scheduled. Starting at
     * 0 makes the first keystroke's difference huge, so nothing is cancelled then.
     */
    public long lastSearchTime = 0;
    public String searchCode;
    /**
     * Replaced in onCreate by the intent extra, which can be null; compared with a tone's download
     * URL in onAclSelected.
     */
    public String activeRbtCode = "";
    /**
     * Maps a query to its hit count as text; only containsKey is read, as the cache-hit test.
     * songCache holds the matching list, and onNext writes both together.
     */
    public Map<String, String> resultCache = new HashMap<>();
    private final Map<String, List<RbtSearchResult.Result.RbtInfo>> songCache = new HashMap<>();
    /**
     * A disposed CompositeDisposable disposes anything added to it later, so each of these groups
     * is replaced by a fresh one right after being disposed, before it is used again.
     */
    public CompositeDisposable requestDisposables = new CompositeDisposable();
    public CompositeDisposable textDisposables = new CompositeDisposable();
    public CompositeDisposable debounceDisposables = new CompositeDisposable();
    public CompositeDisposable initDisposables = new CompositeDisposable();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_ring_back_tone);

        applyStatusBarColor();
        // Fields are bound against the decor view; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        if (getIntent() != null)
            activeRbtCode = getIntent().getStringExtra("active_rbt_code");
        clearTextIv.setOnClickListener(v -> searchInput.setText(""));
        searchInput.requestFocus();
        searchInput.addTextChangedListener(this);
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        Scheduler backgroundScheduler = Schedulers.io();
        // The blocking config call runs inside fromCallable on the io scheduler. The last
        // observeOn puts the observer's callbacks on the main thread, since both of them touch
        // views.
        Single request = CommonUtils.handleErrorsOn(requestFactory,
                Single.fromCallable(() -> requestFactory.apiService.getRbtConfig().blockingGet())
                        .subscribeOn(backgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread()), backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread());
        // the grid shows the top tones' titles until something is typed
        DisposableSingleObserver<RbtConfigResult> initObserver = new DisposableSingleObserver<RbtConfigResult>() {
            @Override
            public void onSuccess(RbtConfigResult result) {
                rbtLoadingKit.setVisibility(View.GONE);
                ArrayList<String> titles = new ArrayList<>();
                // Titles keep the order of the top list from the config response.
                for (RbtSearchResult.Result.RbtInfo tone : result.getResult().getData().getTop()) titles.add(tone.getTitle());
                gridView.setAdapter(new ArrayAdapter<>(SearchRingBackToneActivity.this, android.R.layout.simple_list_item_1, titles));
            }

            @Override
            public void onError(Throwable e) {
                rbtLoadingKit.setVisibility(View.GONE);
                showErrorMessage(e);
            }
        };
        request.subscribe(initObserver);
        // Tracked so onDestroy can cancel a config load still in flight.
        initDisposables.add(initObserver);
    }

    @Override
    public void onAclSelected(final Object o) {
        // The cast holds because showResults builds the adapter from RingBackToneModel items and
        // routes its clicks here.
        RingBackToneModel rbt = (RingBackToneModel) o;
        Intent intent = new Intent(this, RingBackToneDetailsActivity.class);
        intent.putExtra("rbt_obj", rbt);
        // activeRbtCode holds the active tone's download URL. A null or empty activeRbtCode never
        // matches.
        boolean isActive = activeRbtCode != null && !activeRbtCode.isEmpty() && activeRbtCode.equals(rbt.getDownloadUrl());
        intent.putExtra("is_active", isActive);
        intent.putExtra("active_rbt_code", activeRbtCode);
        // Request code 1000; onActivityResult checks only the result code.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }


    @Override
    public void afterTextChanged(final Editable editable) {
        // Both other TextWatcher callbacks are empty, so all search handling happens here, after
        // the edit is applied.
        String text = editable.toString();
        notFoundTv.setVisibility(View.GONE);
        if (text.length() > 0) {
            clearTextIv.setVisibility(View.VISIBLE);
            clearTextIv.setEnabled(true);
            gridView.setVisibility(View.GONE);

            textDisposables.dispose();
            textDisposables = new CompositeDisposable();
            notFoundTv.setVisibility(View.GONE);
            rbtLoadingKit.setVisibility(View.VISIBLE);
            long textChangeTime = System.currentTimeMillis();
            // Example: keystrokes at 10,000 and 11,200 ms give a difference of 1,200, below 2,000.
            // The first timer is disposed, and only the second one fires, at 13,200.
            long timeDiff = textChangeTime - lastSearchTime;

            // typing again within the delay cancels the pending search
            if (timeDiff < searchDelayMs) {
                debounceDisposables.dispose();
                debounceDisposables = null;
                debounceDisposables = new CompositeDisposable();
            }

            DisposableSingleObserver<Long> searchTimerObserver = new DisposableSingleObserver<Long>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSuccess(Long lastTime) {
                    // The text is read again when the timer fires, so the query is whatever is
                    // typed at that moment, not at scheduling time.
                    String query = editable.toString();
                    if (!resultCache.containsKey(query)) {
                        // Any in-flight search is disposed first, so an earlier, slower response
                        // cannot replace the results for the newer query.
                        requestDisposables.dispose();
                        requestDisposables = null;
                        requestDisposables = new CompositeDisposable();
                        DisposableObserver<RbtSearchResult> searchObserver = new DisposableObserver<RbtSearchResult>() {
                            @Override
                            public void onNext(RbtSearchResult result) {
                                rbtLoadingKit.setVisibility(View.GONE);
                                List<RbtSearchResult.Result.RbtInfo> songs = result.getResult().getData();
                                // Caching happens only on success; a failed query is not stored
                                // and is sent again the next time it is typed.
                                resultCache.put(query, String.valueOf(songs.size()));
                                songCache.put(query, songs);
                                notFoundTv.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
                                showResults(SearchRingBackToneActivity.this, songs);
                            }

                            @Override
                            public void onError(Throwable e) {
                                rbtLoadingKit.setVisibility(View.GONE);
                                showErrorMessage(e);
                            }

                            @Override
                            public void onComplete() {
                            }
                        };
                        // The call is made on the io scheduler, retried under
                        // RetryWithDelayHttpOrConnectionIssue with 2 and 2000, and its result
                        // delivered on the main thread for the view updates.
                        DataManager.getInstance().getOperatorService().searchRbt(query, null)
                                .subscribeOn(Schedulers.io())
                                .retryWhen(new RetryWithDelayHttpOrConnectionIssue(2, 2000))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(searchObserver);
                        requestDisposables.add(searchObserver);
                    } else {
                        // On a cache hit, a request still running for another query is disposed
                        // too, so it cannot overwrite the cached results shown here.
                        requestDisposables.dispose();
                        requestDisposables = new CompositeDisposable();
                        List<RbtSearchResult.Result.RbtInfo> songs = songCache.get(query);
                        rbtLoadingKit.setVisibility(View.GONE);
                        notFoundTv.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
                        showResults(SearchRingBackToneActivity.this, songs);
                    }

                }
            };
            // The timer emits on a computation thread; observeOn moves onSuccess to the main
            // thread because it changes views.
            Single.timer(searchDelayMs, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(searchTimerObserver);
            debounceDisposables.add(searchTimerObserver);
            lastSearchTime = System.currentTimeMillis();
        } else {
            requestDisposables.dispose();
            requestDisposables = new CompositeDisposable();
            textDisposables.dispose();
            textDisposables = new CompositeDisposable();
            debounceDisposables.dispose();
            debounceDisposables = new CompositeDisposable();
            clearTextIv.setVisibility(View.INVISIBLE);
            gridView.setVisibility(View.VISIBLE);
            // adapter stays null until the first showResults; clearing its list removes old hits
            // from the hidden RecyclerView. The spinner is hidden only inside this branch.
            if (adapter != null) {
                adapter.songs.clear();
                adapter.notifyDataSetChanged();
                rbtLoadingKit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a started screen, whatever its request code, becomes this activity's
        // result.
        if (resultCode == RESULT_OK)
            setResult(RESULT_OK);

    }

    @OnClick({R.id.backpress_iv})
    public void onClick(View view) {
        if (view.getId() == R.id.backpress_iv) {
            onBackPressed();
        }
    }

    /**
     * Static and given the activity explicitly. Each call builds a new model list and adapter that
     * replace the previous ones. Every row gets code, title, singer, image URL, download URL,
     * display amount, created and expiry values, then the fixed flags true and false.
     */
    public static void showResults(SearchRingBackToneActivity activity, List<RbtSearchResult.Result.RbtInfo> songs) {
        ArrayList<RingBackToneModel> ringBackTones = new ArrayList<>();
        for (RbtSearchResult.Result.RbtInfo mySong : songs) {
            ringBackTones.add(new RingBackToneModel(mySong.getCode(), mySong.getTitle(), mySong.getInfo()
                    .getToneSinger(), mySong.getInfo().getImageUrl(), mySong.getInfo()
                    .getDownloadUrl(), mySong.getDisplayAmount(), mySong.getCreatedts(),
                    mySong.getExpts(), true, false));
        }
        // Row clicks are routed back into onAclSelected, which opens the details screen.
        activity.adapter = new SearchRbtAdapter(ringBackTones, item -> activity.onAclSelected(item));

        // 1 is the value of LinearLayoutManager.VERTICAL, the named constant ServicesCodeActivity
        // passes; the layout manager is set again on every call.
        CommonUtils.setLinearLayoutManager(1, false, activity.searchResultRv);
        activity.searchResultRv.setAdapter(activity.adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All four disposable groups are handed to disposeSubscription before the views are
        // unbound.
        disposeSubscription(requestDisposables);
        disposeSubscription(textDisposables);
        disposeSubscription(debounceDisposables);
        disposeSubscription(initDisposables);
        if (unbinder != null)
            unbinder.unbind();
    }
}
