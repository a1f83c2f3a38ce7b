/*
 * Lets the user pick a start and an end date and, once both pass a set of bounds, loads the
 * package history for that range into a list. onCreate takes today's date from PersianDate and
 * works out the season and the earliest allowed date, which it keeps in fields. Each click on a
 * date row opens a picker whose listener checks the picked date against those fields and against
 * the other date already picked. Any failed check shows a message and clears both sides through
 * resetDates. A valid pair starts a background request whose observer is held in subscriptions
 * until onDestroy.
 */
package ir.nortetec.ecareapp.ui.activity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.PackageHistoryCall;
import ir.nortetec.ecareapp.helper.DatePickerDialog;
import ir.nortetec.ecareapp.ui.listener.DatePickerListener;
import ir.nortetec.ecareapp.data.model.PackageHistoryResult;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.data.model.DatePickResult;
import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class PackageHistoryActivity extends BaseActivity {

    public static final String TAG9 = PackageHistoryActivity.class.getSimpleName();

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.to_date_tv_package_history_activity)
    public TextView toDateTv;
    @BindView(R.id.from_date_tv_package_history_activity)
    public TextView fromDateTv;
    @BindView(R.id.details_rv_package_history_activity)
    public RecyclerView historyRv;
    @BindView(R.id.loading_package_history_activity)
    public SpinKitView loading;
    @BindView(R.id.enter_date_tv_package_history_activity)
    public TextView enterDateTv;
    @BindView(R.id.empty_box_iv_package_history_activity)
    public ImageView boxIv;
    @BindView(R.id.not_found_tv_package_history_activity)
    public TextView notFoundTv;

    /**
     * Null until the first rows arrive. It is replaced on each non-empty response and emptied
     * before each new request.
     */
    public PackageHistoryAdapter adapter;

    /**
     * yyyy-MM-dd forms of the picked dates, sent with the request. They start empty and become
     * null after resetDates, and the later checks rely on that null.
     */
    public String fromDate = "";
    public String toDate = "";
    public String pickedDate = "";
    /**
     * Picked instants, where null means that side is not picked yet or was reset. Both non-null
     * selects the range check and request; exactly one selects the single-date checks.
     */
    public Date fromDateValue = null;
    public Date toDateValue = null;
    /**
     * Compared with the picked month in the listener; onCreate derives it from the season name.
     */
    public int seasonNumber;
    public int initialDay;
    public String seasonName = "";

    /**
     * Holds every request observer so onDestroy can pass them all to disposeSubscription.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Components of the latest pick, kept across picks and read by the bound checks.
     */
    public int selectedYear, selectedMonth, selectedDay;
    /**
     * minYear is the current year from month seven on and the year before in months one to six. It
     * is also handed to the picker as its lowest year.
     */
    public int minYear, currentYear, currentDay;
    /**
     * Set in onCreate as yyyy/MM/dd; the listener swaps the slashes for dashes before parsing it
     * with a yyyy-MM-dd formatter.
     */
    public String minDate = "";
    public Unbinder unbinder;

    @OnClick({R.id.toolbar_back_iv, R.id.from_date_package_history_activity
            , R.id.to_date_package_history_activity})
    public void onClick(View v) {
        // Dispatches on view id: back closes the screen, and each date row opens the picker for
        // its own side.
        switch (v.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.from_date_package_history_activity:
                showDatePicker(true);
                break;
            case R.id.to_date_package_history_activity:
                showDatePicker(false);
                break;
        }
    }

    /**
     * isFrom decides whether the picked date updates the start fields or the end fields; the bound
     * checks in the listener run either way.
     */
    public final void showDatePicker(final boolean isFrom) {
        PersianDate pdate = new PersianDate();
        int monthNumber = pdate.month + 1;
        // low is the month number six months before the current one, wrapping past the year start:
        // month 3 gives 9, month 8 gives 2, month 12 gives 6.
        int low = monthNumber <= 6 ? 12 - (6 - monthNumber) : monthNumber - 6;
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        final int finalLow = low;
        datePickerDialog.positiveText = getString(R.string.confirm);
        datePickerDialog.negativeText = getString(R.string.cancel_btn);
        datePickerDialog.minYear = minYear;
        datePickerDialog.titleBackgroundColor = getResources().getColor(R.color.background_color2);
        datePickerDialog.dividerColor = -1;
        datePickerDialog.pickerGravity = 2;
        datePickerDialog.selectedItemColor = ContextCompat.getColor(this, R.color.brandDeepAccent);
        datePickerDialog.textColor = getResources().getColor(R.color.colorText);
        datePickerDialog.listener = new DatePickerListener() {
            @Override
            public void onDateSelected(DatePickResult dateSelected) {
                // Text for the row is built from the picker's own year, month and day, while
                // fromDate and toDate are formatted from the timestamp.
                String selectedDate = dateSelected.pickedDate.year + "/" +
                        dateSelected.pickedDate.month + "/" +
                        dateSelected.pickedDate.day;
                selectedMonth = dateSelected.pickedDate.month;
                selectedDay = dateSelected.pickedDate.day;
                selectedYear = dateSelected.pickedDate.year;

                SimpleDateFormat formatter;

                PersianDate pdate = new PersianDate();
                int year;
                // year is used only in the error text. When finalLow is 6 or more (current months
                // 1 to 6 and 12) no month check runs here; otherwise a month before finalLow is
                // rejected at once, e.g. current month 9 gives finalLow 3, so picking month 2
                // fails.
                if (finalLow >= 6) {
                    formatter = new SimpleDateFormat("yyyy-MM-dd");
                    pickedDate = formatter.format(dateSelected.getDate());
                    year = currentYear - 1;
                } else {

                    formatter = new SimpleDateFormat("yyyy-MM-dd");
                    pickedDate = formatter.format(dateSelected.getDate());
                    year = dateSelected.pickedDate.year;
                    if (selectedMonth < finalLow) {
                        showErrorSnackbar(getString(R.string.start_date_error)
                                .replace("ab", seasonName + " " + year));
                        resetDates(PackageHistoryActivity.this);
                        return;
                    }
                }

                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
                Date currentDate = new Date(Calendar.getInstance().getTimeInMillis());
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                // A picked instant must be strictly before now. A reset here nulls all four date
                // fields, so every later block is skipped.
                if (isFrom) {
                    fromDateValue = new Date(dateSelected.getTimestamp());
                    if (currentDate.compareTo(fromDateValue) > 0) {
                        fromDateTv.setText(selectedDate);
                        fromDate = formatter1.format(fromDateValue);
                    } else {
                        showErrorSnackbar(getString(R.string.select_valid_date));
                        resetDates(PackageHistoryActivity.this);
                    }

                    if (fromDate != null) {

                    }

                } else {
                    toDateValue = new Date(dateSelected.getTimestamp());
                    if (currentDate.compareTo(toDateValue) > 0) {

                        toDateTv.setText(selectedDate);
                        toDate = formatter1.format(toDateValue);
                    } else {
                        showErrorSnackbar(getString(R.string.select_valid_date));
                        resetDates(PackageHistoryActivity.this);
                    }

                    if (toDate != null) {

                    }

                }

                String curDate = dateFormatter.format(currentDate);
                // Shared by the checks below; it stays 0 when a date could not be parsed
                long difffromselected;
                // Both sides are picked, so the start bound, the span and the request are handled
                // here.
                if (fromDateValue != null && toDateValue != null) {
                    long difffDays = 0L;
                    try {
                        Date d1 = formatter.parse(fromDate);
                        Date d2 = formatter.parse(toDate);
                        Date s = formatter.parse(minDate.replaceAll("/", "-"));
                        // Integer division by 86,400,000 ms gives whole days, truncated:
                        // 2024-01-10 to 2024-01-20 gives 10.
                        difffDays = (d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24);
                        // The start's distance in days after minDate; zero or less means the start
                        // is not after the earliest allowed date.
                        difffromselected = (d1.getTime() - s.getTime()) / (1000 * 60 * 60 * 24);
                    } catch (Exception e) {
                        e.printStackTrace();
                        difffromselected = 0L;
                    }
                    // A start on or before minDate is rejected before the span is looked at.
                    if (difffromselected <= 0) {
                        showErrorSnackbar(getString(R.string.start_date_error).replace("ab", seasonName + " " + year));
                        resetDates(PackageHistoryActivity.this);
                        return;
                    }
                    // Rejects a start in the seasonNumber month, before today's day, in a year
                    // earlier than minYear.
                    if (Integer.valueOf(seasonNumber).equals(selectedMonth) && selectedDay < currentDay && selectedYear < minYear) {
                        showErrorSnackbar(getString(R.string.start_date_error).replace("ab", seasonName + " " + year));
                        resetDates(PackageHistoryActivity.this);
                        return;
                    }
                    // Spans of 90 days or more are refused, so 89 is the longest accepted.
                    if (difffDays >= 90) {
                        showErrorSnackbar(getString(R.string.select_period_correctly2));
                        resetDates(PackageHistoryActivity.this);
                    } else {
                        // A negative span (end before start) or an end later than now falls to the
                        // else branch below.
                        if (difffDays >= 0 && currentDate.compareTo(toDateValue) >= 0) {
                            // The initial empty strings and the nulls left by a reset both fail
                            // here, so a request is sent only when both sides hold formatted
                            // dates.
                            if (fromDate != null && !fromDate.isEmpty() && toDate != null && !toDate.isEmpty()) {
                                if (adapter != null) {
                                    // Old rows are dropped first so they are not shown beside the
                                    // spinner for a new range.
                                    adapter.items.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                boxIv.setVisibility(View.GONE);
                                enterDateTv.setVisibility(View.GONE);
                                notFoundTv.setVisibility(View.GONE);
                                loading.setVisibility(View.VISIBLE);
                                CompositeDisposable disposables = subscriptions;
                                RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                                String from = fromDate;
                                String to = toDate;
                                // The call runs only on subscription. subscribeOn moves it to the
                                // io scheduler, the CommonUtils wrappers receive that same
                                // scheduler, and observeOn brings the result back to the main
                                // thread so the observer may touch views.
                                Single request = Single.fromCallable(new PackageHistoryCall(requestFactory, from, to));
                                Scheduler scheduler = Schedulers.io();
                                Single result = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)), scheduler)
                                        .observeOn(AndroidSchedulers.mainThread());
                                // The rows come back for the range; an empty range shows the not-found text.
                                DisposableSingleObserver<PackageHistoryResult> observer = new DisposableSingleObserver<PackageHistoryResult>() {
                                    @Override
                                    public void onSuccess(PackageHistoryResult result) {
                                        loading.setVisibility(View.GONE);
                                        // A null list is handled like an empty one, and the box
                                        // image is shown together with the text.
                                        if (result.getResult().getData() == null || result.getResult().getData().isEmpty()) {
                                            historyRv.setVisibility(View.GONE);
                                            boxIv.setVisibility(View.VISIBLE);
                                            notFoundTv.setVisibility(View.VISIBLE);
                                        } else {
                                            // Each success sets a new adapter and layout manager
                                            // rather than refilling the previous adapter.
                                            adapter = new PackageHistoryAdapter(result.getResult().getData());
                                            historyRv.setLayoutManager(new LinearLayoutManager(PackageHistoryActivity.this));
                                            historyRv.setAdapter(adapter);
                                            historyRv.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The spinner is hidden on failure too; rows cleared
                                        // before the request stay cleared until another pick.
                                        loading.setVisibility(View.GONE);
                                        showErrorMessage(e);
                                    }
                                };
                                result.subscribe(observer);
                                // Adding the observer lets onDestroy dispose a request that is
                                // still running when the screen closes.
                                disposables.add(observer);
                            }
                        } else {
                            showErrorSnackbar(getString(R.string.select_period_correctly));
                            resetDates(PackageHistoryActivity.this);
                        }
                    }
                } else {
                    difffromselected = 0L;
                }
                // Only the start is picked: toDateValue is null and fromDate is non-null, which it
                // never is after a reset.
                if (fromDate != null && toDateValue == null) {

                    try {
                        Date selectable = formatter.parse(fromDate);
                        Date s = formatter.parse(minDate.replaceAll("/", "-"));
                        // Here the difference stays in milliseconds; only its sign is read below.
                        difffromselected = selectable.getTime() - s.getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Accepted only if the start is after minDate, not before today's day within
                    // the seasonNumber month, and in month finalLow or later or year minYear or
                    // later. Even then, a month no greater than getSeasonBound for today is
                    // rejected.
                    if (difffromselected > 0
                            && (!Integer.valueOf(seasonNumber).equals(selectedMonth) || selectedDay >= currentDay)
                            && (selectedMonth >= finalLow || selectedYear >= minYear)) {
                        if (selectedMonth <= AppUtils.getSeasonBound(pdate.month + 1, currentDay)) {
                            showErrorSnackbar(getString(R.string.start_date_error).replace("ab", seasonName + " " + year));
                            resetDates(PackageHistoryActivity.this);
                            return;
                        }
                    } else {
                        showErrorSnackbar(getString(R.string.start_date_error).replace("ab", seasonName + " " + year));
                        resetDates(PackageHistoryActivity.this);
                        return;
                    }
                }
                // Only the end is picked. A month no greater than the season bound is rejected
                // first. Otherwise the end must lie after minDate and, within the seasonNumber
                // month, not before today's day unless its year is minYear or later; returning
                // without a message keeps the end date.
                if (fromDateValue == null && toDateValue != null) {

                    try {
                        Date d1 = formatter.parse(toDate);
                        // If parsing fails, difffromselected keeps the 0 set in the else branch
                        // above, so the date is rejected.
                        Date s = formatter.parse(minDate.replaceAll("/", "-"));
                        difffromselected = (d1.getTime() - s.getTime()) / (1000 * 60 * 60 * 24);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (selectedMonth <= AppUtils.getSeasonBound(pdate.month + 1, currentDay)) {
                        showErrorSnackbar(getString(R.string.start_date_error).replace("ab", seasonName + " " + year));
                        resetDates(PackageHistoryActivity.this);
                        return;
                    }
                    if (difffromselected > 0) {
                        if (!Integer.valueOf(seasonNumber).equals(selectedMonth)) {
                            return;
                        }
                        if (selectedDay >= currentDay || selectedYear >= minYear) {
                            return;
                        }
                    }
                    showErrorSnackbar(getString(R.string.start_date_error).replace("ab", seasonName + " " + year));
                    resetDates(PackageHistoryActivity.this);
                }
            }

            @Override
            public void onDismiss() {

            }
        };
        datePickerDialog.show();
    }

    /**
     * Static helper called by every failed check. It sets both sides to null, strings included,
     * restores the placeholder text and hides the list and the not-found text; the box image and
     * spinner are left as they are.
     */
    public static void resetDates(PackageHistoryActivity activity) {
        activity.fromDateValue = null;
        activity.toDateValue = null;
        activity.fromDate = null;
        activity.toDate = null;
        activity.fromDateTv.setText(activity.getString(R.string.select_date));
        activity.toDateTv.setText(activity.getString(R.string.select_date));
        activity.historyRv.setVisibility(View.GONE);
        activity.notFoundTv.setVisibility(View.GONE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_history);
        // ButterKnife.bind fills the views and click handlers through
        // PackageHistoryActivity_ViewBinding; the returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitle.setText(R.string.package_history);

        PersianDate pdate = new PersianDate();
        // currentYear, currentDay and the season come from today's date, and month + 1 is used as
        // the month number throughout.
        currentYear = pdate.year;
        int month = pdate.month;
        int day = pdate.day;
        initialDay = day;
        currentDay = day;
        seasonName = AppUtils.getSeasonName(month + 1, day);
        int seasonBound = AppUtils.getSeasonBound(pdate.month + 1, currentDay);
        seasonNumber = AppUtils.getSeasonNumber(seasonName);
        AppUtils.getSeasonName(pdate.month + 1, currentDay);
        int monthNumber = pdate.month + 1;
        // Example: month 4 sets minYear to the previous year, while month 9 keeps the current
        // year.
        if (monthNumber <= 6) {
            minYear = currentYear - 1;
        } else {
            minYear = currentYear;
        }
        // This is the earliest allowed date: year minYear, month seasonBound and today's day. The
        // picker listener uses it as the lower bound.
        // It is written in the Gregorian calendar, as the picked dates it is compared with are.
        minDate = new SimpleDateFormat("yyyy/MM/dd").format(new Date(new PersianDate(minYear, seasonBound, initialDay).getTimeInMillis()));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound first, then the held requests go to disposeSubscription.
        if (unbinder != null)
            unbinder.unbind();
        disposeSubscription(subscriptions);
    }

}
