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
import ir.nortetec.ecareapp.ui.fragment.BaseFragment2;
import ir.nortetec.ecareapp.data.mapper.ScoresFilterMapper;
import ir.nortetec.ecareapp.ui.fragment.club.ScoresHistoryFragment.ScoresFilterSubscriber;
import ir.nortetec.ecareapp.ui.fragment.club.ScoresHistoryFragment.ScoresHistoryObserver;
import ir.nortetec.ecareapp.ui.listener.DatePickerListener;
import ir.nortetec.ecareapp.helper.DatePickerDialog;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

/**
 * Same layout as the rewards history, plus a total-score header and a search box. The search box
 * is emptied whenever the date filter changes or is cleared.
 */
public class ScoresHistoryFragment extends BaseFragment2 {

  public static final int DEFAULT_ZERO = 0;

  public Unbinder unbinder;
  @BindView(R.id.scores_history_rv)
  public RecyclerView scoresHistoryRv;
  @BindView(R.id.from_date_tv_reports)
  public TextView fromDateTv;
  @BindView(R.id.to_date_tv_reports)
  public TextView toDateTv;
  @BindView(R.id.remove_filter_rel)
  public RelativeLayout removeFilterRel;
  @BindView(R.id.total_score_tv)
  public TextView totalScoreTv;
  @BindView(R.id.loading_scores_history_sv)
  public SpinKitView loading;
  @BindView(R.id.no_reports_found_tv)
  public TextView noReportsFoundTv;
  @BindView(R.id.search_et)
  public EditText searchEt;

  public String tag = ScoresHistoryFragment.class.getName();
  public String fromDateText = "", toDateText = "";
  public Date fromDate = null, toDate = null;
  public boolean filterActive = false;
  public CompositeDisposable disposables = new CompositeDisposable();
  public List<LoyaltyScoresHistoryResult.Result.Data> allScores;
  public List<LoyaltyScoresHistoryResult.Result.Data> filteredScores;
  public ScoresHistoryReportAdapter adapter;
  /**
   * scoresDisposable holds the date-filter subscription. Both are disposed in onDestroyView.
   */
  public Disposable loadDisposable, scoresDisposable;

  public ScoresHistoryFragment() {
    // Required constructor for fragment subclasses
  }

  /**
   * Returns the current time, not null, on a ParseException. A null argument throws
   * NullPointerException, which is not caught.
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

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With no "score" entry the header shows DEFAULT_ZERO. When f is null the header text is left
    // unchanged.
    if (f != null) {

      int score = f.getInt("score", DEFAULT_ZERO);

      totalScoreTv.setText(AppUtils.localizeNumber(z(), String.valueOf(score)));
    }

    ClubDataSource clubDataSource = DataManager.getInstance().getClubDataSource();
    Single scoresHistory = Single.f(new ScoresHistorySource(clubDataSource));
    Scheduler scheduler = Schedulers.b;
    Single request = CommonUtils
        .retryWithDelay(2, 2000,
            CommonUtils.applySchedulers(scoresHistory.o(scheduler), scheduler)
                .k(new ProfileMapper(clubDataSource)),
            scheduler)
        .j(AndroidSchedulers.mainThread());
    ScoresHistoryObserver observer = new ScoresHistoryObserver(this);
    request.b(observer);
    disposables.c(observer);
  }

  /**
   * isFromDate picks which end of the range this dialog sets.
   */
  public final void showDatePicker(boolean isFromDate) {
    DatePickerDialog datePickerDialog = new DatePickerDialog(z());
    datePickerDialog.positiveText = U(R.string.confirm);
    datePickerDialog.negativeText = U(R.string.cancel_btn);
    datePickerDialog.minYear = 1370;
    datePickerDialog.dividerColor = -1;
    datePickerDialog.titleBackgroundColor = ContextCompat.b(z(), R.color.background_color2);
    datePickerDialog.textColor = ContextCompat.b(z(), R.color.colorText);
    datePickerDialog.pickerGravity = 2;
    datePickerDialog.selectedItemColor = ContextCompat.b(z(), R.color.brandDeepAccent);
    datePickerDialog.nowDay = true;
    datePickerDialog.listener = new DatePickerListener() {
      @Override
      public void onDateSelected(DatePickResult result) {
        String selectedDate = result.pickedDate.year + "/" + result.pickedDate.month + "/" + result.pickedDate.day;
        SimpleDateFormat dndFormat = new SimpleDateFormat("yyyy-MM-dd");
        // "Now" is read once per selection. A pick is rejected unless it is strictly before this
        // instant.
        Date currentDate = new Date(Calendar.getInstance().getTimeInMillis());
        if (isFromDate) {
          fromDate = new Date(result.getTimestamp());
          if (currentDate.compareTo(fromDate) > 0) {
            fromDateTv.setText(selectedDate);
            fromDateText = dndFormat.format(fromDate);
            AnalyticsTracker.logClick(new ClickTracker("club_scores_start_date", fromDateText));
          } else {
            showMessage("لطفا تاریخ معتبری را انتخاب نمایید.");
          }
        } else {
          toDate = new Date(result.getTimestamp());
          if (currentDate.compareTo(toDate) > 0) {
            toDateTv.setText(selectedDate);
            toDateText = dndFormat.format(toDate);
            AnalyticsTracker.logClick(new ClickTracker("club_scores_end_date", toDateText));
          } else {
            showMessage("لطفا تاریخ معتبری را انتخاب نمایید.");
          }
        }

        // Filtering waits until both ends exist. A single pick only records its end.
        if (fromDate == null || toDate == null) {
          return;
        }

        removeFilterRel.setVisibility(View.VISIBLE);
        // Any search text is dropped as soon as a full range is picked.
        searchEt.setText("");
        long days = 0;
        Date oldDate;
        Date newDate;
        try {
          oldDate = dndFormat.parse(fromDateText);
          newDate = dndFormat.parse(toDateText);
          // Formatting and reparsing strips the time of day, so this counts calendar days. For
          // example, 2020-01-01 to 2020-01-03 gives 2.
          days = (newDate.getTime() - oldDate.getTime()) / (1000 * 60 * 60 * 24);
        } catch (Exception exception) {
          exception.printStackTrace();
        }

        // The range must be in order and must not end after now.
        if (days >= 0 && currentDate.compareTo(toDate) >= 0) {

          // Before history loads, the filter runs over an empty list instead of null.
          if (allScores == null) {
            allScores = new ArrayList<>();
          }


          Observable filtered = Observable
                  .h(allScores)
                  .k(Schedulers.b)
                  .i(AndroidSchedulers.mainThread())
                  .g(new ScoresFilterMapper(ScoresHistoryFragment.this))
                  .m()
                  .r()
                  .i(AndroidSchedulers.mainThread());
          ScoresFilterSubscriber subscriber = new ScoresFilterSubscriber(this);
          filtered.d(subscriber);
          // Kept so onDestroyView can dispose of the filter subscription.
          scoresDisposable = subscriber;

        } else {

          // An invalid range resets both ends and restores the full list.
          showMessage(U(R.string.select_period_correctly));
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
   * Restores the full list, turns filterActive off and empties the search box. Unlike the rewards
   * screen, it leaves the empty-state text as it is.
   */
  public final void clearFilter() {
    toDate = null;
    fromDate = null;
    fromDateText = null;
    toDateText = null;
    fromDateTv.setText(U(R.string.select_date));
    toDateTv.setText(U(R.string.select_date));
    if (adapter != null) {
      adapter.replaceData(allScores);
    }
    removeFilterRel.setVisibility(View.GONE);
    filterActive = false;
    searchEt.setText("");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView =
            LayoutInflater.from(C()).inflate(R.layout.fragment_scores_history,
                    container, false);
    unbinder = ButterKnife.bind(this, rootView);

    return rootView;
  }

  /**
   * Disposal comes before unbind, so no callback reaches the views after they are nulled.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (disposables != null) {
      disposables.dispose();
    }
    if (loadDisposable != null) {
      loadDisposable.dispose();
    }
    if (scoresDisposable != null) {
      scoresDisposable.dispose();
    }
    // unbind throws IllegalStateException if run twice.
    unbinder.unbind();
  }

  @Override
  public void onFragmentReady() {

  }

  /**
   * All three bound views route here, gated by isClickAllowed().
   */
  @OnClick({R.id.from_date_cv_reports, R.id.to_date_cv_reports, R.id.remove_filter_rel})
  public void onClick(View view) {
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
