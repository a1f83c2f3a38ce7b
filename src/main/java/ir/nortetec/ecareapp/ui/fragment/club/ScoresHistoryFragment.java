/*
 * Shows the user's club score history with a total score read from the fragment's arguments. The
 * rows can be narrowed by a date range that includes both ends and by a title search.
 * onViewCreated requests the history once, keeps it in allScores, and only then attaches the
 * search watcher. Picks in showDatePicker fill fromDate and toDate with their yyyy-MM-dd texts;
 * when both are valid, the range result goes to the adapter and filterActive is set, so later
 * searches stay within that range. clearFilter turns the range off and empties the search, and
 * onDestroyView disposes pending work before unbinding.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import ir.nortetec.ecareapp.data.model.club.LoyaltyScoresHistoryResult;
import ir.nortetec.ecareapp.ui.adapter.club.ScoresHistoryReportAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import android.text.TextWatcher;
import android.text.Editable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.model.DatePickResult;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.repository.ClubDataSource;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.ScoresHistorySource;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.ui.listener.DatePickerListener;
import ir.nortetec.ecareapp.helper.DatePickerDialog;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

public class ScoresHistoryFragment extends BaseRoutingFragment {

  /**
   * Total shown when the arguments hold no score entry.
   */
  public static final int DEFAULT_ZERO = 0;

  public Unbinder unbinder;
  @BindView(R.id.scores_history_rv_scores_history_fragment)
  public RecyclerView scoresHistoryRv;
  @BindView(R.id.from_date_tv_reports)
  public TextView fromDateTv;
  @BindView(R.id.to_date_tv_reports)
  public TextView toDateTv;
  @BindView(R.id.remove_filter_rel)
  public RelativeLayout removeFilterRel;
  @BindView(R.id.total_scores_tv_scores_history_fragment)
  public TextView totalScoreTv;
  @BindView(R.id.loading_scores_history_sv_scores_history_fragment)
  public SpinKitView loading;
  @BindView(R.id.no_reports_found_tv)
  public TextView noReportsFoundTv;
  @BindView(R.id.search_reports_et)
  public EditText searchEt;

  public String tag = ScoresHistoryFragment.class.getName();
  /**
   * Range ends as yyyy-MM-dd text for isInRange; they start empty, are set by accepted picks and
   * are nulled by clearFilter.
   */
  public String fromDateText = "", toDateText = "";
  public Date fromDate = null, toDate = null;
  /**
   * True only after a range result has been applied; while true, the search watcher drops rows
   * outside the range. clearFilter sets it back to false.
   */
  public boolean filterActive = false;
  public CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Server list; both the range filter and each search start from it, so a search never narrows an
   * earlier search result.
   */
  public List<LoyaltyScoresHistoryResult.Result.Data> allScores;
  public List<LoyaltyScoresHistoryResult.Result.Data> filteredScores;
  public ScoresHistoryReportAdapter adapter;
  /**
   * scoresDisposable holds the last range filter; both are disposed in onDestroyView.
   */
  public Disposable loadDisposable, scoresDisposable;

  public ScoresHistoryFragment() {
    // Required constructor for fragment subclasses
  }

  /**
   * Turns yyyy-MM-dd text into local midnight of that day in the default time zone; unparseable
   * text is logged and yields the current time.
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
    // Null dates or dates under ten characters never match; the rest is cut to its date part, so a
    // row on either end day counts at any hour.
    if (date == null || date.length() < 10) return false;
    Date day = parseDate(date.substring(0, 10));
    return !day.before(parseDate(fromDateText)) && !day.after(parseDate(toDateText));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null) {

      // A missing score entry gives DEFAULT_ZERO, and the number is passed as text through
      // AppUtils.localizeNumber before it is shown; with no arguments at all, the total keeps its
      // layout text.
      int score = getArguments().getInt("score", DEFAULT_ZERO);

      totalScoreTv.setText(AppUtils.localizeNumber(getActivity(), String.valueOf(score)));
    }

    ClubDataSource clubDataSource = DataManager.getInstance().getClubDataSource();
    Single<LoyaltyScoresHistoryResult> scoresHistory = Single.fromCallable(new ScoresHistorySource(clubDataSource));
    Scheduler scheduler = Schedulers.io();
    // The call runs on the io scheduler through the CommonUtils helpers with 2 and 2000 and a
    // ProfileMapper error fallback, and results arrive on the main thread.
    Single<LoyaltyScoresHistoryResult> request = CommonUtils
        .retryWithDelayOn(2, 2000,
            CommonUtils.applySchedulers(scoresHistory.subscribeOn(scheduler), scheduler)
                .onErrorResumeNext(new ProfileMapper<>(clubDataSource)),
            scheduler)
        .observeOn(AndroidSchedulers.mainThread());
    DisposableSingleObserver<LoyaltyScoresHistoryResult> observer = new DisposableSingleObserver<LoyaltyScoresHistoryResult>() {
      @Override
      public void onSuccess(LoyaltyScoresHistoryResult result) {
        loading.setVisibility(View.GONE);
        allScores = result.getResult().getData();
        // The no-reports text shows only when the server returns no rows.
        noReportsFoundTv.setVisibility(allScores.isEmpty() ? View.VISIBLE : View.GONE);
        adapter = new ScoresHistoryReportAdapter(allScores);
        scoresHistoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The search only starts working here: the watcher below is attached after the data
        // arrives, and only on success.
        scoresHistoryRv.setAdapter(adapter);
        // The search box keeps the rows whose title holds the text.
        searchEt.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence text, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence text, int start, int before, int count) {
          }

          @Override
          public void afterTextChanged(Editable text) {
            // Each change rebuilds the list from allScores. When a range is active, rows outside
            // it are skipped first; then a row stays only if its title is not null and contains
            // the typed text, case-sensitively. An empty box keeps every titled row.
            filteredScores = new ArrayList<>();
            for (LoyaltyScoresHistoryResult.Result.Data score : allScores) {
              if (filterActive && !isInRange(score.getCalcDate())) continue;
              if (score.getTitle() != null && score.getTitle().contains(text.toString())) filteredScores.add(score);
            }
            // Searches hand the new list to the adapter but leave the no-reports text as it was.
            adapter.replaceData(filteredScores);
          }
        });
      }

      @Override
      public void onError(Throwable e) {
        // The spinner is hidden on failure too, and the error goes to handleError.
        loading.setVisibility(View.GONE);
        handleError(e);
      }
    };
    request.subscribe(observer);
    // Added to disposables so onDestroyView stops the request if the view goes away before the
    // reply.
    disposables.add(observer);
  }

  /**
   * Opens the date dialog for the start date when isFromDate is true and for the end date
   * otherwise; the listener stores the pick and, once both ends exist and are in order, applies
   * the range filter.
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
        // The label comes from the picker's year, month and day fields; the stored Date comes from
        // the pick's timestamp.
        String selectedDate = result.pickedDate.year + "/" + result.pickedDate.month + "/" + result.pickedDate.day;
        SimpleDateFormat dndFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date(Calendar.getInstance().getTimeInMillis());
        if (isFromDate) {
          Date pickedFromDate = new Date(result.getTimestamp());
          // Only a moment strictly before now is accepted as the start; a rejected start returns
          // at once and leaves the old range as it was.
          if (currentDate.compareTo(pickedFromDate) > 0) {
            fromDate = pickedFromDate;
            fromDateTv.setText(selectedDate);
            fromDateText = dndFormat.format(fromDate);
            AnalyticsTracker.logClick(new ClickTracker("club_scores_start_date", fromDateText));
          } else {
            showMessage("لطفا تاریخ معتبری را انتخاب نمایید.");
            return;
          }
        } else {
          // The end is stored before it is checked, so a rejected future end stays in toDate; if a
          // start exists, the range check below then fails and clearFilter resets both ends.
          toDate = new Date(result.getTimestamp());
          if (currentDate.compareTo(toDate) > 0) {
            toDateTv.setText(selectedDate);
            toDateText = dndFormat.format(toDate);
            AnalyticsTracker.logClick(new ClickTracker("club_scores_end_date", toDateText));
          } else {
            showMessage("لطفا تاریخ معتبری را انتخاب نمایید.");
          }
        }

        // Nothing is filtered until both ends are set.
        if (fromDate == null || toDate == null) {
          return;
        }

        removeFilterRel.setVisibility(View.VISIBLE);
        // The search text is emptied before the range result arrives, so that result is not
        // narrowed by an earlier query.
        searchEt.setText("");
        // Day count from the two texts, both at local midnight: a gap of 172,800,000 ms divided by
        // 86,400,000 gives 2, and an end before the start gives a negative count. If parsing
        // throws, days stays 0 and passes.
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

        // The end must be neither before the start nor after now; otherwise the message shows and
        // clearFilter drops the range.
        if (days >= 0 && currentDate.compareTo(toDate) >= 0) {

          // Before the history arrives, the range filter runs over an empty list.
          if (allScores == null) {
            allScores = new ArrayList<>();
          }


          // filter sits after observeOn, so isInRange runs on the main thread; toList emits the
          // matches once as a single list.
          Observable<List<LoyaltyScoresHistoryResult.Result.Data>> filtered = Observable
                  .fromIterable(allScores)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .filter(item -> isInRange(item.getCalcDate()))
                  .toList()
                  .toObservable()
                  .observeOn(AndroidSchedulers.mainThread());
          DisposableObserver<List<LoyaltyScoresHistoryResult.Result.Data>> subscriber = new DisposableObserver<List<LoyaltyScoresHistoryResult.Result.Data>>() {
            @Override
            public void onNext(List<LoyaltyScoresHistoryResult.Result.Data> scores) {
              filteredScores = scores;
              // Set only once a result exists, so from here on the search watcher keeps to the
              // range.
              filterActive = true;
              if (adapter != null) adapter.replaceData(scores);
              // Unlike a search, each range result updates the no-reports text.
              noReportsFoundTv.setVisibility(scores.isEmpty() ? View.VISIBLE : View.GONE);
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
          // Kept for disposal in onDestroyView; a new range overwrites the reference.
          scoresDisposable = subscriber;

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
   * Turns off the range: the ends and texts become null, the labels reset, and the full list goes
   * back to the adapter.
   */
  public final void clearFilter() {
    toDate = null;
    fromDate = null;
    fromDateText = null;
    toDateText = null;
    fromDateTv.setText(getString(R.string.select_date));
    toDateTv.setText(getString(R.string.select_date));
    if (adapter != null) {
      adapter.replaceData(allScores);
    }
    removeFilterRel.setVisibility(View.GONE);
    // filterActive must be false before the search text is reset, because setText runs the
    // watcher, which would otherwise call isInRange with the null date texts.
    filterActive = false;
    searchEt.setText("");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView =
            LayoutInflater.from(getContext()).inflate(R.layout.fragment_scores_history,
                    container, false);
    // Binds the @BindView fields and the @OnClick handler; the Unbinder is released in
    // onDestroyView.
    unbinder = ButterKnife.bind(this, rootView);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The history request and the last range filter are disposed before the views are unbound.
    if (disposables != null) {
      disposables.clear();
    }
    if (loadDisposable != null) {
      loadDisposable.dispose();
    }
    if (scoresDisposable != null) {
      scoresDisposable.dispose();
    }
    unbinder.unbind();
  }

  @Override
  public void onFragmentReady() {

  }

  @OnClick({R.id.from_date_cv_reports, R.id.to_date_cv_reports, R.id.remove_filter_rel})
  public void onClick(View view) {
    // Clicks act only when isClickAllowed returns true; the view id opens the start or end dialog
    // or clears the range.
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
