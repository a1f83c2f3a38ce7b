/*
 * Shows the winners of club lotteries. onCreate fetches the winners list off the main thread; on
 * success it stores every lottery in the shared `lotteries` list, selects the first one and fills
 * the RecyclerView through a WinnersAdapter. The selected lottery's id is kept in `lotteryId`. The
 * other-lottery button opens OtherLotteriesDialog over the same list, and a selection swaps the
 * adapter's winners via findWinnersById and updates the title. The subscription is held in
 * `disposables` and is released, along with the view bindings, in onDestroy.
 */
package ir.nortetec.ecareapp.ui.activity.club;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.club.WinnersListResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.club.WinnersAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.helper.OtherLotteriesDialog;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.repository.ClubDataSource;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.WinnersSource;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;

public class ClubWinnersActivity extends BaseActivity implements View.OnClickListener {

    public static final String CLASS_NAME = ClubWinnersActivity.class.getName();
    @BindView(R.id.winners_rv_club_winners_activity)
    public RecyclerView recyclerView;
    @BindView(R.id.lottery_name_tv_club_winners_activity)
    public TextView lotteryNameTv;
    @BindView(R.id.other_lottery_header_cv_club_winners_activity)
    public MaterialCardView otherLotteryHeaderCv;
    @BindView(R.id.other_lottery_list_cv_club_winners_activity)
    public MaterialCardView otherLotteryListCv;
    @BindView(R.id.loading_other_lotteries_view_club_winners_activity)
    public SpinKitView loading;

    /**
     * Returned by ButterKnife.bind in onCreate and null before that, which is why onDestroy checks
     * it before unbinding.
     */
    public Unbinder unbinder;
    /**
     * Created only in onSuccess, so it stays null until the request succeeds.
     */
    public WinnersAdapter adapter;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Id of the lottery now on screen. It is set to the first lottery on success, replaced on each
     * dialog selection, and handed to OtherLotteriesDialog.
     */
    public String lotteryId;

    /**
     * Every lottery from the response, each carrying its own winners. It is filled in onSuccess
     * and searched by findWinnersById. It stays empty until then, which the other-lottery click
     * checks for.
     */
    public ArrayList<WinnersListResult.Result.Data> lotteries = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_winners);
        AnalyticsTracker.logScreenView("club_winners");
        // Binding has to follow setContentView so the @BindView views exist, and showLoading below
        // touches those views, so it must run after binding.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        applyStatusBarColor();
        showLoading(true);
        // Request the winners list and hand the result to the observer.
        ClubDataSource clubDataSource = DataManager.getInstance().getClubDataSource();
        Single<WinnersListResult> request = Single.fromCallable(new WinnersSource(clubDataSource));
        Scheduler scheduler = Schedulers.io();
        // The io-subscribed request goes through CommonUtils.applySchedulers, with a ProfileMapper
        // built on the same data source passed to onErrorResumeNext. The chain is then wrapped by
        // CommonUtils.retryWithDelayOn with 2 and 2000. observeOn puts the callbacks on the main
        // thread because they touch views.
        Single<WinnersListResult> winnersRequest = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler).onErrorResumeNext(new ProfileMapper<>(clubDataSource)),
                scheduler).observeOn(AndroidSchedulers.mainThread());
        // The first lottery is shown; the others are picked from the other-lotteries list.
        DisposableSingleObserver<WinnersListResult> observer = new DisposableSingleObserver<WinnersListResult>() {
            @Override
            public void onSuccess(WinnersListResult result) {
                showLoading(false);
                // addAll appends to the list, which starts empty for each new activity instance.
                lotteries.addAll(result.getResult().getData());
                List<WinnersListResult.Result.Data.Winners> winners = new ArrayList<>();
                // With an empty response, winners stays an empty list and the title is left
                // unchanged. The adapter is still installed, so the list shows nothing.
                if (!lotteries.isEmpty()) {
                    lotteryId = lotteries.get(0).getId();
                    lotteryNameTv.setText(lotteries.get(0).getTitle());
                    winners = findWinnersById(lotteryId);
                }
                adapter = new WinnersAdapter(winners);
                recyclerView.setLayoutManager(new LinearLayoutManager(ClubWinnersActivity.this));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable e) {
                // Only the spinner is hidden here, rather than calling showLoading(false), so the
                // other-lottery cards stay hidden after a failure.
                loading.setVisibility(View.GONE);
                showErrorMessage(e);
            }
        };
        // The observer is itself a Disposable, so adding it to the composite puts it under
        // onDestroy's disposal.
        winnersRequest.subscribe(observer);
        disposables.add(observer);

    }

    /**
     * The spinner and the two other-lottery cards are shown alternately: true shows the spinner
     * and hides both cards, and false does the reverse.
     */
    public final void showLoading(boolean shouldShow) {
        if (shouldShow) {
            loading.setVisibility(View.VISIBLE);
            otherLotteryHeaderCv.setVisibility(View.GONE);
            otherLotteryListCv.setVisibility(View.GONE);
        } else {
            loading.setVisibility(View.GONE);
            otherLotteryHeaderCv.setVisibility(View.VISIBLE);
            otherLotteryListCv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back_winners_club_winners_activity,
            R.id.other_lottery_tv_club_winners_activity})
    @Override
    public void onClick(View v) {

        // Each click is logged under the clicked view's resource entry name before dispatching on
        // its id.
        AnalyticsTracker.logClick(new ClickTracker(v.getResources().getResourceEntryName(v.getId()), ClubWinnersActivity.class.getSimpleName()));        switch (v.getId()) {
            case R.id.back_winners_club_winners_activity:
                onBackPressed();
                break;
            case R.id.other_lottery_tv_club_winners_activity:

                // An empty list means no lotteries have been loaded, so an error snackbar is shown
                // instead of the dialog.
                if(lotteries.isEmpty()){
                    showErrorSnackbar(getString(R.string.other_lottery_error));
                } else {
                    // Each click builds a new dialog from the shared list and the current id. The
                    // listener looks up the chosen id's winners, pushes them into the existing
                    // adapter, then records the new id and title.
                    new OtherLotteriesDialog(ClubWinnersActivity.this, lotteries, lotteryId).onSelectListener = (id, name) -> {
                        adapter.setWinnersList(findWinnersById(id));
                        lotteryId = id;
                        lotteryNameTv.setText(name);
                    };
                }
                break;
        }
    }

    /**
     * Linear scan comparing ids with equals that returns the first match's winners. When no id
     * matches, for example for an unknown id, it returns a new empty list.
     */
    public final List<WinnersListResult.Result.Data.Winners> findWinnersById(String id) {
        for (WinnersListResult.Result.Data result : lotteries) {
            if (result.getId().equals(id)) {
                return result.getWinners();
            }
        }
        return new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The composite holding the winners observer is handed to BaseActivity's
        // disposeSubscription before the views are unbound below.
        disposeSubscription(disposables);
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate also logs this screen, so a fresh launch records it twice, once in onCreate and
        // once here.
        AnalyticsTracker.logScreenView("club_winners");
    }
}
