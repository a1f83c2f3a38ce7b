/*
 * Loads detailed internet usage records between two dates picked in a Persian calendar, shows them
 * as data package, mobile and roming lists, and exports the loaded records to a CSV-style sheet or
 * a PDF. The date pickers fill the two date TextViews and the from-year/month fields.
 * onSubmitClicked checks both dates and calls requestDetailedUsage, whose callback stores the
 * three lists, sets dataLoaded and opens the package tab; the show*View methods then swap tabs and
 * rebuild the RecyclerView. Exports need dataLoaded, a free per-format flag and the storage
 * permission, with pendingAction recording which export to resume after the permission prompt.
 * onPause cancels both the pending request and the PDF task.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPTable;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.CalenderDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPostPaidPage;
import ir.nortetec.ecareapp.Models_Array.DataPackageUsageModel;
import ir.nortetec.ecareapp.Models_Array.PayGUsageModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_Main.PdfModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Export;
import ir.nortetec.ecareapp.calendar.CivilDate;
import ir.nortetec.ecareapp.calendar.DateConverter;
import ir.nortetec.ecareapp.calendar.PersianDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fragment for one usage report page; it is also the cancel listener of its own progress dialog,
 * so cancelling the dialog stops PDF generation.
 */
public class ServiceGetPostDetailedDataUsageFragment extends BaseFragment implements DialogInterface.OnCancelListener, IPostPaidPage {

    @BindView(R.id.sgpddu_tv_from_date)
    TextView fromDateText;

    @BindView(R.id.sgpddu_tv_to_date)
    TextView toDateText;

    @BindView(R.id.sgpddu_rl_from_click)
    RelativeLayout fromDateLayout;

    @BindView(R.id.sgpddu_rl_to_click)
    RelativeLayout toDateLayout;

    @BindView(R.id.sgpddu_ll_result)
    LinearLayout resultLayout;

    @BindView(R.id.sgpddu_rv_data_list_roming)
    RecyclerView recyclerView;

    @BindView(R.id.sgpddu_ll_data_details_data_mobile)
    LinearLayout dataMobileLayout;

    @BindView(R.id.sgpddu_ll_data_details_data)
    LinearLayout dataPackageLayout;

    @BindView(R.id.sgpddu_ll_data_details_roming)
    LinearLayout romingLayout;

    @BindView(R.id.sgpddu_ll_buttons)
    LinearLayout tabButtonsLayout;

    @BindView(R.id.sgpddu_ll_header)
    LinearLayout headerLayout;

    /**
     * Shown by PdfGenerateTask.onPreExecute and dismissed in onPostExecute or onPause; it is
     * cancelable, and cancelling it reaches onCancel.
     */
    ProgressDialog progressDialog;

    @BindView(R.id.sgpddu_spk_loading)
    SpinKitView loadingView;

    /**
     * Last date confirmed in any picker, for either field; selectedDateText holds the same date
     * converted to the civil calendar.
     */
    public PersianDate selectedDate;
    public String selectedDateText;
    /**
     * Filled in onCreateView and passed unchanged to the request in onSubmitClicked as its first,
     * second and last arguments.
     */
    private String customerId, phoneNumber, serviceToken;
    private List<ListItem> listItems;
    private RetrofitCancelCallBack cancelCallBack;

    /**
     * Start empty so list building and exports see no rows, not null, before the first successful
     * response replaces them.
     */
    private List<DataPackageUsageModel> dataPackageUsages = new ArrayList<>();
    private List<PayGUsageModel> mobileUsages = new ArrayList<>();
    private List<PayGUsageModel> romingUsages = new ArrayList<>();

    /**
     * Only the latest task is kept; onPause and onCancel cancel whichever one this points to.
     */
    PdfGenerateTask pdfTask;
    /**
     * Two-digit year and zero-padded month of each chosen date; only fromYear and fromMonthDay
     * reach the request.
     */
    String fromYear, toYear, fromMonthDay, toMonthDay;
    /**
     * False until a request returns code "0"; both export entry points do nothing while it is
     * false.
     */
    Boolean dataLoaded = false;
    /**
     * Cleared while a PDF is being built and set again in onPostExecute or onCancelled, so
     * repeated taps start no second task.
     */
    Boolean canExportPdf = true;
    Boolean canExportList = true;
    /**
     * Which export to run once the storage permission is granted: 0 for the sheet, 1 for the PDF.
     */
    private int pendingAction;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound right after inflation; every @BindView field is null before this call.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_get_detailed_data_usage, container, false);
        ButterKnife.inject(this, view);

        Application.logEvent("Services_Usages_Internet_DetailedReport", null);
        // Each field takes the value of the getter called here, whatever its own name suggests;
        // onSubmitClicked relies on this exact mapping.
        phoneNumber = Application.getUserType();
        customerId = Application.getPhoneNumber();
        serviceToken = Application.getOperatorName();

        FadingCircle fadingCircle = new FadingCircle();
        loadingView.setIndeterminateDrawable(fadingCircle);

        // The dialog is built once here and reused for every PDF export.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.billing_pdf_will_create));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(this);


        // Only the package tab starts visible, which keeps the show*View guards working: a tab
        // switch needs one of the other tabs to be shown.
        romingLayout.setVisibility(View.GONE);
        dataMobileLayout.setVisibility(View.GONE);

        // Both fields share showDatePicker; the TextView passed in decides which year/month pair
        // the confirmed date updates.
        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(fromDateText);
            }
        });

        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(toDateText);
            }
        });


        Application.setRbtSelection("Service_26_getDetailedDataUsage");
        return view;
    }

    /**
     * Leaving the page stops the network callback and the PDF task, so neither touches the views
     * after the fragment is no longer active.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Marking the callback cancelled is what stops its result from being handled; the request
        // itself is not withdrawn here.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }
        // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so the dialog
        // must be dismissed here or it stays open.
        if (pdfTask != null) {
            pdfTask.cancel(true);
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    /**
     * Reports the screen under the name stored by Application.setRbtSelection in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Opens a calendar dialog bounded by getDefaultStartDate() and today's Persian date, and
     * writes the confirmed date into the given field.
     */
    private void showDatePicker(final TextView view) {
        // A new dialog is created per tap, so each picker starts from the same bounds and not from
        // an earlier choice.
        final CalenderDialog calenderDialog = new CalenderDialog(getActivity(), -600, getDefaultStartDate(), 0, DateConverter.civilToPersian(new CivilDate()));
        calenderDialog.show();
        calenderDialog.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                // A confirm with no selected date changes nothing but still closes the dialog.
                if (calenderDialog.getSelectedDate() != null) {
                    selectedDate = calenderDialog.getSelectedDate();
                    selectedDateText = DateConverter.persianToCivil(selectedDate).toString();
                    // Shows the date as year/month/day with month and day padded to two digits, so
                    // year 1402, month 3, day 5 becomes "1402/03/05".
                    view.setText(selectedDate.getYear() + "/" + (selectedDate.getMonth() < 10 ? "0" : "") + selectedDate.getMonth() + "/"
                            + (selectedDate.getDayOfMonth() < 10 ? "0" : "") + selectedDate.getDayOfMonth());
                    // Keep the two-digit year and the zero-padded month for the request
                    if (view.equals(fromDateText)) {
                        // substring(length - 2) keeps the last two digits: "1402" gives "02"; a
                        // year with fewer than two digits would throw here.
                        String year = (selectedDate.getYear() + "");
                        fromYear = year.substring(year.length() - 2);
                        fromMonthDay = "" + (selectedDate.getMonth() >= 10 ? "" : "0") + selectedDate.getMonth();
                    } else if (view.equals(toDateText)) {
                        String year = selectedDate.getYear() + "";
                        toYear = year.substring(year.length() - 2);
                        toMonthDay = "" + (selectedDate.getMonth() >= 10 ? "" : "0") + selectedDate.getMonth();
                    }
                }
                calenderDialog.dismiss();
            }
        });
    }

    /**
     * Sets the page title from a string resource together with the "a35" key given to showMessage.
     */
    void initTitle() {
        showMessage(R.string.services_notrino_detailed_usage,"a35");
    }

    /**
     * Switches to the package tab only when the mobile or roming tab is on screen; isShown also
     * needs every parent visible, so nothing happens before the result layout appears.
     */
    void showDataPackageView() {
        if (dataMobileLayout.isShown() || romingLayout.isShown()) {
            YoYo.with(Techniques.BounceIn).duration(350).playOn(dataPackageLayout);
            dataPackageLayout.setVisibility(View.VISIBLE);
            dataMobileLayout.setVisibility(View.GONE);
            romingLayout.setVisibility(View.GONE);
            populateDataPackageList();
        }
    }

    void showDataMobileView() {
        if (romingLayout.isShown() || dataPackageLayout.isShown()) {
            YoYo.with(Techniques.BounceInLeft).duration(350).playOn(dataMobileLayout);
            romingLayout.setVisibility(View.GONE);
            dataPackageLayout.setVisibility(View.GONE);
            dataMobileLayout.setVisibility(View.VISIBLE);
            populateDataMobileList();
        }
    }

    void showRomingView() {
        if (dataMobileLayout.isShown() || dataPackageLayout.isShown()) {
            YoYo.with(Techniques.BounceInRight).duration(350).playOn(romingLayout);
            romingLayout.setVisibility(View.VISIBLE);
            dataMobileLayout.setVisibility(View.GONE);
            dataPackageLayout.setVisibility(View.GONE);
            populateRomingList();
        }
    }

    /**
     * Rebuilds listItems from dataPackageUsages, each ListItem tagged "dataPackageUsage", the same
     * tag the adapter receives to choose the row layout.
     */
    void populateDataPackageList() {
        listItems = new ArrayList<>();

        for (int index = 0; index < dataPackageUsages.size(); index++) {
            listItems.add(new ListItem("dataPackageUsage",
                    dataPackageUsages.get(index).getPackageName(), dataPackageUsages.get(index).getActivationDate(),
                    dataPackageUsages.get(index).getActivationTime(), dataPackageUsages.get(index).getUsageDate(),
                    dataPackageUsages.get(index).getUsageTime(), dataPackageUsages.get(index).getUsageDuration(),
                    dataPackageUsages.get(index).getUsedTraffic(), dataPackageUsages.get(index).getRatingGroupStr()));
        }

        // A new layout manager and adapter are attached on every call, so the list always reflects
        // the current data without reusing the previous adapter.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerCustomAdapter mAdapter = new RecyclerCustomAdapter(getActivity(), listItems, "dataPackageUsage");
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the roming list from usage date, time, duration and traffic, tagged "roming" for both
     * ListItem and adapter; an empty list shows an empty RecyclerView.
     */
    void populateRomingList() {
        listItems = new ArrayList<>();

        for (int index = 0; index < romingUsages.size(); index++) {
            listItems.add(new ListItem("roming",
                    romingUsages.get(index).getUsageDate(), romingUsages.get(index).getUsageTime(),
                    romingUsages.get(index).getUsageDuration(), romingUsages.get(index).getUsedTraffic()));
        }

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerCustomAdapter mAdapter = new RecyclerCustomAdapter(getActivity(), listItems, "roming");
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the mobile list from date, time, duration, cost, traffic and usage type, tagged
     * "dataMobile"; the tab methods call it whenever this tab becomes visible.
     */
    void populateDataMobileList() {
        listItems = new ArrayList<>();

        for (int index = 0; index < mobileUsages.size(); index++) {
            listItems.add(new ListItem("dataMobile",
                    mobileUsages.get(index).getUsageDate(), mobileUsages.get(index).getUsageTime(),
                    mobileUsages.get(index).getUsageDuration(), mobileUsages.get(index).getCost(),
                    mobileUsages.get(index).getUsedTraffic(), mobileUsages.get(index).getRatingGroupStr()));
        }

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerCustomAdapter mAdapter = new RecyclerCustomAdapter(getActivity(), listItems, "dataMobile");
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends the usage request and routes the answer through a cancelable callback kept in
     * cancelCallBack, which onPause can cancel.
     */
    public void requestDetailedUsage(String phoneType, String phoneNumber, String fromDate, String fromDateText, String toDateText, String operator) {
        // Reset before sending so exports stay blocked while a new request is running or if it
        // fails.
        dataLoaded = false;
        loadingView.setVisibility(View.VISIBLE);
        // Both handlers hide the spinner first, so it disappears on success, on any return code
        // and on network errors.
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                loadingView.setVisibility(View.GONE);

                // The return code is compared as a string: "0" loads the data, two codes log the
                // user out with the server message, and any other code only shows that message.
                switch (result.getReturnCode()) {
                    case "0":
                        showResultLayout();
                        dataLoaded = true;
                        // The three lists are replaced by the server's lists, which the list
                        // builders and both exports read from then on.
                        dataPackageUsages = result.getData().getDataPackageUsageInfo();
                        romingUsages = result.getData().getRoaminUsageInfo();
                        mobileUsages = result.getData().getPayGUsageInfo();
                        romingLayout.setVisibility(View.GONE);
                        dataMobileLayout.setVisibility(View.GONE);
                        dataPackageLayout.setVisibility(View.VISIBLE);
                        populateDataPackageList();
                        break;
                    // Either of these codes ends the session through Application.logoutAndRedirect
                    // with the server's message.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        break;
                }
            }

            // Transport or HTTP failures go to ErrorHandle; dataLoaded stays false, so exports
            // stay blocked.
            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                loadingView.setVisibility(View.GONE);

                new ErrorHandle().handleError(retrofitError);
            }
        };
        // Arguments are forwarded in order to the service API, with the same callback object that
        // onPause may mark cancelled.
        Application.getRestClient().getServiceApi().getDetailedDataUsage(phoneType, phoneNumber, fromDate, fromDateText, toDateText, operator, cancelCallBack);
    }

    /**
     * Makes the result area, header and tab buttons visible, which lets the show*View guards work
     * afterwards.
     */
    private void showResultLayout() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(resultLayout);
        resultLayout.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.VISIBLE);
        tabButtonsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Validates that both dates were chosen by comparing the field text with the placeholder
     * strings, since a field changes only when a date is confirmed.
     */
    void onSubmitClicked() {
        // Each placeholder check shows its own toast and stops; the request is sent only when
        // neither field holds its placeholder.
        if (fromDateText.getText().toString().equals(getResources().getString(R.string.general_from_date)))
            Toast.makeText(Application.getInstance(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        else if (toDateText.getText().toString().equals(getResources().getString(R.string.general_to_date)))
            Toast.makeText(Application.getInstance(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
        else
            requestDetailedUsage(phoneNumber, customerId, fromYear + fromMonthDay, fromDateText.getText().toString(),
                    toDateText.getText().toString(), serviceToken);
    }

    /**
     * Blocks further PDF exports until the task ends; canExportPdf is restored in onPostExecute or
     * onCancelled.
     */
    public void generatePdf() {
        canExportPdf = false;
        pdfTask = new PdfGenerateTask();
        pdfTask.execute();
    }

    /**
     * Called when the progress dialog is cancelled; cancelling the task routes it to onCancelled,
     * which frees the PDF export again.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (pdfTask != null) {
            pdfTask.cancel(true);
        }
    }

    // First day of the month seven months before the current Persian month
    public PersianDate getDefaultStartDate() {
        PersianDate defaultStartDate = DateConverter.civilToPersian(new CivilDate());
        int month;
        int year;

        // Goes back seven months and takes day 1: month 10 gives month 3 of the same year; month 7
        // gives 12 - 0 = 12 of the previous year; month 3 gives 12 - 4 = 8 of the previous year.
        int monthDiff = Math.abs(defaultStartDate.getMonth() - 7);
        if (defaultStartDate.getMonth() > 7) {
            month = defaultStartDate.getMonth() - 7;
            year = defaultStartDate.getYear();
        } else {
            month = 12 - monthDiff;
            year = defaultStartDate.getYear() - 1;
        }
        return new PersianDate(year, month, 1);
    }

    /**
     * Entry point for the sheet export; does nothing until data is loaded and the previous
     * export's three-second block has passed.
     */
    void exportCsv() {
        // Set before any check so handlePermissionResult knows to resume the sheet export if a
        // permission prompt follows.
        pendingAction = 0;

        if (dataLoaded && canExportList) {
            // true when the storage permission still has to be requested
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                // Request code 1 is shared with the PDF export; pendingAction, not the code,
                // decides which export runs after the grant.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportList();
            }
        }
    }

    /**
     * Same flow as exportCsv but for the PDF: records pendingAction 1, then asks for storage
     * permission or starts the task at once.
     */
    void exportPdf() {
        pendingAction = 1;

        if (dataLoaded && canExportPdf) {
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                generatePdf();
            }
        }
    }

    /**
     * Builds the sheet as a list of string rows: title, phone and export time rows, then each
     * section as a title row, a column header row and one row per record, handed to
     * Export.exportExcel.
     */
    private void exportList() {
        canExportList = false;

        // The export time uses the Persian date without padding plus a 24-hour HH:mm clock, for
        // example "1402/3/5 - 14:07".
        PersianDate persianDate = DateConverter.civilToPersian(new CivilDate());
        String currentDate = persianDate.getYear() + "/" + persianDate.getMonth() + "/" + persianDate.getDayOfMonth() +
                " - " + new SimpleDateFormat("HH:mm").format(new Date());

        // Rows have different lengths; single-cell rows carry titles, and the header arrays match
        // their data rows in column count.
        List<String[]> exportList = new ArrayList<>();
        exportList.add(new String[]{getResources().getString(R.string.services_notrino_detailed_usage)});
        exportList.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
        exportList.add(new String[]{currentDate});

        exportList.add(new String[]{getResources().getString(R.string.general_data_package)});
        exportList.add(new String[]{
                getResources().getString(R.string.item_package_name),
                getResources().getString(R.string.item_package_activation_date),
                getResources().getString(R.string.item_package_activation_time),
                getResources().getString(R.string.item_package_date),
                getResources().getString(R.string.item_package_time),
                getResources().getString(R.string.item_package_used_traffic_kilo),
                getResources().getString(R.string.usage_type)});
        // One row per package record; its seven values line up with the seven headers above.
        for (int index = 0; index < dataPackageUsages.size(); index++) {
            exportList.add(new String[]{
                    dataPackageUsages.get(index).getPackageName(),
                    dataPackageUsages.get(index).getActivationDate(),
                    dataPackageUsages.get(index).getActivationTime(),
                    dataPackageUsages.get(index).getUsageDate(),
                    dataPackageUsages.get(index).getUsageTime(),
                    dataPackageUsages.get(index).getUsedTraffic(),
                    dataPackageUsages.get(index).getRatingGroupStr()
            });
        }

        // Two empty rows separate the package section from the mobile section, and the same pair
        // is added before the roming section.
        exportList.add(new String[0]);
        exportList.add(new String[0]);

        exportList.add(new String[]{getResources().getString(R.string.general_data_mobile_title)});
        exportList.add(new String[]{
                getResources().getString(R.string.item_package_date),
                getResources().getString(R.string.item_package_time),
                getResources().getString(R.string.item_package_used_traffic_kilo),
                getResources().getString(R.string.item_cost),
                getResources().getString(R.string.usage_type)});
        for (int index = 0; index < mobileUsages.size(); index++) {
            exportList.add(new String[]{
                    mobileUsages.get(index).getUsageDate(),
                    mobileUsages.get(index).getUsageTime(),
                    mobileUsages.get(index).getUsedTraffic(),
                    mobileUsages.get(index).getCost(),
                    mobileUsages.get(index).getRatingGroupStr()
            });
        }

        exportList.add(new String[0]);
        exportList.add(new String[0]);

        exportList.add(new String[]{getResources().getString(R.string.general_romaing_title)});
        exportList.add(new String[]{
                getResources().getString(R.string.item_package_date),
                getResources().getString(R.string.item_package_time),
                getResources().getString(R.string.item_package_usage_duration),
                getResources().getString(R.string.item_package_used_traffic_kilo),
                getResources().getString(R.string.usage_type)});
        for (int index = 0; index < romingUsages.size(); index++) {
            exportList.add(new String[]{
                    romingUsages.get(index).getUsageDate(),
                    romingUsages.get(index).getUsageTime(),
                    romingUsages.get(index).getUsageDuration(),
                    romingUsages.get(index).getUsedTraffic(),
                    romingUsages.get(index).getRatingGroupStr()
            });
        }

        // All three sections go out in one call, including sections that have no records and
        // therefore only title and header rows.
        Export.exportExcel(getActivity(), getResources().getString(R.string.services_notrino_detailed_usage), exportList);

        // The Handler posts to the looper of the calling thread; after 3000 ms it sets
        // canExportList again, so taps during those seconds are ignored.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                canExportList = true;
            }
        };
        handler.postDelayed(r, 3000);
    }

    /**
     * Builds the PDF off the main thread and returns the message that onPostExecute shows:
     * Export.createPdf's result, or the failure string.
     */
    private class PdfGenerateTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            try {
                PersianDate persianDate = DateConverter.civilToPersian(new CivilDate());
                String currentDate = persianDate.getYear() + "/" + persianDate.getMonth() + "/" + persianDate.getDayOfMonth() +
                        " - " + new SimpleDateFormat("HH:mm").format(new Date());

                // One 7-column table holds all sections; each section's cells fill a full row, for
                // example 1+1+1+3+1 = 7 in the mobile rows, where the third createCell argument is
                // 3 for cost.
                PdfPTable firstTable = new PdfPTable(7);
                // Relative widths: the last column, usage type in the package section, is twice as
                // wide as each other column.
                int widthFirstTable[] = new int[]{1, 1, 1, 1, 1, 1, 2};
                firstTable.setWidths(widthFirstTable);
                // The first three rows (title, phone, date) are marked as header rows, which iText
                // repeats at the top of each page the table spans.
                firstTable.setHeaderRows(3);

                // The section and page title rows pass 7 as the third argument, matching the full
                // table width.
                firstTable.addCell(Export.createCell(getResources().getString(R.string.services_notrino_detailed_usage), 2, 7, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2, 7, 1));
                firstTable.addCell(Export.createCell(currentDate, 2, 7, 1));

                firstTable.addCell(Export.createCell(getResources().getString(R.string.general_data_package), 2, 7, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_name), 2, 1, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_date), 2, 1, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_time), 2, 1, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2, 1, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2, 1, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2, 1, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2, 1, 1));

                for (int index = 0; index < dataPackageUsages.size(); index++) {
                    firstTable.addCell(Export.createCell(dataPackageUsages.get(index).getPackageName(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(dataPackageUsages.get(index).getActivationDate(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(dataPackageUsages.get(index).getActivationTime(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(dataPackageUsages.get(index).getUsageDate(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(dataPackageUsages.get(index).getUsageTime(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(dataPackageUsages.get(index).getUsedTraffic(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(dataPackageUsages.get(index).getRatingGroupStr(), 1, 1, 1));
                }
                // completeRow fills any unfinished row with default cells so the next section
                // title starts on a new row.
                firstTable.completeRow();

                firstTable.addCell(Export.createCell(getResources().getString(R.string.general_data_mobile_title), 2, 7, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2, 1, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2, 1, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2, 1, 1));
                // Cost has the wider 3-column slot so the mobile header and data rows add up to
                // seven cells.
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2, 3, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2, 1, 1));

                for (int index = 0; index < mobileUsages.size(); index++) {
                    firstTable.addCell(Export.createCell(mobileUsages.get(index).getUsageDate(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(mobileUsages.get(index).getUsageTime(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(mobileUsages.get(index).getUsedTraffic(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(mobileUsages.get(index).getCost(), 1, 3, 1));
                    firstTable.addCell(Export.createCell(mobileUsages.get(index).getRatingGroupStr(), 1, 1, 1));
                }
                firstTable.completeRow();

                firstTable.addCell(Export.createCell(getResources().getString(R.string.general_romaing_title), 2, 7, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2, 1, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2, 1, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_usage_duration), 2, 1, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2, 3, 1));
                firstTable.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2, 1, 1));

                for (int index = 0; index < romingUsages.size(); index++) {
                    firstTable.addCell(Export.createCell(romingUsages.get(index).getUsageDate(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(romingUsages.get(index).getUsageTime(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(romingUsages.get(index).getUsageDuration(), 1, 1, 1));
                    firstTable.addCell(Export.createCell(romingUsages.get(index).getUsedTraffic(), 1, 3, 1));
                    firstTable.addCell(Export.createCell(romingUsages.get(index).getRatingGroupStr(), 1, 1, 1));
                }
                firstTable.completeRow();

                // The finished table and the report title are wrapped with the activity into a
                // PdfModel for Export.createPdf.
                PdfModel pdfModel = new PdfModel(firstTable,
                        getResources().getString(R.string.services_notrino_detailed_usage), getActivity());

                Export rtb = new Export();
                // On success the task's result is whatever message createPdf returns.
                return rtb.createPdf(pdfModel);
            } catch (DocumentException ex) {
            }
            // Reached only when building the table throws DocumentException; the user then sees
            // the general failure message.
            return Application.getInstance().getString(R.string.general_pdf_failed);
        }

        /**
         * Runs on the main thread when the task was not cancelled; it frees the export flag,
         * closes the progress dialog and shows the result message.
         */
        @Override
        protected void onPostExecute(String result) {
            canExportPdf = true;
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            ResultDialog.showInfo(getActivity(), result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            canExportPdf = true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }
    }

    /**
     * Resumes the export stored in pendingAction once the storage permission from request code 1
     * is granted; a denial does nothing.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only the first permission and its first result are checked, matching the
                // one-element arrays passed to requestPermissions.
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // 0 resumes the sheet export and 1 the PDF; the dataLoaded and per-format
                        // flags were already checked before the prompt.
                        switch (pendingAction) {
                            case 0:
                                exportList();
                                break;
                            case 1:
                                generatePdf();
                                break;
                        }
                    }
        }
    }
}
