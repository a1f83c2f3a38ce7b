/*
 * Shows a post-paid subscriber's usage summary for a chosen Persian-calendar date range and
 * exports it as an Excel list or a PDF. The user picks two dates through CalenderDialog and an
 * option from the spinner; onSearchClicked then calls one of five fetch methods. Each fetch stores
 * its server callback in pendingCallback and, on success, replaces a stored model list and refills
 * the RecyclerView. Those stored lists (SMS, calls, VAS and the three internet lists) are the
 * state the exports read later, so an export reflects the last successful fetch of that kind. Both
 * exports go through a storage-permission step and are guarded by flags against repeated taps, and
 * the internet PDF is built on a background AsyncTask behind a cancelable progress dialog.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.CalenderDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPostPaidPage;
import ir.nortetec.ecareapp.Models_Array.CallSummaryModel;
import ir.nortetec.ecareapp.Models_Array.DataPackageUsageModel;
import ir.nortetec.ecareapp.Models_Array.PayGUsageModel;
import ir.nortetec.ecareapp.Models_Array.SmsSummaryModel;
import ir.nortetec.ecareapp.Models_Array.VasHistoryModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_Main.PdfModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Export;
import ir.nortetec.ecareapp.Utils.SimType;
import ir.nortetec.ecareapp.Utils.Validation;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;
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
 * Serves as the progress dialog's cancel listener through onCancel, so backing out of the dialog
 * stops the running PDF task; handlePermissionResult resumes an export after the storage
 * permission is granted.
 */
public class BillingSaveSummaryCdrPostPaidFragment extends BaseFragment implements DialogInterface.OnCancelListener,IPostPaidPage {

    //Component
    ProgressDialog progressDialog;

    @InjectView(R.id.l_layout_save_summary_post_paid_description)
    LinearLayout phoneNumberLayout;
    /**
     * For option "5" its text must pass Validation.validateEmail before the report request is
     * sent.
     */
    @InjectView(R.id.edittext_save_summary_post_paid_email)
    EditText phoneNumberInput;
    @InjectView(R.id.recycler_save_summary_post_paid)
    RecyclerView recyclerView;
    /**
     * Holds the picked start date as year/month/day in the Persian calendar, or the
     * general_from_date placeholder until a date is chosen; onSearchClicked compares against that
     * placeholder.
     */
    @InjectView(R.id.text_save_summary_from_date_post_paid)
    TextView fromDateText;
    /**
     * Holds the picked end date, or the general_to_date placeholder until a date is chosen.
     */
    @InjectView(R.id.text_save_summary_to_date_post_paid)
    TextView toDateText;
    /**
     * Loader shown by every fetch and hidden again by each result, each failure, a spinner change
     * and onPause.
     */
    @InjectView(R.id.progress_save_summary_post_paid)
    SpinKitView loadingView;
    @InjectView(R.id.r_layout_save_summary_from_date_post_paid)
    RelativeLayout fromDateButton;
    @InjectView(R.id.r_layout_save_summary_to_date_post_paid)
    RelativeLayout toDateButton;
    @InjectView(R.id.spinner_save_summary_post_paid)
    Spinner optionSpinner;
    @InjectView(R.id.l_layout_save_summary_post_paid_email)
    LinearLayout dateRangeLayout;
    @InjectView(R.id.l_layout_save_summary_post_paid_header)
    LinearLayout summaryLayout;
    @InjectView(R.id.l_layout_save_summary_post_paid_roaming)
    LinearLayout romingLayout;
    @InjectView(R.id.l_layout_save_summary_post_paid_data_mobile)
    LinearLayout dataMobileLayout;
    @InjectView(R.id.l_layout_save_summary_post_paid_package)
    LinearLayout dataPackageLayout;
    /**
     * Also the click target of requestListExport; shown together with the results table and hidden
     * whenever the option changes.
     */
    @InjectView(R.id.l_layout_save_summary_cdr_post_excel)
    LinearLayout tableHeaderLayout;
    /**
     * Also the click target of requestPdfExport; shown and hidden together with tableHeaderLayout.
     */
    @InjectView(R.id.l_layout_save_summary_cdr_post_pdf)
    LinearLayout tableFooterLayout;

    //Variable
    private String msisdn;
    /**
     * Together with msisdn above, filled from Application getters in onCreateView and passed as
     * the second argument of every fetch.
     */
    private String accountId;
    /**
     * 0 for the Excel list, 1 for the PDF. It is set before the permission check so
     * handlePermissionResult knows which export to resume.
     */
    private int pendingExportType;
    /**
     * Taken from Application.getOperatorName() and passed as the last argument of every fetch.
     */
    private String sessionKey;
    /**
     * Rows bound to the RecyclerView; each successful fetch and each populate method rebuilds it
     * from scratch instead of appending to it.
     */
    private List<ListItem> listItems;
    /**
     * Last date confirmed in either picker. Both pickers share it, so it holds whichever date was
     * set last.
     */
    public PersianDate selectedDate;
    /**
     * Gregorian string form of selectedDate, produced by DateConverter.persianToCivil when a date
     * is confirmed.
     */
    public String selectedDateString;
    /**
     * Callback of the latest request; every fetch replaces it, and the spinner listener and
     * onPause mark it cancelled.
     */
    private RetrofitCancelCallBack pendingCallback;
    //**SMS Variable**//
    private List<SmsSummaryModel> smsSummaries = new ArrayList<>();
    //**Phone Call Variable**//
    private List<CallSummaryModel> callSummaries = new ArrayList<>();
    //**Vas Variable**//
    private List<VasHistoryModel> vasHistories = new ArrayList<>();
    //**Package Variable**//
    private List<DataPackageUsageModel> dataPackageUsages = new ArrayList<>();
    /**
     * Together with romingUsages and dataPackageUsages, replaced at once by a successful
     * fetchDataUsage, then read by the panel tabs and both internet exports.
     */
    private List<PayGUsageModel> dataMobileUsages = new ArrayList<>();
    private List<PayGUsageModel> romingUsages = new ArrayList<>();
    //**UI Variable**//
    Boolean internetLoaded = false;
    /**
     * Codes from R.array.cdr_summary_value, matched to optionLabels by index; the switches in this
     * class handle "1" to "5".
     */
    String[] optionValues;
    /**
     * Set only by the spinner listener. It drives onSearchClicked and the switch in both exports.
     */
    private String selectedOption;
    /**
     * Last two digits of the from-date year, e.g. "02" for 1402. Joined with fromMonthDay, it
     * forms the third fetch argument.
     */
    String fromYearSuffix;
    /**
     * Filled like fromYearSuffix, but when the to-date is picked.
     */
    String toYearSuffix;
    /**
     * Two-digit month of the from-date only, e.g. "03" for month 3; the day is not part of it.
     */
    String fromMonthDay;
    /**
     * Two-digit month of the to-date, filled in the same way as fromMonthDay.
     */
    String toMonthDay;
    /**
     * Most recent internet PDF task; onPause and onCancel cancel it.
     */
    PdfExportTask pdfTask;
    String[] optionLabels;
    /**
     * Cleared when a PDF export starts and set again after the export, or in the task's
     * onPostExecute or onCancelled; while it is false, requestPdfExport does nothing.
     */
    Boolean pdfExportEnabled = true;
    /**
     * Cleared by createListExport and set again 3000 ms later, so taps during that window are
     * ignored.
     */
    Boolean listExportEnabled = true;

    /**
     * Checks that both dates were picked, then dispatches on selectedOption. Every request reads
     * the date strings straight from the two TextViews, in the padded year/month/day form the
     * picker wrote.
     */
    @OnClick(R.id.button_save_summary_post_paid)
    void onSearchClicked() {
        AdTrace.trackEvent(EnumAdtraceEventItem.get_summary.getEvent());
        // A date that was never picked still shows its placeholder string, so equality with that
        // string means no choice was made. The from-date is checked first, so at most one toast
        // appears.
        if ( fromDateText.getText().toString().equals(getResources().getString(R.string.general_from_date))) {
            Toast.makeText(Application.getAppContext(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        }
        else if ( toDateText.getText().toString().equals(getResources().getString(R.string.general_to_date))){
            Toast.makeText(Application.getAppContext(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
        }
        else {
            // Option "5" sends a report request instead of loading a table. An email that fails
            // validation sends nothing and shows no message.
            if (selectedOption.equals("5")) {
                if (Validation.validateEmail(phoneNumberInput.getText().toString())) {

                    Application.logEvent("BillingCharge_CallDetails_SummaryReport_Complete", null);

                    fetchSummaryReport(msisdn, accountId, fromDateText.getText().toString(), toDateText.getText().toString(),phoneNumberInput.getText().toString(), sessionKey);
                }
            } else {
                // A code outside "1" to "4" matches no case, so no request is made.
                switch (selectedOption) {
                    case "1":
                        //SMS
                        Application.logEvent("BillingCharge_CallDetails_SummaryReport_SMS", null);

                        // The third argument joins the year suffix and the month. For example, a
                        // from-date of 1402/03/15 sends "0203".
                        fetchSmsSummary(msisdn, accountId, fromYearSuffix + fromMonthDay, fromDateText.getText().toString(), toDateText.getText().toString(), sessionKey);
                        break;
                    case "2":
                        //Call
                        Application.logEvent("BillingCharge_CallDetails_SummaryReport_VoiceCall", null);

                        fetchCallSummary(msisdn, accountId, fromYearSuffix + fromMonthDay, fromDateText.getText().toString(), toDateText.getText().toString(), sessionKey);
                        break;
                    case "3":
                        //Internet
                        Application.logEvent("BillingCharge_CallDetails_SummaryReport_Internet", null);

                        fetchDataUsage(msisdn, accountId, fromYearSuffix + fromMonthDay, fromDateText.getText().toString(), toDateText.getText().toString(), sessionKey);
                        break;
                    case "4":
                        //Services
                        Application.logEvent("BillingCharge_CallDetails_SummaryReport_Vas", null);

                        fetchVasHistory(msisdn, accountId, fromYearSuffix + fromMonthDay, fromDateText.getText().toString(), toDateText.getText().toString(), sessionKey);
                        break;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.inject must run before any injected view is touched below, or those fields
        // are still null.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_save_summery_cdr_post,container,false);
        ButterKnife.inject(this,view);
        // The three request values are read once per view creation and reused for every fetch
        // until the view is created again.
        msisdn = Application.getUserType();
        accountId=Application.getPhoneNumber();
        sessionKey = Application.getOperatorName();
        SpinKitView loadingView = this.loadingView ;
        FadingCircle clockDrawable = new FadingCircle();
        loadingView.setIndeterminateDrawable(clockDrawable);
        // Cancelable with this fragment as listener, so dismissing it by back or an outside tap
        // reaches onCancel and cancels PdfExportTask.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.billing_pdf_will_create));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(this);
        // The roaming and data-mobile panels start hidden; fetchDataUsage and the tab clicks
        // decide which panel shows.
        romingLayout.setVisibility(View.GONE);
        dataMobileLayout.setVisibility(View.GONE);

        // Both date rows open the same picker. The TextView passed in tells onConfirm which
        // display and which year and month fields to update.
        fromDateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDatePicker(fromDateText);
            }
        });

        toDateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDatePicker(toDateText);
            }
        });

        // The adapter and arrays must exist before the listener below, which indexes optionValues
        // by the selected position.
        setupOptionSpinner();

        optionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection hides the previous results, so a table for one option never
                // stays on screen under another.
                selectedOption = optionValues[position];
                summaryLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tableHeaderLayout.setVisibility(View.GONE);
                tableFooterLayout.setVisibility(View.GONE);

                // Only option "5" shows the two extra input layouts; any other option hides them
                // again.
                if (selectedOption.equals("5")) {
                    showSearchInputs();
                } else {
                    dateRangeLayout.setVisibility(View.GONE);
                    phoneNumberLayout.setVisibility(View.GONE);
                }
                // Marks the request in flight as cancelled and hides the loader, since that
                // request belongs to the option that was just left.
                if (pendingCallback != null) {
                    pendingCallback.setCancelled(true);
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Records this screen's name; onResume later reports Application.rbtSelection to
        // trackScreen.
        Application.setRbtSelection("Billing_5_saveSummaryCdr");

        return view;
    }

    /**
     * Opens CalenderDialog with defaultStartDate() and today's Persian date among its arguments.
     * On confirm, the chosen date is written into dateView and into the from- or to- fields that
     * build the fetch argument.
     */
    private void showDatePicker(final TextView dateView) {
        final CalenderDialog datePicker = new CalenderDialog(getActivity(), -600, defaultStartDate(), 0, DateConverter.civilToPersian(new CivilDate()));
        datePicker.show();

        datePicker.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {

            @Override
            public void onConfirm() {

                PersianDate newDate = datePicker.getSelectedDate();

                // A null selection writes nothing, and the dialog is still dismissed below.
                if (newDate != null) {

                    BillingSaveSummaryCdrPostPaidFragment.this.selectedDate = datePicker.getSelectedDate();
                    BillingSaveSummaryCdrPostPaidFragment.this.selectedDateString = DateConverter.persianToCivil(BillingSaveSummaryCdrPostPaidFragment.this.selectedDate).toString();

                    // Zero-pads the month and the day but not the year: year 1402, month 3, day 5
                    // gives "1402/03/05".
                    dateView.setText(BillingSaveSummaryCdrPostPaidFragment.this.selectedDate.getYear() + "/" + (BillingSaveSummaryCdrPostPaidFragment.this.selectedDate.getMonth() < 10 ? "0" : "") + BillingSaveSummaryCdrPostPaidFragment.this.selectedDate.getMonth() + "/" + (BillingSaveSummaryCdrPostPaidFragment.this.selectedDate.getDayOfMonth() < 10 ? "0" : "") + BillingSaveSummaryCdrPostPaidFragment.this.selectedDate.getDayOfMonth());
                    // Compares dateView with the injected views to tell which picker this is, so
                    // one confirm updates only one set of fields.
                    if (dateView.equals(fromDateText)) {
                        String yearStr = BillingSaveSummaryCdrPostPaidFragment.this.selectedDate.getYear() + "";
                        // Keeps the last two characters of the year: 1402 gives "02". This needs a
                        // year of at least two digits.
                        fromYearSuffix = yearStr.substring(yearStr.length() - 2);
                        fromMonthDay = (BillingSaveSummaryCdrPostPaidFragment.this.selectedDate.getMonth() < 10 ? "0" : "") + BillingSaveSummaryCdrPostPaidFragment.this.selectedDate.getMonth();
                    }
                    if (dateView.equals(toDateText)) {
                        String yearStr = BillingSaveSummaryCdrPostPaidFragment.this.selectedDate.getYear() + "";
                        toYearSuffix = yearStr.substring(yearStr.length() - 2);
                        toMonthDay = (BillingSaveSummaryCdrPostPaidFragment.this.selectedDate.getMonth() < 10 ? "0" : "") + BillingSaveSummaryCdrPostPaidFragment.this.selectedDate.getMonth();
                    }

                }
                datePicker.dismiss();
            }
        });
    }

    /**
     * Loads labels and values from two parallel string arrays, so spinner position i maps to
     * optionValues[i].
     */
    private void setupOptionSpinner() {
        optionLabels = getActivity().getResources().getStringArray(R.array.cdr_summary_option);
        optionValues = getActivity().getResources().getStringArray(R.array.cdr_summary_value);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, optionLabels);
        optionSpinner.setAdapter(spinnerAdapter);
    }

    //********** CDR Summary Part ***************/

    //region CreatListExport
    private void createListExport() {
        // Builds string rows for Export.exportExcel from the stored lists of the selected option:
        // a title row, the phone-number row, a timestamp row, a header row, then one row per
        // record.
        String attachFile = "";
        // Cleared at the start; the delayed runnable at the end sets it again.
        listExportEnabled = false;
        List<String[]> dataList = new ArrayList<>();

        switch (selectedOption) {
            case "1":
                //Sms
                if (smsSummaries.size() > 0) {
                    // The section title is used both as the first row and as the suffix of the
                    // file name. With no records, dataList stays empty and no file is written.
                    attachFile = getString(R.string.myProfile_bill_1);

                    dataList.add(new String[]{attachFile});
                    // The number row puts "0" in front of Application.getUserType(), followed by
                    // the export label.
                    dataList.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    dataList.add(new String[]{buildExportTimestamp()});

                    dataList.add(new String[]{getResources().getString(R.string.general_date), getResources().getString(R.string.general_time), getResources().getString(R.string.item_sms_type), getResources().getString(R.string.item_cost)});

                    for (int i = 0; i < smsSummaries.size(); i++) {

                        dataList.add(new String[]{smsSummaries.get(i).getMessageDate(), smsSummaries.get(i).getMessageTime(), smsSummaries.get(i).getDialogTypeDescription(), smsSummaries.get(i).getTotalAmount()});
                    }
                }
                break;
            case "2":
                if (callSummaries.size() > 0) {
                    attachFile = getString(R.string.general_call);

                    dataList.add(new String[]{attachFile});
                    dataList.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    dataList.add(new String[]{buildExportTimestamp()});

                    dataList.add(new String[]{getResources().getString(R.string.general_date), getResources().getString(R.string.general_time), getResources().getString(R.string.item_call_duration), getResources().getString(R.string.item_call_type), getResources().getString(R.string.item_cost)});

                    for (int i = 0; i < callSummaries.size(); i++) {

                        dataList.add(new String[]{callSummaries.get(i).getCallDate(), callSummaries.get(i).getCallTime(), callSummaries.get(i).getCallDuration(), callSummaries.get(i).getDialogTypeDescription(), callSummaries.get(i).getTotalAmount()});
                    }
                }
                break;
            case "3":
                // The internet export checks internetLoaded instead of list sizes, so all three
                // sections are written with their headers even when some lists are empty.
                if (internetLoaded) {
                    attachFile = getString(R.string.general_internet);

                    dataList.add(new String[]{attachFile});
                    dataList.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    dataList.add(new String[]{buildExportTimestamp()});

                    dataList.add(new String[]{getResources().getString(R.string.general_data_package)});
                    dataList.add(new String[]{getResources().getString(R.string.item_package_name), getResources().getString(R.string.item_package_activation_date), getResources().getString(R.string.item_package_activation_time), getResources().getString(R.string.item_package_date), getResources().getString(R.string.item_package_time), getResources().getString(R.string.item_package_used_traffic_kilo), getResources().getString(R.string.usage_type)});

                    for (int i = 0; i < dataPackageUsages.size(); i++) {
                        dataList.add(new String[]{dataPackageUsages.get(i).getPackageName(), dataPackageUsages.get(i).getActivationDate(), dataPackageUsages.get(i).getActivationTime(), dataPackageUsages.get(i).getUsageDate(), dataPackageUsages.get(i).getUsageTime(), dataPackageUsages.get(i).getUsedTraffic(), dataPackageUsages.get(i).getRatingGroupStr()});
                    }

                    // Two empty rows separate the data-package section from the data-mobile
                    // section in the sheet.
                    dataList.add(new String[]{});
                    dataList.add(new String[]{});
                    dataList.add(new String[]{getResources().getString(R.string.general_data_mobile_title)});
                    dataList.add(new String[]{getResources().getString(R.string.item_package_date), getResources().getString(R.string.item_package_time), getResources().getString(R.string.item_package_used_traffic_kilo), getResources().getString(R.string.item_cost), getResources().getString(R.string.usage_type)});

                    for (int i = 0; i < dataMobileUsages.size(); i++) {
                        dataList.add(new String[]{dataMobileUsages.get(i).getUsageDate(), dataMobileUsages.get(i).getUsageTime(), dataMobileUsages.get(i).getUsedTraffic(), dataMobileUsages.get(i).getCost(), dataMobileUsages.get(i).getRatingGroupStr()});
                    }

                    // The same two empty rows separate the data-mobile section from the roaming
                    // section.
                    dataList.add(new String[]{});
                    dataList.add(new String[]{});
                    dataList.add(new String[]{getResources().getString(R.string.general_romaing_title)});
                    dataList.add(new String[]{getResources().getString(R.string.item_package_date), getResources().getString(R.string.item_package_time), getResources().getString(R.string.item_package_usage_duration), getResources().getString(R.string.item_package_used_traffic_kilo), getResources().getString(R.string.usage_type)});

                    for (int i = 0; i < romingUsages.size(); i++) {
                        dataList.add(new String[]{romingUsages.get(i).getUsageDate(), romingUsages.get(i).getUsageTime(), romingUsages.get(i).getUsageDuration(), romingUsages.get(i).getUsedTraffic(), romingUsages.get(i).getRatingGroupStr()});
                    }
                }
                break;
            case "4":
                if (vasHistories.size() > 0) {
                    attachFile = getString(R.string.services_vas);

                    dataList.add(new String[]{attachFile});
                    dataList.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    dataList.add(new String[]{buildExportTimestamp()});
                    dataList.add(new String[]{getResources().getString(R.string.general_date), getResources().getString(R.string.general_time), getResources().getString(R.string.item_cost), getResources().getString(R.string.item_vas_code)});
                    for (int i = 0; i < vasHistories.size(); i++) {
                        dataList.add(new String[]{vasHistories.get(i).getVasDate(), vasHistories.get(i).getVasTime(), vasHistories.get(i).getAmount(), vasHistories.get(i).getServiceNumber()});
                    }
                }
                break;
            // Option "5" and any unknown code end here. They have no stored table, so only a toast
            // is shown.
            default:
                Toast.makeText(getActivity(), getResources().getString(R.string.general_no_permision_to_export), Toast.LENGTH_SHORT).show();
                return;
        }

        if (dataList.size() > 0) {
            // The file name is the billing_save_pdf_name string, an underscore, then the section
            // title chosen above.
            Export.exportExcel(getActivity(), getResources().getString(R.string.billing_save_pdf_name) + "_" + attachFile, dataList);
        }

        // new Handler() binds to the looper of the calling thread, the main thread for these click
        // and permission paths. After 3000 ms the list button works again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listExportEnabled = true;
            }
        }, 3000);
    }
    //endregion

    //region HandelPermission
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 matches the requestPermissions calls in both export buttons, and only the
        // first permission and result are checked. A denial does nothing, and pendingExportType
        // keeps its value until the next tap.
        if (requestCode == 1 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Resumes the export whose button set pendingExportType just before the permission
            // request.
            if (pendingExportType == 0) {
                createListExport();
            } else if (pendingExportType == 1) {
                createPdfExport();
            }
        }
    }
    //endregion

    //region ShowMethod
    private void showSearchInputs() {

        // Starts the slide-in animation and then makes the view visible; both layouts are hidden
        // again when another option is chosen.
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(dateRangeLayout);
        dateRangeLayout.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.SlideInUp).duration(350).playOn(phoneNumberLayout);
        phoneNumberLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Called only for internet results. It shows the header with the three panel tabs, then the
     * table.
     */
    private void showSummaryResults () {

        YoYo.with(Techniques.SlideInUp).duration(350).playOn(summaryLayout);
        summaryLayout.setVisibility(View.VISIBLE);
        showTableContent();

    }

    /**
     * The header and footer rows are the Excel and PDF buttons, so exports become reachable only
     * after a successful table load.
     */
    private void showTableContent () {

        YoYo.with(Techniques.SlideInUp).duration(350).playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        tableHeaderLayout.setVisibility(View.VISIBLE);
        tableFooterLayout.setVisibility(View.VISIBLE);
    }

    //endregion

    //region Rest
    public void fetchSmsSummary(String mobileNumber, String accountId, String iMCIServiceCodeFa, String iFromDate, String iToDate, String simcharging) {
        // Shows the loader; handleResult and handleFailure both hide it again.
        loadingView.setVisibility(View.VISIBLE);

        // Replaces any earlier callback, so cancelling through pendingCallback affects only the
        // newest request.
        this.pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                loadingView.setVisibility(View.GONE);
                String str = result.getReturnCode();
                int c = -1;

                // Maps the return code to a branch. "0" means success, "-614" and "-641" both log
                // the user out with the server message, and any other code, like the initial -1,
                // shows the message in a dialog.
                switch (str) {
                    case "-641":
                        c = 2;
                        break;
                    case "-614":
                        c = 1;
                        break;
                    case "0":
                        c = 0;
                        break;
                }

                switch (c) {
                    case 0:
                        AdTrace.trackEvent(EnumAdtraceEventItem.billing_function_summary.getEvent());
                        // Starts a new row list for this load, so rows from an earlier option or
                        // an earlier range are dropped.
                        listItems = new ArrayList<>();
                        showTableContent();
                        // Replaces the stored SMS list. Both exports read it later, so they follow
                        // the last successful SMS fetch.
                        smsSummaries = result.getData().getSmsSummaryList();

                        for (int i = 0; i < smsSummaries.size(); i++) {
                            listItems.add(new ListItem("smsSummary", smsSummaries.get(i).getMessageDate(), smsSummaries.get(i).getMessageTime(),smsSummaries.get(i).getDialogTypeDescription(), smsSummaries.get(i).getTotalAmount()));
                        }

                        // A fresh layout manager and adapter are set on every load instead of
                        // updating the old adapter.
                        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        // The "smsSummary" tag passed to the adapter matches the tag on each
                        // ListItem built above.
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems,"smsSummary"));

                        break;
                    case 1:
                    case 2:
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                loadingView.setVisibility(View.GONE);
                final ErrorHandle handleError = new ErrorHandle();
                handleError.handleError(retrofitError);
            }
        };
        Application.getRestClient().getPaymentService().getSmsSummary(mobileNumber, accountId, iMCIServiceCodeFa, iFromDate, iToDate, simcharging, pendingCallback);
    }

    public void fetchCallSummary(String mobileNumber, String accountId, String iMCIServiceCodeFa, String iFromDate, String iToDate, String simcharging) {
        // Same flow as fetchSmsSummary, but it fills callSummaries and uses the "callSummary" row
        // type, which adds a call-duration column.
        loadingView.setVisibility(View.VISIBLE);

        this.pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                loadingView.setVisibility(View.GONE);
                String str = result.getReturnCode();
                int c = -1;

                // Besides the shared codes, "-665" and "171" are mapped to 3 and 4. The switch
                // below has no case for either, so both end in the default message dialog.
                switch (str) {
                    case "-641":
                        c = 2;
                        break;
                    case "-665":
                        c = 3;
                        break;
                    case "-614":
                        c = 1;
                        break;
                    case "0":
                        c = 0;
                        break;
                    case "171":
                        c = 4;
                        break;
                }

                switch (c) {
                    case 0:
                        AdTrace.trackEvent(EnumAdtraceEventItem.billing_function_summary.getEvent());
                        listItems = new ArrayList<>();
                        showTableContent();

                        // Replaces the stored call list read by both exports for option "2".
                        callSummaries = result.getData().getCallSummaryList();

                        for (int i = 0; i < callSummaries.size(); i++) {
                            // Call rows carry five values: date, time, duration, dialog type and
                            // total amount.
                            listItems.add(new ListItem("callSummary", callSummaries.get(i).getCallDate(), callSummaries.get(i).getCallTime(), callSummaries.get(i).getCallDuration(), callSummaries.get(i).getDialogTypeDescription(), callSummaries.get(i).getTotalAmount()));
                        }

                        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems,"callSummary"));
                        break;
                    case 1:
                    case 2:
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                loadingView.setVisibility(View.GONE);
                final ErrorHandle handleError = new ErrorHandle();
                handleError.handleError(retrofitError);
            }
        };
        Application.getRestClient().getPaymentService().getCallSummary(mobileNumber, accountId, iMCIServiceCodeFa, iFromDate, iToDate, simcharging, pendingCallback);
    }

    public void fetchDataUsage(String mobileNumber, String accountId, String iMCIServiceCodeFa, String iFromDate, String iToDate, String simcharging) {
        loadingView.setVisibility(View.VISIBLE);
        // Cleared before the request, so a failed or cancelled load leaves the internet exports
        // with nothing to do; it becomes true only on success.
        internetLoaded = false;

        this.pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                loadingView.setVisibility(View.GONE);
                String str = result.getReturnCode();
                int c = -1;

                switch (str) {
                    case "-641":
                        c = 2;
                        break;
                    case "-614":
                        c = 1;
                        break;
                    case "0":
                        c = 0;
                        break;
                }

                switch (c) {
                    case 0:
                        AdTrace.trackEvent(EnumAdtraceEventItem.billing_function_summary.getEvent());
                        internetLoaded = true;
                        listItems = new ArrayList<>();
                        // Shows the tab header as well as the table, unlike the other fetches.
                        showSummaryResults();
                        // All three internet lists are replaced together from one response.
                        dataPackageUsages = result.getData().getDataPackageUsageInfo();
                        romingUsages = result.getData().getRoaminUsageInfo();
                        dataMobileUsages = result.getData().getPayGUsageInfo();

                        // The data-package panel becomes the default after each load; the tab
                        // clicks switch to the other two panels.
                        dataPackageLayout.setVisibility(View.VISIBLE);
                        romingLayout.setVisibility(View.GONE);
                        dataMobileLayout.setVisibility(View.GONE);

                        // Fills the table from dataPackageUsages only. The roaming and data-mobile
                        // rows are built when their tab is tapped.
                        populateDataPackageList();
                        break;
                    case 1:
                    case 2:
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                loadingView.setVisibility(View.GONE);
                final ErrorHandle handleError = new ErrorHandle();
                handleError.handleError(retrofitError);
            }
        };
        Application.getRestClient().getPaymentService().getDetailedDataUsage(mobileNumber, accountId, iMCIServiceCodeFa, iFromDate, iToDate, simcharging, pendingCallback);
    }

    public void fetchVasHistory(String mobileNumber, String accountId, String iMCIServiceCodeFa, String iFromDate, String iToDate, String simcharging) {
        // Same flow as fetchSmsSummary, but it fills vasHistories from getVasSummaryList and uses
        // the "vasHistory" row type.
        loadingView.setVisibility(View.VISIBLE);

        this.pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                loadingView.setVisibility(View.GONE);
                String str = result.getReturnCode();
                int c = -1;

                switch (str) {
                    case "-641":
                        c = 2;
                        break;
                    case "-614":
                        c = 1;
                        break;
                    case "0":
                        c = 0;
                        break;
                }

                switch (c) {
                    case 0:
                        AdTrace.trackEvent(EnumAdtraceEventItem.billing_function_summary.getEvent());
                        listItems = new ArrayList<>();
                        showTableContent();
                        // Replaces the stored VAS list read by both exports for option "4".
                        vasHistories = result.getData().getVasSummaryList();

                        for (int i = 0; i < vasHistories.size(); i++) {
                            listItems.add(new ListItem("vasHistory", vasHistories.get(i).getVasDate(), vasHistories.get(i).getVasTime(), vasHistories.get(i).getAmount(), vasHistories.get(i).getServiceNumber()));
                        }

                        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems,"vasHistory"));
                        break;
                    // Both logout codes take the same action as in the other fetches, just with
                    // separate cases.
                    case 1:
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    case 2:
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                loadingView.setVisibility(View.GONE);
                final ErrorHandle handleError = new ErrorHandle();
                handleError.handleError(retrofitError);
            }
        };
        Application.getRestClient().getPaymentService().getVasSummary(mobileNumber, accountId, iMCIServiceCodeFa, iFromDate, iToDate, simcharging, pendingCallback);
    }

    public void fetchSummaryReport(String mobileNumber, String accountId, String iMCIServiceCodeFa, String iFromDate, String iToDate, String simcharging) {
        // No list is stored: on success only the server message is shown, so option "5" has no
        // table to display or export.
        loadingView.setVisibility(View.VISIBLE);

        this.pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                loadingView.setVisibility(View.GONE);
                String str = result.getReturnCode();
                int c = -1;

                switch (str) {
                    case "-641":
                        c = 2;
                        break;
                    case "-614":
                        c = 1;
                        break;
                    case "0":
                        c = 0;
                        break;
                }

                switch (c) {
                    case 0:
                        AdTrace.trackEvent(EnumAdtraceEventItem.billing_function_summary.getEvent());
                        // Success and unknown codes both end in an info dialog with the server
                        // message; only the analytics event tells them apart.
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        break;
                    case 1:
                    case 2:
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                loadingView.setVisibility(View.GONE);
                final ErrorHandle handleError = new ErrorHandle();
                handleError.handleError(retrofitError);
            }
        };
        Application.getRestClient().getPaymentService().saveSummaryCdr(mobileNumber, accountId, iMCIServiceCodeFa, iFromDate, iToDate, simcharging, pendingCallback);
    }

    //endregion

    //region CreatePdf
    public void createPdfExport() {
        // Builds an iText PdfPTable for options "1", "2" and "4" on the calling thread. Option "3"
        // is handed to PdfExportTask, which builds a three-section table off the main thread.
        try {
            String attachFile = "";
            // Cleared at the start; it is set again after a successful export here, or by the
            // task's callbacks for option "3".
            pdfExportEnabled = false;
            PdfPTable pdfPTable = null;

            switch (selectedOption) {
                case "1":
                    //Sms
                    if (smsSummaries.size() > 0) {
                        // Title rows pass mCols as the third createCell argument, and header and
                        // data cells pass 1, so each row adds up to mCols: three full-width rows,
                        // then rows of four.
                        int mCols = 4;
                        attachFile = getString(R.string.myProfile_bill_1);

                        pdfPTable = new PdfPTable(mCols);

                        // Equal relative widths; iText divides the table width among the four
                        // columns in this ratio.
                        int widths[] = {1, 1, 1, 1};
                        pdfPTable.setWidths(widths);

                        // Right-to-left run direction, so the first cell added in a row appears at
                        // the right edge.
                        pdfPTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

                        pdfPTable.addCell(Export.createCell(attachFile, 2, mCols, 1));
                        // The PDF puts the label before the number, unlike the Excel row, which
                        // puts the number first.
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2, mCols, 1));
                        pdfPTable.addCell(Export.createCell(buildExportTimestamp(), 2, mCols, 1));

                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_date), 2, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_time), 2, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_sms_type), 2, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2, 1, 1));

                        for (int i = 0; i < smsSummaries.size(); i++) {
                            pdfPTable.addCell(Export.createCell(smsSummaries.get(i).getMessageDate(), 1, 1, 1));
                            pdfPTable.addCell(Export.createCell(smsSummaries.get(i).getMessageTime(), 1, 1, 1));
                            pdfPTable.addCell(Export.createCell(smsSummaries.get(i).getDialogTypeDescription(), 1, 1, 1));
                            pdfPTable.addCell(Export.createCell(smsSummaries.get(i).getTotalAmount(), 1, 1, 1));
                        }
                    }
                    break;
                case "2":
                    //Call
                    if (callSummaries.size() > 0) {
                        attachFile = getString(R.string.general_call);
                        // Five columns here, because call rows add a duration cell.
                        int cols = 5;

                        pdfPTable = new PdfPTable(cols);

                        int widths[] = {1, 1, 1, 1,1};
                        pdfPTable.setWidths(widths);

                        pdfPTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

                        pdfPTable.addCell(Export.createCell(attachFile, 2, cols, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2, cols, 1));
                        pdfPTable.addCell(Export.createCell(buildExportTimestamp(), 2, cols, 1));

                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_date), 2, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_time), 2, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_call_duration), 2, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_call_type), 2, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2, 1, 1));

                        for (int i = 0; i < callSummaries.size(); i++) {
                            pdfPTable.addCell(Export.createCell(callSummaries.get(i).getCallDate(), 1, 1, 1));
                            pdfPTable.addCell(Export.createCell(callSummaries.get(i).getCallTime(), 1, 1, 1));
                            pdfPTable.addCell(Export.createCell(callSummaries.get(i).getCallDuration(), 1, 1, 1));
                            pdfPTable.addCell(Export.createCell(callSummaries.get(i).getDialogTypeDescription(), 1, 1, 1));
                            pdfPTable.addCell(Export.createCell(callSummaries.get(i).getTotalAmount(), 1, 1, 1));
                        }
                    }
                    break;
                case "3":
                    //Internet
                    if (internetLoaded) {
                        // Runs the table build off the main thread; the task's onPostExecute or
                        // onCancelled sets pdfExportEnabled back. Without loaded internet data, no
                        // task starts.
                        pdfTask = new PdfExportTask();
                        pdfTask.execute();
                    }

                    // Returns so the shared export step below is skipped for the internet option.
                    return;
                case "4":
                    //Services

                    if (vasHistories.size() > 0) {
                        attachFile = getString(R.string.services_vas);
                        int cols = 4;

                        pdfPTable = new PdfPTable(cols);

                        int widths[] = {1, 1, 1, 1};
                        pdfPTable.setWidths(widths);

                        pdfPTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

                        pdfPTable.addCell(Export.createCell(attachFile, 2, cols, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2, cols, 1));
                        pdfPTable.addCell(Export.createCell(buildExportTimestamp(), 2, cols, 1));

                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_date), 2, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_time), 2, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_vas_code), 2, 1, 1));

                        for (int i = 0; i < vasHistories.size(); i++) {
                            pdfPTable.addCell(Export.createCell(vasHistories.get(i).getVasDate(), 1, 1, 1));
                            pdfPTable.addCell(Export.createCell(vasHistories.get(i).getVasTime(), 1, 1, 1));
                            pdfPTable.addCell(Export.createCell(vasHistories.get(i).getAmount(), 1, 1, 1));
                            pdfPTable.addCell(Export.createCell(vasHistories.get(i).getServiceNumber(), 1, 1, 1));
                        }
                    }
                    break;
                default:
                    Toast.makeText(getActivity(), getResources().getString(R.string.general_no_permision_to_export), Toast.LENGTH_SHORT).show();
                    return;
            }

            // PdfPTable.size() counts rows, so the export needs a table that was actually built
            // and has rows.
            if (pdfPTable != null && pdfPTable.size() > 0) {
                if (!selectedOption.equals("3")) {
                    // This PDF name uses billing_save_summary_cdr, while the Excel list and the
                    // internet PDF use billing_save_pdf_name.
                    Export.exportPdf(getActivity(), getResources().getString(R.string.billing_save_summary_cdr) + "_" + attachFile, pdfPTable);
                    pdfExportEnabled = true;
                }
            }

        } catch (DocumentException e) {
            // A table-building error shows the general PDF failure text in a dialog.
            ResultDialog.showInfo(getActivity(), Application.getAppContext().getString(R.string.general_pdf_failed));
        }
    }

    /**
     * Combines today's Persian date, without zero padding, with a 24-hour clock time, e.g.
     * "1402/3/5 - 14:07". It is used as the third title row of every export.
     */
    private String buildExportTimestamp() {
        // This local shadows the selectedDate field, which stays untouched.
        PersianDate selectedDate = DateConverter.civilToPersian(new CivilDate());
        String date = "" + selectedDate.getYear() + "/" + selectedDate.getMonth() + "/" + selectedDate.getDayOfMonth();
        // SimpleDateFormat with the default locale; "HH" gives the hour from 0 to 23, despite the
        // variable name.
        SimpleDateFormat _twelveHoursDtFmtShortPersian = new SimpleDateFormat("HH:mm");
        String time = _twelveHoursDtFmtShortPersian.format(new Date());
        date = date + " - " + time;

        return date;
    }

    //endregion

    //region CreateRowList
    void populateDataPackageList() {
        // Rebuilds listItems from dataPackageUsages and sets a fresh layout manager, animator and
        // adapter. The two methods below do the same for the roaming and data-mobile lists.
        listItems = new ArrayList<>();

        for (int i = 0; i < dataPackageUsages.size(); i++) {
            // The on-screen row also carries getUsageDuration, which neither export writes for
            // data packages.
            listItems.add(new ListItem("dataPackageUsage", dataPackageUsages.get(i).getPackageName(), dataPackageUsages.get(i).getActivationDate(), dataPackageUsages.get(i).getActivationTime(), dataPackageUsages.get(i).getUsageDate(), dataPackageUsages.get(i).getUsageTime(), dataPackageUsages.get(i).getUsageDuration(), dataPackageUsages.get(i).getUsedTraffic(), dataPackageUsages.get(i).getRatingGroupStr()));
        }

        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems,"dataPackageUsage"));
    }

    void populateRomingList() {
        listItems = new ArrayList<>();

        for (int i = 0; i < romingUsages.size(); i++) {
            // Roaming rows carry date, time, duration and traffic only; the usage type is left out
            // on screen, though both exports include it.
            listItems.add(new ListItem("roming", romingUsages.get(i).getUsageDate(), romingUsages.get(i).getUsageTime(), romingUsages.get(i).getUsageDuration(), romingUsages.get(i).getUsedTraffic()));
        }

        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems,"roming"));
    }

    void populateDataMobileList() {
        listItems = new ArrayList<>();

        for (int i = 0; i < dataMobileUsages.size(); i++) {
            // Data-mobile rows carry date, time, duration, cost, traffic and usage type.
            listItems.add(new ListItem("dataMobile", dataMobileUsages.get(i).getUsageDate(), dataMobileUsages.get(i).getUsageTime(), dataMobileUsages.get(i).getUsageDuration(), dataMobileUsages.get(i).getCost(), dataMobileUsages.get(i).getUsedTraffic(), dataMobileUsages.get(i).getRatingGroupStr()));
        }

        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems,"dataMobile"));
    }

    //endregion

    //region OnClick
    @OnClick(R.id.fab_save_summary_post_paid)
    void openSummaryScreen () {
        // Passes this page's title string, the "b3" key and SimType.POST_PAID to showMessage.
        showMessage(R.string.billing_save_summary_cdr, "b3", SimType.POST_PAID);
    }

    @OnClick(R.id.l_layout_save_summary_cdr_post_excel)
    void requestListExport(){
        // Recorded before the permission check so handlePermissionResult can resume the list
        // export after a grant.
        pendingExportType = 0;
        if(listExportEnabled) {
            // When hasPermissions returns true, the permission is requested with code 1 and the
            // export waits for handlePermissionResult; otherwise createListExport runs at once.
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                createListExport();
            }
        }
    }

    @OnClick(R.id.l_layout_save_summary_cdr_post_pdf)
    void requestPdfExport() {
        // Recorded before the permission check so a grant resumes the PDF export instead of the
        // list.
        pendingExportType = 1;
        if(pdfExportEnabled) {
            // Same branch as the list button: a true result requests code 1 and waits, otherwise
            // createPdfExport runs at once.
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                createPdfExport();
            }
        }
    }

    @OnClick(R.id.r_layout_save_summary_post_paid_package)
    void showDataPackagePanel() {

        // Acts only when another panel is showing. Since the other two panels are GONE whenever
        // one tab is active, tapping the visible tab changes nothing and does not rebuild the
        // list.
        if (romingLayout.isShown() || dataMobileLayout.isShown()) {
            YoYo.with(Techniques.BounceInLeft).duration(350).playOn(dataPackageLayout);
            dataPackageLayout.setVisibility(View.VISIBLE);

            romingLayout.setVisibility(View.GONE);
            dataMobileLayout.setVisibility(View.GONE);
            // Refills the shared RecyclerView with data-package rows, which replaces the rows of
            // the panel that was open.
            populateDataPackageList();
        }
    }

    @OnClick(R.id.r_layout_save_summary_post_paid_data_mobile)
    void showDataMobilePanel() {

        // Switches only when the package or roaming panel is showing, then fills the table with
        // data-mobile rows.
        if (dataPackageLayout.isShown() || romingLayout.isShown()) {
            YoYo.with(Techniques.BounceIn).duration(350).playOn(dataMobileLayout);
            dataMobileLayout.setVisibility(View.VISIBLE);

            dataPackageLayout.setVisibility(View.GONE);
            romingLayout.setVisibility(View.GONE);
            populateDataMobileList();
        }
    }

    @OnClick(R.id.r_layout_save_summary_post_paid_roaming)
    void showRomingPanel() {
        // Switches only when the package or data-mobile panel is showing, then fills the table
        // with roaming rows.
        if (dataPackageLayout.isShown() || dataMobileLayout.isShown()) {
            YoYo.with(Techniques.BounceInRight).duration(350).playOn(romingLayout);
            romingLayout.setVisibility(View.VISIBLE);

            dataPackageLayout.setVisibility(View.GONE);
            dataMobileLayout.setVisibility(View.GONE);
            populateRomingList();
        }
    }
    //endregion

    private class PdfExportTask extends AsyncTask<Void, Void, String> {

        /**
         * Builds the seven-column internet table and writes it through Export.createPdf on a
         * background thread. The returned string, or the failure text, becomes the dialog message
         * in onPostExecute.
         */
        @Override
        protected String doInBackground(Void... nothing) {

            try {
                String attachFile = getString(R.string.general_internet);
                int mCols = 7;

                PdfPTable pdfPTable = new PdfPTable(mCols);

                // Relative widths: the seventh column, usage type, is twice as wide as each of the
                // others.
                int widths[] = {1, 1, 1, 1, 1, 1, 2};
                pdfPTable.setWidths(widths);

                pdfPTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

                // The three title rows and each section title span all seven columns, so the three
                // sections stack in one table.
                pdfPTable.addCell(Export.createCell(attachFile, 2, mCols, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2, mCols, 1));
                pdfPTable.addCell(Export.createCell(buildExportTimestamp(), 2, mCols, 1));

                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_data_package), 2, mCols, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_name), 2, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_date), 2, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_time), 2, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2, 1, 1));

                for (int i = 0; i < dataPackageUsages.size(); i++) {
                    pdfPTable.addCell(Export.createCell(dataPackageUsages.get(i).getPackageName(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackageUsages.get(i).getActivationDate(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackageUsages.get(i).getActivationTime(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackageUsages.get(i).getUsageDate(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackageUsages.get(i).getUsageTime(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackageUsages.get(i).getUsedTraffic(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackageUsages.get(i).getRatingGroupStr(), 1, 1, 1));
                }

                // completeRow pads any unfinished row, so the next section title starts on a new
                // row.
                pdfPTable.completeRow();

                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_data_mobile_title), 2, mCols, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2, 1, 1));
                // The cost header takes 3 columns, so 1+1+1+3+1 fills the seven columns; the cost
                // cells below match that span.
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2, 3, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2, 1, 1));

                for (int i = 0; i < dataMobileUsages.size(); i++) {
                    pdfPTable.addCell(Export.createCell(dataMobileUsages.get(i).getUsageDate(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataMobileUsages.get(i).getUsageTime(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataMobileUsages.get(i).getUsedTraffic(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataMobileUsages.get(i).getCost(), 1, 3, 1));
                    pdfPTable.addCell(Export.createCell(dataMobileUsages.get(i).getRatingGroupStr(), 1, 1, 1));
                }

                pdfPTable.completeRow();
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_romaing_title), 2, mCols, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_usage_duration), 2, 1, 1));
                // In the roaming section the traffic header takes the three-column span, matching
                // the traffic cells below.
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2, 3, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2, 1, 1));

                for (int i = 0; i < romingUsages.size(); i++) {
                    pdfPTable.addCell(Export.createCell(romingUsages.get(i).getUsageDate(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(romingUsages.get(i).getUsageTime(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(romingUsages.get(i).getUsageDuration(), 1, 1, 1));
                    pdfPTable.addCell(Export.createCell(romingUsages.get(i).getUsedTraffic(), 1, 3, 1));
                    pdfPTable.addCell(Export.createCell(romingUsages.get(i).getRatingGroupStr(), 1, 1, 1));
                }

                pdfPTable.completeRow();

                // PdfModel bundles the table, the file name and the activity for Export.createPdf.
                PdfModel pdfModel = new PdfModel(pdfPTable,getResources().getString(R.string.billing_save_pdf_name) + "_" + attachFile, getActivity());

                Export export = new Export();
                return export.createPdf(pdfModel);

            } catch (DocumentException e) {
                return Application.getAppContext().getString(R.string.general_pdf_failed);
            }
        }

        @Override
        protected void onPostExecute(String message) {
            // Re-enables the PDF button whether createPdf succeeded or returned an error text.
            pdfExportEnabled = true;
            // The dialog may already be gone if it was cancelled, so it is dismissed only while
            // showing.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            ResultDialog.showInfo(getActivity(), message);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            pdfExportEnabled = true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the dialog is visible for the
            // whole build.
            progressDialog.show();
        }
    }

    //region LifeCycle
    @Override
    public void onPause() {
        // Stops work whose results would arrive on a paused screen: the request callback is marked
        // cancelled with its loader hidden, and the PDF task is cancelled with its dialog closed.
        super.onPause();
        if (pendingCallback != null) {
            pendingCallback.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }

        if (pdfTask != null) {
            // Cancelling a task that has already finished has no effect, so this is harmless after
            // a completed export.
            pdfTask.cancel(true);

            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the user cancels the progress dialog. Cancelling the task leads to its
        // onCancelled, which re-enables the PDF button.
        if (pdfTask != null) {
            pdfTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name on every resume, not only on the first show.
        Application.trackScreen(Application.rbtSelection);
    }

    //endregion

    //region Util
    public PersianDate defaultStartDate()
    {
        // Always returns the first day of the Persian month seven months before the current one;
        // showDatePicker passes it to CalenderDialog.
        PersianDate mC = DateConverter.civilToPersian(new CivilDate());
        // Worked numbers: in month 9 the start date is the 1st of month 2 of this year. In month
        // 3, diff is 4, so the start is the 1st of month 8 of the previous year. In month 7, diff
        // is 0, so the start is the 1st of month 12 of the previous year.
        int diff = Math.abs(mC.getMonth() - 7);
        int month ;
        int year;
        // Months 8 to 12 give month - 7, i.e. 1 to 5 in the same year. Months 1 to 7 give 12 - (7
        // - month) = month + 5 in the previous year.
        if (mC.getMonth() > 7) {
            month = diff;
            year = mC.getYear();
        } else {
            month = (12 - diff) ;
            year = mC.getYear() -1;
        }

        return new PersianDate(year, month, 1);
    }
    //endregion
}
