/*
 * Shows the user's club gift history as a list and lets the user narrow it to a date range that
 * includes both ends. onCreateView binds the views through ButterKnife. onViewCreated then
 * requests the history once, keeps the whole list in allGifts and hands it to a
 * RewardsHistoryAdapter. Each accepted pick in showDatePicker's dialog stores a start or end as a
 * Date and as yyyy-MM-dd text; once both ends exist and are in order, the rows are filtered with
 * isInRange and pushed into the adapter. clearFilter resets this state, and onDestroyView disposes
 * the pending work before the views are unbound.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.club.RewardsHistoryResult;
import ir.nortetec.ecareapp.ui.adapter.club.RewardsHistoryAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.model.DatePickResult;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.repository.ClubDataSource;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.GiftsHistorySource;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.ui.listener.DatePickerListener;
import ir.nortetec.ecareapp.helper.DatePickerDialog;

import ir.nortetec.ecareapp.utils.CommonUtils;

public class RewardsHistoryFragment extends BaseRoutingFragment {

  public static final int DEFAULT_ZERO = 0;

  public String tag = RewardsHistoryFragment.class.getName();
  public Unbinder unbinder;
  @BindView(R.id.gifts_history_rv_rewards_history_fragment)
  public RecyclerView giftsHistoryRv;
  @BindView(R.id.from_date_tv_reports)
  public TextView fromDateTv;
  @BindView(R.id.to_date_tv_reports)
  public TextView toDateTv;
  @BindView(R.id.remove_filter_rel)
  public RelativeLayout removeFilterRel;
  @BindView(R.id.loading_scores_history_sv_rewards_history_fragment)
  public SpinKitView loadingSv;
  @BindView(R.id.no_reports_found_tv)
  public TextView noReportsFoundTv;
  @BindView(R.id.empty_box_iv)
  public ImageView emptyBoxIv;
  @BindView(R.id.no_gift_history_lin)
  public LinearLayout noGiftHistory;

  /**
   * Start and end of the range as yyyy-MM-dd text, read by isInRange; they start empty, are set by
   * each accepted pick and become null again in clearFilter.
   */
  public String fromDateText = "", toDateText = "";
  /**
   * Picked range ends; null means that end is not chosen yet, and the filter runs only when
   * neither is null.
   */
  public Date fromDate = null, toDate = null;
  /**
   * Holds the history request so onDestroyView can stop it.
   */
  public CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Full list from the server; the adapter gets it back whenever the filter is cleared.
   */
  public List<RewardsHistoryResult.Result.Data> allGifts;
  /**
   * Last range result, kept here while the adapter receives the same list directly.
   */
  public List<RewardsHistoryResult.Result.Data> filteredGifts;
  public RewardsHistoryAdapter adapter;
  /**
   * Last range-filter subscription, disposed in onDestroyView; each new filter overwrites the
   * reference.
   */
  public DisposableObserver loadDisposable;

  /**
   * Shows the no-reports text and box image when isReportsNotEmpty is false and hides both when it
   * is true; it is static, so the fragment is passed in, as the filter observer does.
   */
  public static void setEmptyStateVisible(RewardsHistoryFragment fragment,
      boolean isReportsNotEmpty) {
    if (isReportsNotEmpty) {
      fragment.noReportsFoundTv.setVisibility(View.GONE);
      fragment.emptyBoxIv.setVisibility(View.GONE);
    } else {
      fragment.noReportsFoundTv.setVisibility(View.VISIBLE);
      fragment.emptyBoxIv.setVisibility(View.VISIBLE);
    }
  }

  public RewardsHistoryFragment() {
    // Required constructor
  }

  /**
   * Parses yyyy-MM-dd text with the default locale and time zone into local midnight of that day;
   * text that cannot be parsed is logged and the current time is returned instead, so a bad bound
   * compares as now.
   */
  public Date parseDate(String date) {
    String inputPattern = "yyyy-MM-dd";
    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
    Date outputDate;
    try {
      outputDate = inputFormat.parse(date);

      return outputDate;
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return new Date();
  }

  /**
   * Whether a row's date (yyyy-MM-dd...) lies in the picked range, both ends included.
   */
  public boolean isInRange(String date) {
    // Null or shorter-than-ten-character dates never match. Only the first ten characters are
    // compared, so the time of day is dropped: a row stamped late on the end day becomes that
    // day's midnight, which is not after the end bound, and still counts.
    if (date == null || date.length() < 10) return false;
    Date day = parseDate(date.substring(0, 10));
    return !day.before(parseDate(fromDateText)) && !day.after(parseDate(toDateText));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ClubDataSource clubDataSource = DataManager.getInstance().getClubDataSource();
    // Wrapping the source in a Single means nothing is sent until subscribe is called below.
    Single<RewardsHistoryResult> giftsHistory = Single.fromCallable(new GiftsHistorySource(clubDataSource));
    Scheduler scheduler = Schedulers.io();
    // The call is put on the io scheduler, passed through the CommonUtils helpers with the values
    // 2 and 2000, and given a ProfileMapper error fallback; its result is delivered on the main
    // thread, where the views are touched.
    Single<RewardsHistoryResult> request = CommonUtils
        .retryWithDelayOn(2, 2000,
            CommonUtils.applySchedulers(giftsHistory.subscribeOn(scheduler), scheduler)
                .onErrorResumeNext(new ProfileMapper<>(clubDataSource)),
            scheduler)
        .observeOn(AndroidSchedulers.mainThread());
    DisposableSingleObserver<RewardsHistoryResult> observer = new DisposableSingleObserver<RewardsHistoryResult>() {
      @Override
      public void onSuccess(RewardsHistoryResult result) {
        loadingSv.setVisibility(View.GONE);
        allGifts = result.getResult().getData();
        // No gift taken at all shows the no-history box.
        noGiftHistory.setVisibility(allGifts.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter is created only here, so filter and clear calls made before the reply find
        // adapter null and skip the list update.
        adapter = new RewardsHistoryAdapter(allGifts);
        giftsHistoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        giftsHistoryRv.setAdapter(adapter);
      }

      @Override
      public void onError(Throwable e) {
        // The spinner is hidden on failure as well, and the error is left to handleError.
        loadingSv.setVisibility(View.GONE);
        handleError(e);
      }
    };
    request.subscribe(observer);
    // Added to disposables so the clear() in onDestroyView stops the request if the view goes away
    // before the reply.
    disposables.add(observer);
  }

  /**
   * Opens the date dialog for the start date when isFromDate is true and for the end date
   * otherwise; the listener stores the pick and, once both ends exist, runs the range filter.
   */
  public final void showDatePicker(boolean isFromDate) {
    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());
    datePickerDialog.positiveText = getString(R.string.confirm);
    datePickerDialog.negativeText = getString(R.string.cancel_btn);
    datePickerDialog.minYear = 1370;
    datePickerDialog.dividerColor = -1;
    datePickerDialog.titleBackgroundColor = ContextCompat.getColor(getActivity(), R.color.background_color2);
    datePickerDialog.textColor = ContextCompat.getColor(getActivity(), R.color.colorText);
    datePickerDialog.pickerGravity = 2;
    datePickerDialog.selectedItemColor = ContextCompat.getColor(getActivity(), R.color.brandDeepAccent);
    datePickerDialog.nowDay = true;
        datePickerDialog.listener = new DatePickerListener() {
            @Override
            public void onDateSelected(DatePickResult result) {
                // The label comes from the picker's own year, month and day fields, while the
                // stored Date comes from the pick's timestamp.
                String selectedDate = result.pickedDate.year + "/" + result.pickedDate.month + "/" + result.pickedDate.day;
                SimpleDateFormat dndFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Now, used to reject picks and to check the end date below.
                Date currentDate = new Date(Calendar.getInstance().getTimeInMillis());
                if (isFromDate) {
                    Date picked = new Date(result.getTimestamp());
                    // Only a moment strictly before now is accepted: a pick one hour ahead makes
                    // compareTo negative, so only the message shows and the old start stays.
                    if (currentDate.compareTo(picked) > 0) {
                        fromDate = picked;
                        fromDateTv.setText(selectedDate);
                        fromDateText = dndFormat.format(fromDate);
                        AnalyticsTracker.logClick(new ClickTracker("club_gifts_start_date", fromDateText));
                    } else {
                        showMessage("لطفا تاریخ معتبری را انتخاب نمایید.");
                    }
                } else {
                    Date picked = new Date(result.getTimestamp());
                    if (currentDate.compareTo(picked) > 0) {
                        toDate = picked;
                        toDateTv.setText(selectedDate);
                        toDateText = dndFormat.format(toDate);
                        AnalyticsTracker.logClick(new ClickTracker("club_gifts_end_date", toDateText));
                    } else {
                        showMessage("لطفا تاریخ معتبری را انتخاب نمایید.");
                    }
                }

                // A rejected pick still reaches this point, so an older pair of ends is filtered
                // again. Nothing is filtered until both ends are set.
                if (fromDate == null || toDate == null) {
                    return;
                }

                // The clear button shows as soon as both ends exist, even when the range is then
                // rejected and cleared below.
                removeFilterRel.setVisibility(View.VISIBLE);

                // Day count from the two texts. Each text parses to local midnight, so a gap of
                // 172,800,000 ms divided by 86,400,000 gives 2, and an end before the start gives
                // a negative count. If parsing throws, days stays 0 and passes the check.
                long days = 0;
                Date oldDate;
                Date newDate;
                try {
                    oldDate = dndFormat.parse(fromDateText);
                    newDate = dndFormat.parse(toDateText);
                    days = (newDate.getTime() - oldDate.getTime()) / (1000 * 60 * 60 * 24);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                // The end must not be before the start and must not be after now; otherwise the
                // message shows and clearFilter resets every range field.
                if (days >= 0 && currentDate.compareTo(toDate) >= 0) {

                    // Before the history arrives, the filter runs over an empty list and finds
                    // nothing.
                    if (allGifts == null) {
                        allGifts = new ArrayList<>();
                    }

                    // observeOn comes before filter, so isInRange runs on the main thread and
                    // reads the date texts on the same thread that sets them; toList gathers the
                    // matches into one list, emitted once.
                    Observable<List<RewardsHistoryResult.Result.Data>> filtered = Observable
                  .fromIterable(allGifts)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .filter(item -> isInRange(item.getCreatedts()))
                  .toList()
                  .toObservable()
                  .observeOn(AndroidSchedulers.mainThread());
                    DisposableObserver<List<RewardsHistoryResult.Result.Data>> subscriber = new DisposableObserver<List<RewardsHistoryResult.Result.Data>>() {
                        @Override
                        public void onNext(List<RewardsHistoryResult.Result.Data> gifts) {
                            filteredGifts = gifts;
                            // The adapter's list is swapped in place and redrawn; with no adapter
                            // yet, only filteredGifts and the empty state change.
                            if (adapter != null) {
                                adapter.rewards = gifts;
                                adapter.notifyDataSetChanged();
                            }
                            setEmptyStateVisible(RewardsHistoryFragment.this, !gifts.isEmpty());
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    };
                    filtered.subscribe(subscriber);
                    // Kept so onDestroyView can dispose the filter if it is still running.
                    loadDisposable = subscriber;

                } else {

                    showMessage(getString(R.string.select_period_correctly));
                    clearFilter();
                }
            }

            @Override
            public void onDismiss() {
            }
        };

        datePickerDialog.show();
    }

    /**
     * Resets both ends and their texts to null rather than empty, restores the labels and the full
     * list, and hides the clear button.
     */
    public final void clearFilter() {
        toDate = null;
        fromDate = null;
        fromDateText = null;
        toDateText = null;
        fromDateTv.setText(getString(R.string.select_date));
        toDateTv.setText(getString(R.string.select_date));
        if (adapter != null) {
          adapter.rewards = allGifts;
          adapter.notifyDataSetChanged();
        }
        removeFilterRel.setVisibility(View.GONE);

        // The empty-state views are hidden only when there are rows; with no rows they keep
        // whatever state the last filter left.
        if (allGifts != null && allGifts.size() != 0) {
            noReportsFoundTv.setVisibility(View.GONE);
            emptyBoxIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentReady() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =
                LayoutInflater.from(getContext()).inflate(R.layout.fragment_rewards_history,
                        container, false);
        // Binds the @BindView fields and the @OnClick handler to this layout; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The history request and the last filter are disposed before unbinding, so their
        // observers get no further results for the nulled views.
        if (disposables != null) {
            disposables.clear();
        }
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.from_date_cv_reports, R.id.to_date_cv_reports, R.id.remove_filter_rel})
    public void onClick(View view) {
      // Clicks act only when isClickAllowed returns true; the view id picks which dialog opens or
      // whether the filter is cleared.
      if (isClickAllowed()) {
        switch (view.getId()) {

          case R.id.from_date_cv_reports:
            showDatePicker(true);
            break;

          case R.id.to_date_cv_reports:
            showDatePicker(false);
            break;

          case R.id.remove_filter_rel:
            clearFilter();
            break;
        }
      }
    }
}
