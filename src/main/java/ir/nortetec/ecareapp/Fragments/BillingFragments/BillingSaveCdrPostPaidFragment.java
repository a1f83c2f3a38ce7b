/*
 * Shows a post-paid subscriber's detailed usage records for a chosen date range and exports them
 * to CSV or PDF. The user picks a report type in a spinner and two Persian-calendar dates.
 * onExportClicked then starts one REST request for that type. Its callback stores the returned
 * model list in a field, builds ListItem rows for the RecyclerView and reveals the result panels.
 * Option "5" instead asks the server to prepare a full record file and only shows the server's
 * reply. The CSV and PDF exporters read the same stored lists and write nothing while the list for
 * the selected type is empty; internet PDFs are built on a background AsyncTask behind a progress
 * dialog. The latest request callback and PDF task are kept in fields, so a spinner change,
 * cancelling the dialog or onPause can cancel them.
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

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.CalenderDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.INeedSecondPassword;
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
 * Acts as the cancel listener of its own progress dialog, so backing out of that dialog cancels
 * the running internet PDF task through onCancel.
 */
public class BillingSaveCdrPostPaidFragment extends BaseFragment implements DialogInterface.OnCancelListener, INeedSecondPassword, IPostPaidPage {

    RecyclerView recyclerView;//دیتایی که باید نشان داده شود
    LinearLayout dateRangeLayout;
    LinearLayout summaryLayout;
    /**
     * The text of this field also works as state. onExportClicked treats the general_from_date
     * placeholder as "no date picked", and once a date is confirmed the shown text is sent to the
     * server as the start of the range.
     */
    TextView fromDateText;//سال/ماه/روز
    /**
     * Same role for the end of the range: the general_to_date placeholder means no date was
     * confirmed, and otherwise the shown text is sent as the range end.
     */
    TextView toDateText;//سال/ماه/روز
    SpinKitView loadingView;
    RelativeLayout fromDateLayout;
    RelativeLayout toDateLayout;
    LinearLayout roamingLayout;
    LinearLayout dataPackageLayout;
    LinearLayout dataMobileLayout;
    LinearLayout secondaryButtonsLayout;
    LinearLayout primaryButtonsLayout;
    Spinner optionSpinner;
    /**
     * Rebuilt from a new empty list by every fetch result and every tab switch, then handed to a
     * new RecyclerCustomAdapter; rows are never carried over from an earlier request.
     */
    private List<ListItem> listItems;
    /**
     * Runs parallel to the cdr_option labels. The spinner position indexes this array, so both
     * resource arrays need the same length and order.
     */
    private String[] reportOptionValues;
    /**
     * The selected value: "1" SMS, "2" calls, "3" internet, "4" VAS, "5" full record-file request.
     * It stays null until the spinner reports a selection, and every switch on it needs that
     * selection to have happened first.
     */
    private String reportOption;
    private String serviceKey;
    /**
     * Gates for the two export buttons. Each is set false when its export starts. PDF is
     * re-enabled when the export or task ends, CSV three seconds later, so taps in between are
     * ignored.
     */
    private Boolean canExportPdf = true;
    private Boolean canExportCsv = true;
    private String phoneNumber;
    private String accountId;
    private String subscriberId;
    /**
     * Two-digit parts of the from date, set only when the from picker confirms. onExportClicked
     * joins them year first: 1402/03 gives "02" + "03" = "0203".
     */
    private String fromMonthPadded;
    private String fromYearSuffix;
    /**
     * Callback of the most recent request; each fetch replaces it, and a spinner change or onPause
     * marks it cancelled.
     */
    private RetrofitCancelCallBack pendingCallback;
    /**
     * Latest internet PDF task, kept so the dialog cancel listener and onPause can cancel it.
     */
    private InternetPdfTask pdfTask;
    private ProgressDialog progressDialog;
    /**
     * 0 for CSV, 1 for PDF. It is remembered so handlePermissionResult can resume the export the
     * user asked for after the permission prompt.
     */
    private int pendingAction;
    /**
     * These model lists are filled by the fetch callbacks and read by both exporters. They start
     * empty, so exporting a type that was never fetched writes nothing.
     */
    private List<SmsSummaryModel> smsSummaries = new ArrayList<>();
    private List<CallSummaryModel> callSummaries = new ArrayList<>();
    private List<VasHistoryModel> vasHistories = new ArrayList<>();
    private List<DataPackageUsageModel> dataPackageUsages = new ArrayList<>();
    private List<PayGUsageModel> dataMobileUsages = new ArrayList<>();
    private List<PayGUsageModel> roamingUsages = new ArrayList<>();
    /**
     * Set true only by a successful internet fetch. The internet exports check this flag instead
     * of list sizes, so they still run when some of the three internet lists are empty.
     */
    private Boolean hasInternetData = false;
    /**
     * Holds the date last confirmed in either picker, whichever field it was opened from.
     */
    public PersianDate fromDate;
    /**
     * Gregorian string form of fromDate, refreshed on every confirm.
     */
    public String fromDateFormatted;

    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingAction == 0) {
                        exportCsv();
                    } else if (pendingAction == 1) {
                        exportPdf();
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_save_cdr_post, container, false);
        // Injection runs on the freshly inflated layout before any layout field is used in the
        // rest of this method.
        ButterKnife.inject(this, view);

        // Cached once per view creation and passed, in this order, as the first, second and third
        // arguments and the final key argument of every request started in onExportClicked.
        phoneNumber = Application.getUserType();
        subscriberId = Application.getPhoneNumber();
        accountId = Application.getSimNumber();
        serviceKey = Application.getOperatorName();

        // Only the data-package tab starts visible; the internet result handler and the three tab
        // methods switch among these layouts.
        roamingLayout.setVisibility(View.GONE);
        dataMobileLayout.setVisibility(View.GONE);

        // Gives the loading view its animated drawable; the view is shown while a request is
        // running and hidden on result, failure or cancel.
        FadingCircle fadingCircle = new FadingCircle();
        loadingView.setIndeterminateDrawable(fadingCircle);

        // One dialog is reused for every internet PDF. It is cancelable, and cancelling it calls
        // onCancel on this fragment, which cancels the task.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.billing_pdf_will_create));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(this);

        // Both date fields open the same picker. The TextView passed in decides which field's text
        // is written and whether the period parts are updated.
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

        // Loads the labels and fills reportOptionValues, which the selection listener below
        // indexes.
        setupOptionSpinner();

        optionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any selection clears the previous results and export buttons, so a list of
                // another type is never left on screen under the new option.
                reportOption = reportOptionValues[position];
                recyclerView.setVisibility(View.GONE);
                summaryLayout.setVisibility(View.GONE);
                primaryButtonsLayout.setVisibility(View.GONE);
                secondaryButtonsLayout.setVisibility(View.GONE);
                // Option "5" shows the date range layout; every other option hides it.
                if(reportOption.equals("5")){
                    dateRangeLayout.setVisibility(View.VISIBLE);
                }else{
                    dateRangeLayout.setVisibility(View.GONE);
                }
                summaryLayout.setVisibility(View.GONE);
                // Marks the in-flight request cancelled and hides the spinner, since its result
                // belongs to the option the user just left.
                if (pendingCallback != null) {
                    pendingCallback.setCancelled(true);
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        // Screen label for this page, set before onResume runs its screen tracking.
        Application.setRbtSelection("Billing_4_saveCdr");
        return view;
    }

    /**
     * Opens a Persian calendar dialog built with getDefaultFromDate() and today's Persian date. On
     * confirm it stores the choice in fromDate and fromDateFormatted and writes it into dateText
     * as zero-padded year/month/day, so 1402/3/7 becomes 1402/03/07. For the from field it also
     * derives the two period parts. A confirm with no selected date only dismisses the dialog.
     */
    private void showDatePicker(TextView dateText) {
        final CalenderDialog calenderDialog = new CalenderDialog(getActivity(), -600, getDefaultFromDate(), 0,
                DateConverter.civilToPersian(new CivilDate()));
        calenderDialog.show();
        calenderDialog.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                if (calenderDialog.getSelectedDate() != null) {
                    fromDate = calenderDialog.getSelectedDate();
                    fromDateFormatted = DateConverter.persianToCivil(fromDate).toString();
                    dateText.setText(fromDate.getYear()
                            + "/" + (fromDate.getMonth() < 10 ? "0" : "") + fromDate.getMonth()
                            + "/" + (fromDate.getDayOfMonth() < 10 ? "0" : "") + fromDate.getDayOfMonth());
                    // View does not override equals, so this compares object identity and the
                    // branch depends on which field object was passed in.
                    if (dateText.equals(fromDateText)) {
                        String year = "" + fromDate.getYear();
                        // Keeps the last two digits of the year: "1402" gives "02".
                        fromYearSuffix = year.substring(year.length() - 2);
                        // Month padded to two digits: 3 becomes "03" and 11 stays "11", so the
                        // joined period always has four characters.
                        fromMonthPadded = (fromDate.getMonth() < 10 ? "0" : "") + fromDate.getMonth();
                    } else if (dateText.equals(toDateText)) {
                        String year = "" + fromDate.getYear();
                    }
                }
                // Dismisses in every case, including a confirm without a selection.
                calenderDialog.dismiss();
            }
        });
    }

    private void setupOptionSpinner() {
        // Labels shown in the spinner; their values come from the parallel cdr_option_value array
        // read next.
        String[] reportOptions = getActivity().getResources().getStringArray(R.array.cdr_option);
        reportOptionValues = getActivity().getResources().getStringArray(R.array.cdr_option_value);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, reportOptions);
        optionSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Builds CSV rows for the selected report from its stored list. Each report starts with a
     * title row, a row with the phone number prefixed by "0", a timestamp row and a header row,
     * then one row per record; two SMS records give 4 + 2 = 6 rows. An empty list writes nothing,
     * and an option without a list shows a toast.
     */
    private void exportCsv() {
        // Blocks further CSV taps until the delayed reset at the end of this method.
        canExportCsv = false;
        String codePage = "";
        List<String[]> entries = new ArrayList<>();
        switch (reportOption) {
            case "1":
                if (smsSummaries.size() > 0) {
                    codePage = this.getString(R.string.myProfile_bill_1);
                    entries.add(new String[]{codePage});
                    // Phone row: "0", the stored number and a localized label in one cell.
                    entries.add(new String[]{"0" + Application.getPhoneNumber() + " " + getResources().getString(R.string.general_export_phone_number)});
                    entries.add(new String[]{currentDateTimeString()});
                    entries.add(new String[]{
                            getResources().getString(R.string.general_date),
                            getResources().getString(R.string.general_time),
                            getResources().getString(R.string.item_sms_type),
                            getResources().getString(R.string.item_cost),
                            getResources().getString(R.string.item_destination_number)
                    });
                    for (int i = 0; i < smsSummaries.size(); i++) {
                        entries.add(new String[]{
                                smsSummaries.get(i).getMessageDate(),
                                smsSummaries.get(i).getMessageTime(),
                                smsSummaries.get(i).getDialogTypeDescription(),
                                smsSummaries.get(i).getTotalAmount(),
                                smsSummaries.get(i).getContactNumber(),
                        });
                    }
                }
                break;
            case "2":
                if (callSummaries.size() > 0) {
                    codePage = this.getString(R.string.general_call);
                    entries.add(new String[]{codePage});
                    entries.add(new String[]{"0" + Application.getPhoneNumber() + " " + getResources().getString(R.string.general_export_phone_number)});
                    entries.add(new String[]{currentDateTimeString()});
                    entries.add(new String[]{
                            getResources().getString(R.string.general_date),
                            getResources().getString(R.string.general_time),
                            getResources().getString(R.string.item_call_duration),
                            getResources().getString(R.string.item_call_type),
                            getResources().getString(R.string.item_cost),
                            getResources().getString(R.string.item_destination_number)
                    });
                    for (int i = 0; i < callSummaries.size(); i++) {
                        entries.add(new String[]{
                                callSummaries.get(i).getCallDate(),
                                callSummaries.get(i).getCallTime(),
                                callSummaries.get(i).getCallDuration(),
                                callSummaries.get(i).getDialogTypeDescription(),
                                callSummaries.get(i).getTotalAmount(),
                                callSummaries.get(i).getContactNumber(),
                        });
                    }
                }
                break;
            case "3":
                // The internet export writes three sections: data package, pay-as-you-go and
                // roaming. Each has its own title and header, and two empty rows separate the
                // sections. The guard is hasInternetData, so sections with empty lists still get
                // their title and header rows.
                if (hasInternetData) {
                    codePage = this.getString(R.string.general_internet);
                    entries.add(new String[]{codePage});
                    entries.add(new String[]{"0" + Application.getPhoneNumber() + " " + getResources().getString(R.string.general_export_phone_number)});
                    entries.add(new String[]{currentDateTimeString()});
                    entries.add(new String[]{getResources().getString(R.string.general_data_package)});
                    entries.add(new String[]{
                            getResources().getString(R.string.item_package_name),
                            getResources().getString(R.string.item_package_activation_date),
                            getResources().getString(R.string.item_package_activation_time),
                            getResources().getString(R.string.item_package_date),
                            getResources().getString(R.string.item_package_time),
                            getResources().getString(R.string.item_package_used_traffic_kilo),
                            getResources().getString(R.string.usage_type),
                    });
                    // Seven columns per package row; the on-screen list also carries usage
                    // duration, which is left out here.
                    for (int i = 0; i < dataPackageUsages.size(); i++) {
                        entries.add(new String[]{
                                dataPackageUsages.get(i).getPackageName(),
                                dataPackageUsages.get(i).getActivationDate(),
                                dataPackageUsages.get(i).getActivationTime(),
                                dataPackageUsages.get(i).getUsageDate(),
                                dataPackageUsages.get(i).getUsageTime(),
                                dataPackageUsages.get(i).getUsedTraffic(),
                                dataPackageUsages.get(i).getRatingGroupStr(),
                        });
                    }
                    // Two empty rows act as a visual gap between sections in the spreadsheet.
                    entries.add(new String[]{});
                    entries.add(new String[]{});
                    entries.add(new String[]{getResources().getString(R.string.general_data_mobile_title)});
                    entries.add(new String[]{
                            getResources().getString(R.string.item_package_date),
                            getResources().getString(R.string.item_package_time),
                            getResources().getString(R.string.item_package_used_traffic_kilo),
                            getResources().getString(R.string.item_cost),
                            getResources().getString(R.string.usage_type),
                    });
                    for (int i = 0; i < dataMobileUsages.size(); i++) {
                        entries.add(new String[]{
                                dataMobileUsages.get(i).getUsageDate(),
                                dataMobileUsages.get(i).getUsageTime(),
                                dataMobileUsages.get(i).getUsedTraffic(),
                                dataMobileUsages.get(i).getCost(),
                                dataMobileUsages.get(i).getRatingGroupStr(),
                        });
                    }
                    entries.add(new String[]{});
                    entries.add(new String[]{});
                    entries.add(new String[]{getResources().getString(R.string.general_romaing_title)});
                    entries.add(new String[]{
                            getResources().getString(R.string.item_package_date),
                            getResources().getString(R.string.item_package_time),
                            getResources().getString(R.string.item_package_usage_duration),
                            getResources().getString(R.string.item_package_used_traffic_kilo),
                            getResources().getString(R.string.usage_type),
                    });
                    // Roaming rows include usage duration but no cost, unlike the pay-as-you-go
                    // rows above.
                    for (int i = 0; i < roamingUsages.size(); i++) {
                        entries.add(new String[]{
                                roamingUsages.get(i).getUsageDate(),
                                roamingUsages.get(i).getUsageTime(),
                                roamingUsages.get(i).getUsageDuration(),
                                roamingUsages.get(i).getUsedTraffic(),
                                roamingUsages.get(i).getRatingGroupStr(),
                        });
                    }
                }
                break;
            case "4":
                if (vasHistories.size() > 0) {
                    codePage = this.getString(R.string.services_vas);
                    entries.add(new String[]{codePage});
                    entries.add(new String[]{"0" + Application.getPhoneNumber() + " " + getResources().getString(R.string.general_export_phone_number)});
                    entries.add(new String[]{currentDateTimeString()});
                    entries.add(new String[]{
                            getResources().getString(R.string.general_date),
                            getResources().getString(R.string.general_time),
                            getResources().getString(R.string.item_cost),
                            getResources().getString(R.string.item_vas_code)
                    });
                    for (int i = 0; i < vasHistories.size(); i++) {
                        entries.add(new String[]{
                                vasHistories.get(i).getVasDate(),
                                vasHistories.get(i).getVasTime(),
                                vasHistories.get(i).getAmount(),
                                vasHistories.get(i).getServiceNumber(),
                        });
                    }
                }
                break;
           // Reached for option "5", which has no stored list to export, and for any other value.
           default:
                Toast.makeText(getActivity(), getResources().getString(R.string.general_no_permision_to_export), Toast.LENGTH_SHORT).show();
                return;
        }

        // entries stays empty when the chosen list is empty, so no file is written in that case.
        if (entries.size() > 0)
            Export.exportExcel(getActivity(), getResources().getString(R.string.billing_save_cdr) + "_" + codePage, entries);

        // Re-enables CSV export three seconds later on the main thread, which throttles repeated
        // taps whether or not a file was written.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canExportCsv = true;
            }
        }, 3000);

    }

    /**
     * Shows the list and both button rows but keeps summaryLayout hidden. SMS, call and VAS
     * results use this; internet results use showDetailList, which also reveals summaryLayout.
     */
    private void showResultViews() {
        summaryLayout.setVisibility(View.GONE);
        // The animation is started on the view as it is made visible, so it slides in rather than
        // appearing at once.
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);

        primaryButtonsLayout.setVisibility(View.VISIBLE);
        secondaryButtonsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Requests detailed data usage for the period. On return code "0" it stores the three internet
     * lists, sets hasInternetData, reveals the panels and opens the data-package tab. Codes "-641"
     * and "-614" log the user out with the server message, and any other code only shows that
     * message. Transport errors go to ErrorHandle.
     */
    public void fetchInternetUsage(String phone, String lineId, String date, String fromDate, String toDate, String key) {
        loadingView.setVisibility(View.VISIBLE);
        // Cleared before the request, so the internet exports stay off during the request and
        // after a failed one, even though the older lists are still held.
        hasInternetData = false;
        pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decResult, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decResult.getReturnCode()) {
                    case "0":
                        hasInternetData = true;
                        // The list is reset before showDetailList; showDataPackageList below
                        // builds the actual rows after the new lists are stored.
                        listItems = new ArrayList<>();
                        showDetailList();

                        // The stored lists are replaced by the response lists, not merged. The
                        // same fields feed the three tabs and both exporters.
                        dataPackageUsages = decResult.getData().getDataPackageUsageInfo();
                        roamingUsages = decResult.getData().getRoaminUsageInfo();
                        dataMobileUsages = decResult.getData().getPayGUsageInfo();

                        // The data-package tab is opened by default. The other two tabs start
                        // hidden, which is the state the tab methods check for.
                        dataPackageLayout.setVisibility(View.VISIBLE);
                        roamingLayout.setVisibility(View.GONE);
                        dataMobileLayout.setVisibility(View.GONE);

                        showDataPackageList();
                        break;
                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(decResult.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decResult.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }

        };
        // The callback is stored in pendingCallback before the call is made, so a spinner change
        // or onPause can cancel it while it is in flight.
        Application.getRestClient().getPaymentService().getDetailedDataUsage(phone, lineId, date, fromDate, toDate, key, pendingCallback);
    }

    /**
     * Same flow for calls, with an extra bill-account argument. On "0" it stores callSummaries and
     * fills the list with six-field "callSummaryWithContact" rows. Codes "-665" and "171" show the
     * server message exactly like the default branch.
     */
    public void fetchCallSummaries(String phone, String lineId,String billAccountId, String date, String fromDate, String toDate, String key) {
        loadingView.setVisibility(View.VISIBLE);
        pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decResult, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decResult.getReturnCode()) {
                    case "0":
                        listItems = new ArrayList<>();
                        // The panels are shown before the rows are built; with an empty list the
                        // RecyclerView is shown empty along with the export buttons.
                        showResultViews();
                        callSummaries = decResult.getData().getCallSummaryList();
                        // One ListItem per call, in the order the server returned them.
                        for (int i = 0; i < callSummaries.size(); i++) {
                            listItems.add(new ListItem("callSummaryWithContact",
                                    callSummaries.get(i).getCallDate(),
                                    callSummaries.get(i).getCallTime(),
                                    callSummaries.get(i).getCallDuration(),
                                    callSummaries.get(i).getDialogTypeDescription(),
                                    callSummaries.get(i).getTotalAmount(),
                                    callSummaries.get(i).getContactNumber()
                            ));
                        }

                        // A new layout manager and adapter are installed on every result,
                        // replacing whichever list type was shown before.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "callSummaryWithContact"));
                        break;
                    case "-665":
                        ResultDialog.showInfo(getActivity(), decResult.getMessage());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decResult.getMessage());
                        break;
                    case "171":
                        ResultDialog.showInfo(getActivity(), decResult.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decResult.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }

        };
        Application.getRestClient().getPaymentService().getCallSummaryWithContactNumber(phone, lineId,billAccountId, date, fromDate, toDate, key, pendingCallback);
    }

    /**
     * VAS history for the period, following the same pattern. It takes no bill-account argument,
     * stores vasHistories and shows four-field "vasHistory" rows; "-641" and "-614" log out, and
     * any other code shows the message.
     */
    public void fetchVasHistory(String phone, String lineId, String date, String fromDate, String toDate, String key) {
        loadingView.setVisibility(View.VISIBLE);
        pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decResult, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decResult.getReturnCode()) {
                    case "0":
                        listItems = new ArrayList<>();
                        showResultViews();
                        // Stored for the CSV and PDF exporters, which read date, time, amount and
                        // service number from it.
                        vasHistories = decResult.getData().getVasSummaryList();
                        for (int i = 0; i < vasHistories.size(); i++) {
                            listItems.add(new ListItem("vasHistory",
                                    vasHistories.get(i).getVasDate(),
                                    vasHistories.get(i).getVasTime(),
                                    vasHistories.get(i).getAmount(),
                                    vasHistories.get(i).getServiceNumber()
                            ));
                        }

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "vasHistory"));
                        break;
                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(decResult.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decResult.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }

        };
        Application.getRestClient().getPaymentService().getVasSummary(phone, lineId, date, fromDate, toDate, key, pendingCallback);
    }

    /**
     * SMS records for the period, with a bill-account argument like the call request. It stores
     * smsSummaries and shows five-field "smsSummaryWithContact" rows; the error handling is the
     * same as in the VAS request.
     */
    public void fetchSmsSummaries(String phone, String lineId,String billAccountId, String date, String fromDate, String toDate, String key) {
        loadingView.setVisibility(View.VISIBLE);
        pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decResult, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decResult.getReturnCode()) {
                    case "0":

                        listItems = new ArrayList<>();
                        showResultViews();
                        smsSummaries = decResult.getData().getSmsSummaryList();
                        for (int i = 0; i < smsSummaries.size(); i++) {
                            listItems.add(new ListItem("smsSummaryWithContact",
                                    smsSummaries.get(i).getMessageDate(),
                                    smsSummaries.get(i).getMessageTime(),
                                    smsSummaries.get(i).getDialogTypeDescription(),
                                    smsSummaries.get(i).getTotalAmount(),
                                    smsSummaries.get(i).getContactNumber()
                            ));
                        }

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "smsSummaryWithContact"));

                        break;
                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(decResult.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decResult.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }

        };
        Application.getRestClient().getPaymentService().getSmsSummaryWithContactNumber(phone, lineId,billAccountId, date, fromDate, toDate, key, pendingCallback);
    }

    /**
     * Asks the server to prepare the full record file for the two date texts. Nothing is stored or
     * listed locally; the server message is shown on "0" and on every other code except the two
     * logout codes.
     */
    public void requestCdrFile(String phone, String lineId, String billAccountId, String fromDate, String toDate, String key) {
        loadingView.setVisibility(View.VISIBLE);
        pendingCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decResult, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decResult.getReturnCode()) {
                    case "0":
                        ResultDialog.showInfo(getActivity(), decResult.getMessage());
                        break;
                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(decResult.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decResult.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }

        };
        // Unlike the other requests this one sends no yyMM period, only the two date texts from
        // the fields.
        Application.getRestClient().getPaymentService().saveCdr(phone, lineId, billAccountId, fromDate, toDate, key, pendingCallback);
    }

    /**
     * Entry point for the CSV button. Nothing happens while canExportCsv is false, and the storage
     * permission decides between prompting and exporting at once.
     */
    void exportCsvWithPermission() {
        // Set before the flag check, so even an ignored tap updates which export a later
        // permission result resumes.
        pendingAction = 0;
        if (canExportCsv) {
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportCsv();
            }
        }
    }

    /**
     * Entry point for the PDF button, mirroring the CSV path with pendingAction 1 and the
     * canExportPdf gate.
     */
    void exportPdfWithPermission() {
        pendingAction = 1;
        if (canExportPdf) {
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportPdf();
            }
        }
    }

    /**
     * Builds a right-to-left iText table for SMS (5 columns), calls (6) or VAS (4) and writes it
     * through Export.exportPdf. Each table has three full-width rows (title, phone, timestamp), a
     * header row and one row per record. The internet report is handed to InternetPdfTask, which
     * leaves table null here. A DocumentException from the table setup shows the failure message.
     */
    public void exportPdf() {
        try {
            canExportPdf = false;
            int[] columnWidths = null;
            PdfPTable table = null;
            String codePage = "";
            switch (reportOption) {
                case "1":
                    if (smsSummaries.size() > 0) {
                        codePage = this.getString(R.string.myProfile_bill_1);
                        table = new PdfPTable(5);
                        // One equal relative width per column; iText's setWidths throws
                        // DocumentException when the count differs from the table's column count.
                        columnWidths = new int[]{1, 1, 1, 1, 1};
                        table.setWidths(columnWidths);
                        table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                        // In createCell the third argument is 5 for the full-width rows, matching
                        // the table's column count, and 1 for each column cell, so every row adds
                        // up to 5 cells.
                        table.addCell(Export.createCell(codePage, 2, 5, 1));
                        // Unlike the CSV row, the label comes first here and the number follows
                        // it, prefixed with "0".
                        table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getPhoneNumber(), 2, 5, 1));
                        table.addCell(Export.createCell(currentDateTimeString(), 2, 5, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_date), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_time), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_sms_type), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_destination_number), 2, 1, 1));
                        for (int i = 0; i < smsSummaries.size(); i++) {
                            table.addCell(Export.createCell(smsSummaries.get(i).getMessageDate(), 1, 1, 1));
                            table.addCell(Export.createCell(smsSummaries.get(i).getMessageTime(), 1, 1, 1));
                            table.addCell(Export.createCell(smsSummaries.get(i).getDialogTypeDescription(), 1, 1, 1));
                            table.addCell(Export.createCell(smsSummaries.get(i).getTotalAmount(), 1, 1, 1));
                            table.addCell(Export.createCell(smsSummaries.get(i).getContactNumber(), 1, 1, 1));
                        }
                    }
                    break;
                case "2":
                    if (callSummaries.size() > 0) {
                        codePage = this.getString(R.string.general_call);
                        table = new PdfPTable(6);
                        columnWidths = new int[]{1, 1, 1, 1, 1, 1};
                        table.setWidths(columnWidths);
                        table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                        table.addCell(Export.createCell(codePage, 2, 6, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getPhoneNumber(), 2, 6, 1));
                        table.addCell(Export.createCell(currentDateTimeString(), 2, 6, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_date), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_time), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_call_duration), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_call_type), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_destination_number), 2, 1, 1));
                        for (int i = 0; i < callSummaries.size(); i++) {
                            table.addCell(Export.createCell(callSummaries.get(i).getCallDate(), 1, 1, 1));
                            table.addCell(Export.createCell(callSummaries.get(i).getCallTime(), 1, 1, 1));
                            table.addCell(Export.createCell(callSummaries.get(i).getCallDuration(), 1, 1, 1));
                            table.addCell(Export.createCell(callSummaries.get(i).getDialogTypeDescription(), 1, 1, 1));
                            table.addCell(Export.createCell(callSummaries.get(i).getTotalAmount(), 1, 1, 1));
                            table.addCell(Export.createCell(callSummaries.get(i).getContactNumber(), 1, 1, 1));
                        }
                    }
                    break;
                case "3":
                    if (hasInternetData) {
                        // Runs off the main thread. Its own callbacks show and dismiss the
                        // progress dialog and re-enable PDF export.
                        pdfTask = new InternetPdfTask();
                        pdfTask.execute();
                    }
                    break;
                case "4":
                    if (vasHistories.size() > 0) {
                        codePage = this.getString(R.string.services_vas);
                        table = new PdfPTable(4);
                        columnWidths = new int[]{1, 1, 1, 1};
                        table.setWidths(columnWidths);
                        table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                        table.addCell(Export.createCell(codePage, 2, 4, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getPhoneNumber(), 2, 4, 1));
                        table.addCell(Export.createCell(currentDateTimeString(), 2, 4, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_date), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_time), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_vas_code), 2, 1, 1));
                        for (int i = 0; i < vasHistories.size(); i++) {
                            table.addCell(Export.createCell(vasHistories.get(i).getVasDate(), 1, 1, 1));
                            table.addCell(Export.createCell(vasHistories.get(i).getVasTime(), 1, 1, 1));
                            table.addCell(Export.createCell(vasHistories.get(i).getAmount(), 1, 1, 1));
                            table.addCell(Export.createCell(vasHistories.get(i).getServiceNumber(), 1, 1, 1));
                        }
                    }
                    break;
                default:
                    Toast.makeText(getActivity(), getResources().getString(R.string.general_no_permision_to_export), Toast.LENGTH_SHORT).show();
                    return;
            }

            // Writes only when a table was built; an empty list or the internet option leaves
            // table null and skips this block.
            if (table != null && table.size() > 0) {
                if (reportOption.equals("3")) {
                    return;
                }
                Export.exportPdf(getActivity(), getResources().getString(R.string.billing_save_cdr) + "_" + codePage, table);
                // Re-enabled only after a successful write.
                canExportPdf = true;
            }
        } catch (DocumentException e) {
            // Shown when iText rejects the table setup.
            ResultDialog.showInfo(getActivity(), Application.getAppContext().getString(R.string.general_pdf_failed));
        }

    }

    /**
     * Validates both date fields against their placeholder labels, logs an analytics event for the
     * option and starts the matching request. Options "1" to "4" send the yyMM period built from
     * the from date, such as "0203", plus both date texts as shown, such as "1402/03/07". Option
     * "5" sends only the two date texts.
     */
    void onExportClicked() {
        // A field still showing its placeholder label means no date was confirmed there, so the
        // request is not sent.
        if (fromDateText.getText().toString().equals(getResources().getString(R.string.general_from_date))) {
            Toast.makeText(Application.getAppContext(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        } else if (toDateText.getText().toString().equals(getResources().getString(R.string.general_to_date))) {
            Toast.makeText(Application.getAppContext(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
        } else {
            if(reportOption.equals("5")) {
                Application.logEvent("BillingCharge_CallDetails_CompleteReport_Complete", null);
                requestCdrFile(phoneNumber, subscriberId, accountId, fromDateText.getText().toString(), toDateText.getText().toString(), serviceKey);
            }else{
                switch (reportOption) {
                    case "1":
                        Application.logEvent("BillingCharge_CallDetails_CompleteReport_SMS", null);
                        // SMS and call requests include the bill-account value; the internet and
                        // VAS requests below do not.
                        fetchSmsSummaries(phoneNumber, subscriberId, accountId, fromYearSuffix + fromMonthPadded, fromDateText.getText().toString(), toDateText.getText().toString(), serviceKey);
                        break;
                    case "2":
                        Application.logEvent("BillingCharge_CallDetails_CompleteReport_VoiceCall", null);
                        fetchCallSummaries(phoneNumber, subscriberId,accountId, fromYearSuffix + fromMonthPadded, fromDateText.getText().toString(), toDateText.getText().toString(), serviceKey);
                        break;
                    case "3":
                        Application.logEvent("BillingCharge_CallDetails_CompleteReport_Internet", null);
                        fetchInternetUsage(phoneNumber, subscriberId, fromYearSuffix + fromMonthPadded, fromDateText.getText().toString(), toDateText.getText().toString(), serviceKey);
                        break;
                    case "4":
                        Application.logEvent("BillingCharge_CallDetails_CompleteReport_Vas", null);
                        fetchVasHistory(phoneNumber, subscriberId, fromYearSuffix + fromMonthPadded, fromDateText.getText().toString(), toDateText.getText().toString(), serviceKey);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Switches to the pay-as-you-go tab only when one of the other two tabs is on screen. isShown
     * also requires every ancestor to be visible, so the call does nothing when this tab is
     * already open or the panels are hidden.
     */
    void showDataMobileTab() {
        if (dataPackageLayout.isShown() || roamingLayout.isShown()) {
            YoYo.with(Techniques.BounceIn).duration(350).playOn(dataMobileLayout);
            dataMobileLayout.setVisibility(View.VISIBLE);
            dataPackageLayout.setVisibility(View.GONE);
            roamingLayout.setVisibility(View.GONE);
            showDataMobileList();
        }
    }

    /**
     * Sets this page's title through the base fragment, tagged as a post-paid page.
     */
    void setupTitle() {
        showMessage(R.string.billing_save_cdr, "b4", SimType.POST_PAID, true);
    }

    /**
     * Rebuilds listItems from dataPackageUsages with eight fields per row and installs a new
     * "dataPackageUsage" adapter. The exports use seven of these fields and leave out usage
     * duration.
     */
    void showDataPackageList() {
        listItems = new ArrayList<>();
        for (int i = 0; i < dataPackageUsages.size(); i++) {
            listItems.add(new ListItem("dataPackageUsage",
                    dataPackageUsages.get(i).getPackageName(),
                    dataPackageUsages.get(i).getActivationDate(),
                    dataPackageUsages.get(i).getActivationTime(),
                    dataPackageUsages.get(i).getUsageDate(),
                    dataPackageUsages.get(i).getUsageTime(),
                    dataPackageUsages.get(i).getUsageDuration(),
                    dataPackageUsages.get(i).getUsedTraffic(),
                    dataPackageUsages.get(i).getRatingGroupStr()
            ));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "dataPackageUsage"));
    }

    /**
     * Roaming rows carry four fields: date, time, duration and traffic. The exports add the rating
     * group as a fifth column.
     */
    void showRoamingList() {
        listItems = new ArrayList<>();
        for (int i = 0; i < roamingUsages.size(); i++) {
            listItems.add(new ListItem("roming",
                    roamingUsages.get(i).getUsageDate(),
                    roamingUsages.get(i).getUsageTime(),
                    roamingUsages.get(i).getUsageDuration(),
                    roamingUsages.get(i).getUsedTraffic()
            ));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "roming"));
    }

    /**
     * Pay-as-you-go rows carry six fields, including usage duration. The CSV and PDF exports leave
     * usage duration out.
     */
    void showDataMobileList() {
        listItems = new ArrayList<>();
        for (int i = 0; i < dataMobileUsages.size(); i++) {
            listItems.add(new ListItem("dataMobile",
                    dataMobileUsages.get(i).getUsageDate(),
                    dataMobileUsages.get(i).getUsageTime(),
                    dataMobileUsages.get(i).getUsageDuration(),
                    dataMobileUsages.get(i).getCost(),
                    dataMobileUsages.get(i).getUsedTraffic(),
                    dataMobileUsages.get(i).getRatingGroupStr()
            ));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "dataMobile"));
    }

    /**
     * Returns to the data-package tab only when another internet tab is on screen, hiding the
     * other two layouts and rebuilding the list.
     */
    void showDataPackageTab() {
        if (roamingLayout.isShown() || dataMobileLayout.isShown()) {
            YoYo.with(Techniques.BounceInLeft).duration(350).playOn(dataPackageLayout);
            dataPackageLayout.setVisibility(View.VISIBLE);
            roamingLayout.setVisibility(View.GONE);
            dataMobileLayout.setVisibility(View.GONE);
            showDataPackageList();
        }
    }

    /**
     * Opens the roaming tab under the same rule: it acts only when one of the other two tabs is on
     * screen.
     */
    void showRoamingTab() {
        if (dataPackageLayout.isShown() || dataMobileLayout.isShown()) {
            YoYo.with(Techniques.BounceInRight).duration(350).playOn(roamingLayout);
            roamingLayout.setVisibility(View.VISIBLE);
            dataPackageLayout.setVisibility(View.GONE);
            dataMobileLayout.setVisibility(View.GONE);
            showRoamingList();
        }
    }

    /**
     * Result panel for internet data: unlike showResultViews it also slides in summaryLayout.
     */
    private void showDetailList() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(summaryLayout);
        summaryLayout.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.SlideInUp).duration(350).playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);

        primaryButtonsLayout.setVisibility(View.VISIBLE);
        secondaryButtonsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Export timestamp: today's Persian date without zero padding plus 24-hour device-local time,
     * for example "1402/3/7 - 14:05".
     */
    private String currentDateTimeString() {

        PersianDate persianDate = DateConverter.civilToPersian(new CivilDate());
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        return persianDate.getYear() + "/" + persianDate.getMonth() +
                "/" + persianDate.getDayOfMonth() + " - " + time;
    }

    /**
     * Returns the first day of a month in the Persian calendar, used as the earliest date the
     * picker allows. For a current month above 7 it is the first of month - 7 in this year;
     * otherwise it is month 12 - |month - 7| of the previous year. Example: month 3 gives
     * savePeriod 4, so the result is month 8 of last year, day 1; month 9 gives month 2 of this
     * year, day 1.
     */
    public PersianDate getDefaultFromDate() {
        PersianDate persianDate = DateConverter.civilToPersian(new CivilDate());
        // A current month of 7 gives savePeriod 0 and falls to the else branch, which yields month
        // 12 of the previous year. Month 8 gives month 1 of this year.
        int savePeriod = Math.abs(persianDate.getMonth() - 7);
        int toMonth;
        int toYear;
        if (persianDate.getMonth() > 7) {
            toMonth = savePeriod;
            toYear = persianDate.getYear();
        } else {
            toMonth = 12 - savePeriod;
            toYear = persianDate.getYear() - 1;
        }
        return new PersianDate(toYear, toMonth, 1);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (pdfTask != null)
            pdfTask.cancel(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pendingCallback != null) {
            pendingCallback.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }
        if (pdfTask != null) {
            pdfTask.cancel(true);
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen label that onCreateView set for this page.
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Builds the internet PDF off the main thread as one seven-column right-to-left table holding
     * the data-package, pay-as-you-go and roaming sections, each with a full-width title and a
     * header row. It returns the string from Export.createPdf, or the failure text on a
     * DocumentException, and onPostExecute shows that string in a dialog.
     */
    private class InternetPdfTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {

            try {
                String codePage = getString(R.string.general_internet);
                PdfPTable table = new PdfPTable(7);
                // The last column, usage type, is twice as wide as each of the others: 2 of 8
                // units, a quarter of the table width.
                int[] columnWidths = new int[]{1, 1, 1, 1, 1, 1, 2};

                table.setWidths(columnWidths);
                table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                // Title, phone and timestamp span all 7 columns, matching the section titles
                // below.
                table.addCell(Export.createCell(codePage, 2, 7, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getPhoneNumber(), 2, 7, 1));
                table.addCell(Export.createCell(currentDateTimeString(), 2, 7, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.general_data_package), 2, 7, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_name), 2, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_date), 2, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_time), 2, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2, 1, 1));

                for (int i = 0; i < dataPackageUsages.size(); i++) {
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getPackageName(), 1, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getActivationDate(), 1, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getActivationTime(), 1, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getUsageDate(), 1, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getUsageTime(), 1, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getUsedTraffic(), 1, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getRatingGroupStr(), 1, 1, 1));
                }

                // completeRow pads any unfinished row, so each section title starts on a new row.
                table.completeRow();
                table.addCell(Export.createCell(getResources().getString(R.string.general_data_mobile_title), 2, 7, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2, 1, 1));
                // The cost cell spans 3 columns, so the five pay-as-you-go fields fill all 7:
                // 1+1+1+3+1.
                table.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2, 3, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2, 1, 1));

                for (int i = 0; i < dataMobileUsages.size(); i++) {
                    table.addCell(Export.createCell(dataMobileUsages.get(i).getUsageDate(), 1, 1, 1));
                    table.addCell(Export.createCell(dataMobileUsages.get(i).getUsageTime(), 1, 1, 1));
                    table.addCell(Export.createCell(dataMobileUsages.get(i).getUsedTraffic(), 1, 1, 1));
                    table.addCell(Export.createCell(dataMobileUsages.get(i).getCost(), 1, 3, 1));
                    table.addCell(Export.createCell(dataMobileUsages.get(i).getRatingGroupStr(), 1, 1, 1));
                }

                table.completeRow();
                table.addCell(Export.createCell(getResources().getString(R.string.general_romaing_title), 2, 7, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_usage_duration), 2, 1, 1));
                // The traffic cell spans 3 columns for the same reason, so the five roaming fields
                // also add up to 7.
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2, 3, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2, 1, 1));

                for (int i = 0; i < roamingUsages.size(); i++) {
                    table.addCell(Export.createCell(roamingUsages.get(i).getUsageDate(), 1, 1, 1));
                    table.addCell(Export.createCell(roamingUsages.get(i).getUsageTime(), 1, 1, 1));
                    table.addCell(Export.createCell(roamingUsages.get(i).getUsageDuration(), 1, 1, 1));
                    table.addCell(Export.createCell(roamingUsages.get(i).getUsedTraffic(), 1, 3, 1));
                    table.addCell(Export.createCell(roamingUsages.get(i).getRatingGroupStr(), 1, 1, 1));
                }

                table.completeRow();
                // The file name joins the billing_save_cdr label and the internet label with "_",
                // as the other exports do.
                PdfModel pdfModel = new PdfModel(table, getResources().getString(R.string.billing_save_cdr) + "_" + codePage, getActivity());
                return new Export().createPdf(pdfModel);
            } catch (DocumentException e) {
                return Application.getAppContext().getString(R.string.general_pdf_failed);
            }

        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground returns. It re-enables export, closes
            // the progress dialog and shows the returned text.
            canExportPdf = true;
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            ResultDialog.showInfo(getActivity(), result);
        }

        @Override
        protected void onCancelled() {
            // Runs instead of onPostExecute after a cancel. It only re-enables export; the dialog
            // is closed by its own cancel or by onPause.
            super.onCancelled();
            canExportPdf = true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground starts, so the dialog is up for the
            // whole build.
            progressDialog.show();
        }
    }

}
