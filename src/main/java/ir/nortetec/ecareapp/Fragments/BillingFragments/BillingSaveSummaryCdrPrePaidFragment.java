/*
 * Lets a prepaid user pick a report type in a spinner and a date range in two calendar dialogs. It
 * then either fetches SMS, call, data-usage or VAS records from REST services and lists them in
 * one RecyclerView, or, for option "5", sends a request carrying an e-mail address. Each
 * successful response replaces a per-type list field, and the Excel and PDF export methods later
 * read those fields according to selectedOption. For data usage, the PDF is built in a background
 * AsyncTask while a cancelable progress dialog is shown. The shared state (selectedOption, the
 * result lists, hasDataPackages, callBack and the two export flags) ties the spinner, the search
 * button, the tabs and the exports together, so a search must follow a spinner selection and an
 * export must follow a search.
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

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.CalenderDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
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
 * Implements OnCancelListener so that cancelling the PDF progress dialog stops the running
 * PdfDataTask; handlePermissionResult is an override that resumes an export after the storage
 * permission prompt.
 */
public class BillingSaveSummaryCdrPrePaidFragment extends BaseFragment implements DialogInterface.OnCancelListener, IPrePaidPage {

    /**
     * Both date pickers write these two fields, so they hold whichever picker was confirmed last;
     * the search reads the dates back from the TextViews, not from these fields.
     */
    public String selectedDateText;
    public PersianDate selectedDate;
    /**
     * Cleared when a data-usage request starts and set only by a "0" return code; the option "3"
     * exports check this flag instead of list sizes, so they still run when all three data lists
     * came back empty.
     */
    Boolean hasDataPackages = false;
    @InjectView(R.id.progress_save_summary_pre_paid)
    SpinKitView loadingView;
    @InjectView(R.id.edittext_save_summary_pre_paid_email)
    EditText phoneInput;
    @InjectView(R.id.r_layout_save_summary_from_date_pre_paid)
    RelativeLayout fromDateButton;
    @InjectView(R.id.r_layout_save_summary_to_date_pre_paid)
    RelativeLayout toDateButton;
    @InjectView(R.id.text_save_summary_from_date_pre_paid)
    TextView fromDateView;
    @InjectView(R.id.text_save_summary_to_date_pre_paid)
    TextView toDateView;
    @InjectView(R.id.l_layout_save_summary_pre_paid_email)
    LinearLayout fromDateContainer;
    @InjectView(R.id.l_layout_save_summary_pre_paid_description)
    LinearLayout toDateContainer;
    @InjectView(R.id.spinner_save_summary_pre_paid)
    Spinner typeSpinner;
    @InjectView(R.id.recycler_save_summary_pre_paid)
    RecyclerView resultRecyclerView;
    @InjectView(R.id.l_layout_save_summary_cdr_pre_excel)
    LinearLayout resultHeader;
    @InjectView(R.id.l_layout_save_summary_cdr_pre_pdf)
    LinearLayout resultFooter;
    @InjectView(R.id.l_layout_save_summary_pre_paid_header)
    LinearLayout dataPackageHeaderLayout;
    @InjectView(R.id.l_layout_save_summary_pre_paid_package)
    LinearLayout dataPackageLayout;
    @InjectView(R.id.l_layout_save_summary_pre_paid_roaming)
    LinearLayout roamingLayout;
    @InjectView(R.id.l_layout_save_summary_pre_paid_data_mobile)
    LinearLayout dataMobileLayout;

    /**
     * Filled once in onCreateView from Application getters and passed in this order as the MSISDN,
     * customerId and serviceCode arguments of every request.
     */
    private String phoneNumber, customerId, serviceCode;
    /**
     * Holds only the most recent request's callback; each fetch overwrites it, so a spinner change
     * or onPause can flag only the latest request as cancelled.
     */
    private RetrofitCancelCallBack callBack;
    /**
     * Runs parallel to the spinner's label array: the selected position indexes into it to give
     * the option code.
     */
    private String[] optionValues;
    /**
     * Option code from optionValues: "1" SMS, "2" calls, "3" data usage, "4" VAS and "5" the
     * e-mail request, as dispatched in onSearchClicked and the two export switches. It stays null
     * until the spinner reports its first selection.
     */
    private String selectedOption;
    /**
     * Rebuilt from scratch each time the RecyclerView is refilled; it is never appended to across
     * renders.
     */
    private List<ListItem> listItems;
    /**
     * Each result list is replaced wholesale by a successful response and is not cleared on a
     * spinner change or a failed request, so an export writes whatever the last successful fetch
     * of that type left behind.
     */
    private List<SmsSummaryModel> smsSummaries = new ArrayList<>();
    private List<CallSummaryModel> callSummaries = new ArrayList<>();
    private List<VasHistoryModel> vasHistories = new ArrayList<>();
    private List<DataPackageUsageModel> dataPackages = new ArrayList<>();
    private List<PayGUsageModel> payGUsages = new ArrayList<>();
    private List<PayGUsageModel> roamingUsages = new ArrayList<>();
    /**
     * Created in onCreateView, shown by PdfDataTask.onPreExecute and dismissed in onPostExecute or
     * onPause; its cancel event reaches onCancel.
     */
    private ProgressDialog progressDialog;
    private PdfDataTask pdfTask;
    /**
     * 0 means the Excel export and 1 means the PDF export; handlePermissionResult reads it to
     * decide which export to resume.
     */
    private int pendingAction;
    /**
     * Cleared when an export starts and set again after a 3000 ms delay (or when the PDF task
     * ends), so repeated taps within that window do nothing.
     */
    private Boolean canExportPdf = true;
    private Boolean canExportSheet = true;
    //--------------------------------------------------------------------------------------------------------------------------------------------//
    private void showDatePicker(final TextView dateTextView) {
        // The dialog receives the start of the current period from currentPeriodStart and today's
        // Persian date, converted from the current civil date.
        PersianDate enabledPersianDates = currentPeriodStart();
        final CalenderDialog dialog = new CalenderDialog(getActivity(), -600, enabledPersianDates, 0, DateConverter.civilToPersian(new CivilDate()));
        dialog.show();
        dialog.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                // A confirm with no selection leaves the TextView and both date fields unchanged
                // but still closes the dialog.
                if (dialog.getSelectedDate() != null) {
                    selectedDate = dialog.getSelectedDate();
                    // Keeps a civil-calendar string of the chosen Persian date next to the
                    // PersianDate itself.
                    selectedDateText = DateConverter.persianToCivil(selectedDate).toString();
                    // Zero-pads month and day so the text reads yyyy/MM/dd: for example year 1402,
                    // month 3, day 5 gives "1402/03/05". onSearchClicked sends this exact text as
                    // the request date.
                    dateTextView.setText(selectedDate.getYear() + "/" + (selectedDate.getMonth() < 10 ? "0" : "") +
                            selectedDate.getMonth() + "/" + (selectedDate.getDayOfMonth() < 10 ? "0" : "") + selectedDate.getDayOfMonth());
                }
                dialog.dismiss();
            }
        });
    }

    private void setupTypeSpinner() {
        // The label array and optionValues must have the same length and order, because the
        // selection listener indexes optionValues with the spinner position.
        String[] optionList = getActivity().getResources().getStringArray(R.array.cdr_summary_option);
        optionValues = getActivity().getResources().getStringArray(R.array.cdr_summary_value);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner, optionList);
        typeSpinner.setAdapter(adapter);
    }

    private void exportSheetRows() {
        // Locks further sheet exports until the delayed runnable at the end of this method
        // re-enables them.
        this.canExportSheet = false;
        List<String[]> rows = new ArrayList<>();
        String fileName = "";
        // Each data case adds a title row, a phone row, a timestamp row and a column-header row,
        // then one row per record; an empty list adds nothing, so no file is written.
        switch (selectedOption) {
            case "1":
                if (smsSummaries.size() > 0) {
                    fileName = getString(R.string.myProfile_bill_1);
                    rows.add(new String[]{fileName});
                    // The phone row is "0", then Application.getUserType(), a space and the label;
                    // the PDF export puts the label first instead.
                    rows.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    rows.add(new String[]{currentDateTimeText()});
                    rows.add(new String[]{getResources().getString(R.string.general_date), getResources().getString(R.string.general_time), getResources().getString(R.string.item_sms_type), getResources().getString(R.string.item_cost)});
                    for (int j = 0; j < smsSummaries.size(); j++) {
                        rows.add(new String[]{smsSummaries.get(j).getMessageDate(), smsSummaries.get(j).getMessageTime(), smsSummaries.get(j).getDialogTypeDescription(), smsSummaries.get(j).getTotalAmount()});
                    }
                }
                break;
            case "2":
                if (callSummaries.size() > 0) {
                    fileName = getString(R.string.general_call);
                    rows.add(new String[]{fileName});
                    rows.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    rows.add(new String[]{currentDateTimeText()});
                    rows.add(new String[]{getResources().getString(R.string.general_date), getResources().getString(R.string.general_time), getResources().getString(R.string.item_call_duration), getResources().getString(R.string.item_call_type), getResources().getString(R.string.item_cost)});
                    for (int j = 0; j < callSummaries.size(); j++) {
                        rows.add(new String[]{callSummaries.get(j).getCallDate(), callSummaries.get(j).getCallTime(), callSummaries.get(j).getCallDuration(), callSummaries.get(j).getDialogTypeDescription(), callSummaries.get(j).getTotalAmount()});
                    }
                }
                break;
            case "3":
                // Uses hasDataPackages rather than a size check, so a successful data fetch always
                // yields the three section headings even with no records.
                if (hasDataPackages) {
                    fileName = getString(R.string.general_internet);
                    rows.add(new String[]{fileName});
                    rows.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    rows.add(new String[]{currentDateTimeText()});
                    rows.add(new String[]{getResources().getString(R.string.general_data_package)});
                    rows.add(new String[]{getResources().getString(R.string.item_package_name), getResources().getString(R.string.item_package_activation_date), getResources().getString(R.string.item_package_activation_time), getResources().getString(R.string.item_package_date), getResources().getString(R.string.item_package_time), getResources().getString(R.string.item_package_used_traffic_kilo), getResources().getString(R.string.usage_type)});
                    for (int j = 0; j < dataPackages.size(); j++) {
                        rows.add(new String[]{dataPackages.get(j).getPackageName(), dataPackages.get(j).getActivationDate(), dataPackages.get(j).getActivationTime(), dataPackages.get(j).getUsageDate(), dataPackages.get(j).getUsageTime(), dataPackages.get(j).getUsedTraffic(), dataPackages.get(j).getRatingGroupStr()});
                    }
                    // Two empty rows in a row leave a visible gap between the data-package section
                    // and the next section; the roaming section is separated the same way.
                    rows.add(new String[]{});
                    rows.add(new String[]{});
                    rows.add(new String[]{getResources().getString(R.string.general_data_mobile_title)});
                    rows.add(new String[]{getResources().getString(R.string.item_package_date), getResources().getString(R.string.item_package_time), getResources().getString(R.string.item_package_used_traffic_kilo), getResources().getString(R.string.item_cost), getResources().getString(R.string.usage_type)});
                    for (int j = 0; j < payGUsages.size(); j++) {
                        rows.add(new String[]{payGUsages.get(j).getUsageDate(), payGUsages.get(j).getUsageTime(), payGUsages.get(j).getUsedTraffic(), payGUsages.get(j).getCost(), payGUsages.get(j).getRatingGroupStr()});
                    }
                    rows.add(new String[]{});
                    rows.add(new String[]{});
                    rows.add(new String[]{getResources().getString(R.string.general_romaing_title)});
                    rows.add(new String[]{getResources().getString(R.string.item_package_date), getResources().getString(R.string.item_package_time), getResources().getString(R.string.item_package_usage_duration), getResources().getString(R.string.item_package_used_traffic_kilo), getResources().getString(R.string.usage_type)});
                    for (int j = 0; j < roamingUsages.size(); j++) {
                        rows.add(new String[]{roamingUsages.get(j).getUsageDate(), roamingUsages.get(j).getUsageTime(), roamingUsages.get(j).getUsageDuration(), roamingUsages.get(j).getUsedTraffic(), roamingUsages.get(j).getRatingGroupStr()});
                    }
                }
                break;
            case "4":
                if (vasHistories.size() > 0) {
                    fileName = getString(R.string.services_vas);
                    rows.add(new String[]{fileName});
                    rows.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    rows.add(new String[]{currentDateTimeText()});
                    rows.add(new String[]{getResources().getString(R.string.general_date), getResources().getString(R.string.general_time), getResources().getString(R.string.item_cost), getResources().getString(R.string.item_vas_code)});
                    for (int j = 0; j < vasHistories.size(); j++) {
                        rows.add(new String[]{vasHistories.get(j).getVasDate(), vasHistories.get(j).getVasTime(), vasHistories.get(j).getAmount(), vasHistories.get(j).getServiceNumber()});
                    }
                }
                break;
            default:
                // Any code without a case, including "5", shows the no-export toast and returns
                // before any file is written.
                Toast.makeText(getActivity(), getResources().getString(R.string.general_no_permision_to_export), Toast.LENGTH_SHORT).show();
                return;
        }
        // Skips the file when the selected list was empty; fileName is then still "".
        if (rows.size() > 0) {
            // File name example: the billing_save_pdf_name string, an underscore, then the section
            // title, such as the general_call string for option "2".
            Export.exportExcel(getActivity(), getResources().getString(R.string.billing_save_pdf_name) + "_" + fileName, rows);
        }
        // The Handler is created during the click on the main thread, so the runnable re-enables
        // sheet exports there after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                BillingSaveSummaryCdrPrePaidFragment.this.canExportSheet = true;
            }
        }, 3000);
    }

    //---------------------------------------- Visibility ----------------------//

    /**
     * Shows the two extra input containers
     */
    private void showDateRangeViews() {
        // Both containers slide in over 350 ms; they become visible at once, while the animation
        // runs.
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(fromDateContainer);
        fromDateContainer.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(toDateContainer);
        toDateContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Show the headers for DataPackage tabs and resultList
     */

    private void showDataPackageHeader() {
        // Reveals the tab strip for the three data sections, then the shared result list below it.
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(dataPackageHeaderLayout);
        dataPackageHeaderLayout.setVisibility(View.VISIBLE);

        showResultList();
    }

    /**
     * Sets the visibility for search result list views
     */

    private void showResultList() {
        // resultHeader and resultFooter are bound to the same ids as the Excel and PDF click
        // handlers, so the export buttons appear only with a list and disappear when the spinner
        // selection changes.
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(resultRecyclerView);
        resultRecyclerView.setVisibility(View.VISIBLE);
        resultHeader.setVisibility(View.VISIBLE);
        resultFooter.setVisibility(View.VISIBLE);
    }

    //----------------------------------- other methods
    /**
     * Generate a string contains formatted date and time
     */
    private String currentDateTimeText() {
        // Today's Persian date, not zero-padded, joined to the 24-hour clock time; for example
        // Persian 1402/3/5 at 14:07 gives "1402/3/5 - 14:07".
        PersianDate date = DateConverter.civilToPersian(new CivilDate());
        StringBuilder dateTimeText = new StringBuilder();
        dateTimeText.append(date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth());
        dateTimeText.append(" - ");
        dateTimeText.append(new SimpleDateFormat("HH:mm").format(new Date()));
        return dateTimeText.toString();
    }

    /**
     * Continues the pending export once the storage permission is granted
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only on request code 1 with WRITE_EXTERNAL_STORAGE granted, and looks only at the
        // first entry of each array; a denial or any other code does nothing.
        if (requestCode == 1 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // pendingAction was set by the click that asked for the permission, which picks the
            // export to resume.
            switch (pendingAction) {
                case 0:
                    exportSheetRows();
                    return;
                case 1:
                    exportPdf();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Get the CDR summary of call services
     */
    public void fetchCallSummary(final String MSISDN, String customerId, String fromDate, String toDate, String serviceCode) {
        // Shows the spinner until the callback hides it on either success or failure.
        loadingView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                // Return code "0" renders the list, "-641" and "-614" end the session, and every
                // other code shows the server message.
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        listItems = new ArrayList<>();
                        // Replaces the previous call list, which the call exports read later.
                        callSummaries = decryptionResultModel.getData().getCallSummaryList();
                        // An empty result shows neither a list nor a message; the list stays
                        // hidden as the spinner listener left it.
                        if (callSummaries.size() > 0) {
                            showResultList();
                            for (int i = 0; i < callSummaries.size(); i++) {
                                listItems.add(new ListItem("callSummary", callSummaries.get(i).getCallDate(), callSummaries.get(i).getCallTime(), callSummaries.get(i).getCallDuration(), callSummaries.get(i).getDialogTypeDescription(), callSummaries.get(i).getTotalAmount()));
                            }
                            // The layout manager and animator are set again on every render, as in
                            // the other list methods, because the same RecyclerView serves every
                            // report type.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            resultRecyclerView.setLayoutManager(layoutManager);
                            resultRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            resultRecyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "callSummary"));
                        }
                        break;

                    // Both codes log the user out with the server's message.
                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    // These two codes are listed explicitly but are handled exactly like any other
                    // unmatched code.
                    case "171":
                    case "-665":
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                // Transport or HTTP failures go to ErrorHandle; the spinner has already been
                // hidden.
                new ErrorHandle().handleError(error);
            }
        };
        // The callback field is assigned before the call, so a spinner change or onPause during
        // the request can flag it.
        Application.getRestClient().getPaymentService().getPrepaidCallSummary(MSISDN, customerId, fromDate, toDate, serviceCode, callBack);
    }

    /**
     * Get the CDR summary of data package services
     */
    public void fetchDataPackageUsage(final String MSISDN, String customerId, String ratingGroup, String fromDate, String toDate, String serviceCode) {
        loadingView.setVisibility(View.VISIBLE);
        // Cleared before sending, so an option "3" export while this request runs, or after it
        // fails, finds no data.
        hasDataPackages = false;
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        // The three data lists are assigned below, and the tab view starts on the
                        // package section.
                        hasDataPackages = true;
                        listItems = new ArrayList<>();
                        // Also shows the shared result list, since showDataPackageHeader calls
                        // showResultList.
                        showDataPackageHeader();
                        dataPackages = decryptionResultModel.getData().getDataPackageUsageInfo();

                        roamingUsages = decryptionResultModel.getData().getRoaminUsageInfo();

                        payGUsages = decryptionResultModel.getData().getPayGUsageInfo();

                        // Only the package tab's layout starts visible, which lets the data-mobile
                        // and roaming tab handlers switch away from it.
                        dataPackageLayout.setVisibility(View.VISIBLE);
                        roamingLayout.setVisibility(View.GONE);
                        dataMobileLayout.setVisibility(View.GONE);
                        showDataPackageList();
                        break;

                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // This request goes through getServiceApi, unlike the others, and takes the extra
        // ratingGroup argument, which onSearchClicked passes as "".
        Application.getRestClient().getServiceApi().getPrepaidDetailedDataUsage(MSISDN, customerId, ratingGroup, fromDate, toDate, serviceCode, callBack);
    }

    /**
     * Get the CDR summary of sms services
     */
    public void fetchSmsSummary(final String MSISDN, String customerId, String fromDate, String toDate, String serviceCode) {
        loadingView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        listItems = new ArrayList<>();
                        // Replaces the SMS list that the option "1" exports read.
                        smsSummaries = decryptionResultModel.getData().getSmsSummaryList();
                        // As with calls, an empty result leaves the list hidden and shows nothing.
                        if (smsSummaries.size() > 0) {
                            showResultList();
                            for (int i = 0; i < smsSummaries.size(); i++) {
                                listItems.add(new ListItem("smsSummary", smsSummaries.get(i).getMessageDate(), smsSummaries.get(i).getMessageTime(), smsSummaries.get(i).getDialogTypeDescription(), smsSummaries.get(i).getTotalAmount()));
                            }
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            resultRecyclerView.setLayoutManager(layoutManager);
                            resultRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            resultRecyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "smsSummary"));
                        }

                        break;

                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // The SMS request uses the same argument order as the call request.
        Application.getRestClient().getPaymentService().getPrepaidSmsSummary(MSISDN, customerId, fromDate, toDate, serviceCode, callBack);
    }

    /**
     * Sends the report to the given e-mail
     */
    public void submitServiceRequest(final String MSISDN, String customerId, String fromDate, String toDate, String email, String serviceCode) {
        loadingView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        // On success the server's message is shown exactly as on failure codes;
                        // nothing is listed or stored.
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;

                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // Unlike the fetches, this call also carries the validated e-mail text between the dates
        // and serviceCode.
        Application.getRestClient().getPaymentService().saveSummaryCdr(MSISDN, customerId, fromDate, toDate, email, serviceCode, callBack);
    }

    /**
     * Get the CDR summary of vas services
     */
    public void fetchVasHistory(final String MSISDN, String customerId, String fromDate, String toDate, String serviceCode) {
        loadingView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        listItems = new ArrayList<>();
                        // Replaces the VAS list that the option "4" exports read.
                        vasHistories = decryptionResultModel.getData().getVasSummaryList();
                        if (vasHistories.size() > 0) {
                            showResultList();
                            for (int i = 0; i < vasHistories.size(); i++) {
                                listItems.add(new ListItem("vasHistory", vasHistories.get(i).getVasDate(), vasHistories.get(i).getVasTime(), vasHistories.get(i).getAmount(), vasHistories.get(i).getServiceNumber()));
                            }
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            resultRecyclerView.setLayoutManager(layoutManager);
                            resultRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            resultRecyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "vasHistory"));
                        }
                        break;

                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // The callback is stored before the request is sent, as in every fetch.
        Application.getRestClient().getPaymentService().getPrepaidVasSummary(MSISDN, customerId, fromDate, toDate, serviceCode, callBack);
    }

    //---------------------------------------- Click Listener ----------------------------------//

    /**
     * Handle the click event for save Excel button
     */
    @OnClick(R.id.l_layout_save_summary_cdr_pre_excel)
    void requestSheetExport() {
        // Recorded before the lock check, so the permission result always resumes the export this
        // button asked for.
        this.pendingAction = 0;
        if (this.canExportSheet.booleanValue()) {
            // When hasPermissions returns true, the permission is requested with code 1 and the
            // export continues in handlePermissionResult; otherwise the sheet is exported at once.
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportSheetRows();
            }
        }
    }

    /**
     * Handle the click event for save PDF button
     */
    @OnClick(R.id.l_layout_save_summary_cdr_pre_pdf)
    void requestPdfExport() {
        // Set to 1 so a granted permission resumes exportPdf.
        this.pendingAction = 1;
        if (this.canExportPdf.booleanValue()) {
            // The same permission branch as the sheet export, with exportPdf as the direct path.
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportPdf();
            }
        }
    }

    /**
     * Handle the click event for search button
     */
    @OnClick(R.id.button_save_summary_pre_paid)
    void onSearchClicked() {
        // A date counts as unset while its TextView still shows the placeholder string; from-date
        // is checked before to-date, so only the first missing one gets a toast.
        if (!getResources().getString(R.string.general_from_date).equals(fromDateView.getText().toString())) {
            if (!getResources().getString(R.string.general_to_date).equals(toDateView.getText().toString())) {
                // Option "5" needs a valid e-mail in phoneInput; an invalid address returns
                // without a request.
                if (selectedOption.equals("5")) {
                    if (Validation.validateEmail(phoneInput.getText().toString())) {
                        // Both dates are sent as the displayed Persian yyyy/MM/dd text, not the
                        // civil selectedDateText.
                        submitServiceRequest(phoneNumber, customerId, fromDateView.getText().toString(), toDateView.getText().toString(), phoneInput.getText().toString(), serviceCode);
                    }
                    return;
                }
                switch (selectedOption) {
                    case "1":
                        fetchSmsSummary(phoneNumber, customerId, fromDateView.getText().toString(), toDateView.getText().toString(), serviceCode);
                        return;
                    case "2":
                        fetchCallSummary(phoneNumber, customerId, fromDateView.getText().toString(), toDateView.getText().toString(), serviceCode);
                        return;
                    case "3":
                        // The data request gets an empty rating group and the same date strings as
                        // the other fetches.
                        fetchDataPackageUsage(phoneNumber, customerId, "", fromDateView.getText().toString(), toDateView.getText().toString(), serviceCode);
                        return;
                    case "4":
                        fetchVasHistory(phoneNumber, customerId, fromDateView.getText().toString(), toDateView.getText().toString(), serviceCode);
                        return;
                    // An unmatched code does nothing; selectedOption is not null here because the
                    // spinner listener sets it before a search can be made.
                    default:
                        return;
                }
            }
            // The toasts use the application context, so they do not depend on the fragment's
            // activity.
            Toast.makeText(Application.getAppContext(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(Application.getAppContext(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
    }

    /**
     * Create a PDF file
     */
    public void exportPdf() {
        String fileName = "";
        try {
            PdfPTable pdfPTable = null;
            // Locks PDF exports; the delayed runnable below, or the PDF task's end for option "3",
            // unlocks them.
            this.canExportPdf = false;
            // Each synchronous case builds one table: a title, a phone row and a timestamp cell
            // that each span every column, then header cells, then one cell per field in record
            // order, filling row by row.
            switch (selectedOption) {
                case "1":
                    if (smsSummaries.size() > 0) {
                        fileName = getString(R.string.myProfile_bill_1);
                        pdfPTable = new PdfPTable(4);
                        pdfPTable.setWidths(new int[]{1, 1, 1, 1});
                        // Right-to-left run direction lays each row out starting from the right
                        // edge.
                        pdfPTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                        pdfPTable.addCell(Export.createCell(fileName, 2.0f, 4, 1));
                        // Here the label comes first, followed by "0" and
                        // Application.getUserType(), the reverse of the sheet row.
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2.0f, 4, 1));
                        pdfPTable.addCell(Export.createCell(currentDateTimeText(), 2.0f, 4, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_date), 2.0f, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_time), 2.0f, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_sms_type), 2.0f, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2.0f, 1, 1));
                        for (int i = 0; i < smsSummaries.size(); i++) {
                            pdfPTable.addCell(Export.createCell(smsSummaries.get(i).getMessageDate(), 1.0f, 1, 1));
                            pdfPTable.addCell(Export.createCell(smsSummaries.get(i).getMessageTime(), 1.0f, 1, 1));
                            pdfPTable.addCell(Export.createCell(smsSummaries.get(i).getDialogTypeDescription(), 1.0f, 1, 1));
                            pdfPTable.addCell(Export.createCell(smsSummaries.get(i).getTotalAmount(), 1.0f, 1, 1));
                        }
                        break;
                    }
                    break;
                case "2":
                    if (callSummaries.size() > 0) {
                        fileName = getString(R.string.general_call);
                        pdfPTable = new PdfPTable(5);
                        pdfPTable.setWidths(new int[]{1, 1, 1, 1, 1});
                        pdfPTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                        pdfPTable.addCell(Export.createCell(fileName, 2.0f, 5, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2.0f, 5, 1));
                        pdfPTable.addCell(Export.createCell(currentDateTimeText(), 2.0f, 5, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_date), 2.0f, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_time), 2.0f, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_call_duration), 2.0f, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_call_type), 2.0f, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2.0f, 1, 1));
                        for (int i = 0; i < callSummaries.size(); i++) {
                            pdfPTable.addCell(Export.createCell(callSummaries.get(i).getCallDate(), 1.0f, 1, 1));
                            pdfPTable.addCell(Export.createCell(callSummaries.get(i).getCallTime(), 1.0f, 1, 1));
                            pdfPTable.addCell(Export.createCell(callSummaries.get(i).getCallDuration(), 1.0f, 1, 1));
                            pdfPTable.addCell(Export.createCell(callSummaries.get(i).getDialogTypeDescription(), 1.0f, 1, 1));
                            pdfPTable.addCell(Export.createCell(callSummaries.get(i).getTotalAmount(), 1.0f, 1, 1));
                        }
                        break;
                    }
                    break;
                case "3":
                    // Data usage is built off the UI thread by PdfDataTask; pdfPTable stays null,
                    // so the shared export step below is skipped.
                    if (hasDataPackages) {
                        pdfTask = new PdfDataTask();
                        pdfTask.execute(new Void[0]);
                        break;
                    }
                    break;
                case "4":
                    if (vasHistories.size() > 0) {
                        fileName = getString(R.string.services_vas);
                        pdfPTable = new PdfPTable(4);
                        pdfPTable.setWidths(new int[]{1, 1, 1, 1});
                        pdfPTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                        pdfPTable.addCell(Export.createCell(fileName, 2.0f, 4, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2.0f, 4, 1));
                        pdfPTable.addCell(Export.createCell(currentDateTimeText(), 2.0f, 4, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_date), 2.0f, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_time), 2.0f, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2.0f, 1, 1));
                        pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_vas_code), 2.0f, 1, 1));
                        for (int i = 0; i < vasHistories.size(); i++) {
                            pdfPTable.addCell(Export.createCell(vasHistories.get(i).getVasDate(), 1.0f, 1, 1));
                            pdfPTable.addCell(Export.createCell(vasHistories.get(i).getVasTime(), 1.0f, 1, 1));
                            pdfPTable.addCell(Export.createCell(vasHistories.get(i).getAmount(), 1.0f, 1, 1));
                            pdfPTable.addCell(Export.createCell(vasHistories.get(i).getServiceNumber(), 1.0f, 1, 1));
                        }
                        break;
                    }
                    break;
                default:
                    Toast.makeText(getActivity(), getResources().getString(R.string.general_no_permision_to_export), Toast.LENGTH_SHORT).show();
                    return;
            }
            // Writes the file only for a built, non-empty table; the option "3" check keeps the
            // data case on the task's own export path.
            if (pdfPTable != null && pdfPTable.size() > 0 && !this.selectedOption.equals("3")) {
                Export.exportPdf(getActivity(), getResources().getString(R.string.billing_save_summary_cdr) + "_" + fileName, pdfPTable);
            }
            // Unlocks after 3000 ms for every built case, including option "3", even while its
            // task may still be running.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    BillingSaveSummaryCdrPrePaidFragment.this.canExportPdf = true;
                }
            }, 3000);
        } catch (DocumentException e) {
            // A DocumentException, such as one from setWidths, shows the failure message; this
            // path skips the delayed unlock.
            ResultDialog.showInfo(getActivity(), Application.getAppContext().getString(R.string.general_pdf_failed));
        }
    }

    /**
     * Handle the click event for Data mobile tab
     */
    @OnClick(R.id.r_layout_save_summary_pre_paid_data_mobile)
    void showDataMobileTab() {
        // Switches only if one of the other two data sections is showing; isShown also needs
        // visible ancestors, so the tabs do nothing before a data fetch succeeds.
        if (dataPackageLayout.isShown() || roamingLayout.isShown()) {
            YoYo.with(Techniques.BounceIn)
                    .duration(350)
                    .playOn(dataMobileLayout);
            dataMobileLayout.setVisibility(View.VISIBLE);
            dataPackageLayout.setVisibility(View.GONE);
            roamingLayout.setVisibility(View.GONE);
            showDataMobileList();
        }
    }

    //---------------------------------------- Show Tab page's Content ----------------------------//

    void initializeHeader() {
        // Passes this screen's title string, the given code and the prepaid SIM type to
        // showMessage.
        showMessage(R.string.billing_save_summary_cdr, "b26", SimType.PRE_PAID);
    }

    /**
     * Set the list of data packages in recyclerView
     */
    void showDataPackageList() {
        // Unlike the sheet and PDF rows, each list item also carries the package usage duration.
        listItems = new ArrayList<>();
        for (int i = 0; i < dataPackages.size(); i++) {
            ListItem listItem = new ListItem("dataPackageUsage", dataPackages.get(i).getPackageName(), dataPackages.get(i).getActivationDate(), dataPackages.get(i).getActivationTime(), dataPackages.get(i).getUsageDate(), dataPackages.get(i).getUsageTime(), dataPackages.get(i).getUsageDuration(), dataPackages.get(i).getUsedTraffic(), dataPackages.get(i).getRatingGroupStr());
            listItems.add(listItem);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        resultRecyclerView.setLayoutManager(layoutManager);
        resultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        resultRecyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "dataPackageUsage"));
    }

    /**
     * Set the list of romaing usages in recyclerView
     */
    void showRoamingList() {
        listItems = new ArrayList<>();
        for (int i = 0; i < roamingUsages.size(); i++) {
            // Roaming items carry four fields and no rating group, unlike both exports.
            ListItem listItem = new ListItem("roming", roamingUsages.get(i).getUsageDate(), roamingUsages.get(i).getUsageTime(), roamingUsages.get(i).getUsageDuration(), roamingUsages.get(i).getUsedTraffic());
            listItems.add(listItem);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        resultRecyclerView.setLayoutManager(layoutManager);
        resultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        resultRecyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "roming"));
    }

    /**
     * Set the list of data mobile usages in recyclerView
     */

    void showDataMobileList() {
        listItems = new ArrayList<>();
        for (int i = 0; i < payGUsages.size(); i++) {
            // Each item carries duration, cost, traffic and rating group after the date and time.
            ListItem listItem = new ListItem("dataMobile", payGUsages.get(i).getUsageDate(), payGUsages.get(i).getUsageTime(), payGUsages.get(i).getUsageDuration(), payGUsages.get(i).getCost(), payGUsages.get(i).getUsedTraffic(), payGUsages.get(i).getRatingGroupStr());
            listItems.add(listItem);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        resultRecyclerView.setLayoutManager(layoutManager);
        resultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        resultRecyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "dataMobile"));
    }

    /**
     * Handle the click event for data package tab
     */
    @OnClick(R.id.r_layout_save_summary_pre_paid_package)
    void showDataPackageTab() {
        // Shows the package section only when roaming or data mobile is showing, and animates it
        // in from the left.
        if (roamingLayout.isShown() || dataMobileLayout.isShown()) {
            YoYo.with(Techniques.BounceInLeft)
                    .duration(350)
                    .playOn(dataPackageLayout);
            dataPackageLayout.setVisibility(View.VISIBLE);
            roamingLayout.setVisibility(View.GONE);
            dataMobileLayout.setVisibility(View.GONE);
            showDataPackageList();
        }
    }

    /**
     * Handle the click event for roming tab
     */
    @OnClick(R.id.r_layout_save_summary_pre_paid_roaming)
    void showRoamingTab() {
        // Shows the roaming section only when package or data mobile is showing, and animates it
        // in from the right.
        if (dataPackageLayout.isShown() || dataMobileLayout.isShown()) {
            YoYo.with(Techniques.BounceInRight)
                    .duration(350)
                    .playOn(roamingLayout);
            roamingLayout.setVisibility(View.VISIBLE);
            dataPackageLayout.setVisibility(View.GONE);
            dataMobileLayout.setVisibility(View.GONE);
            showRoamingList();
        }
    }

    /**
     * Generate the first date of current CDR Period
     */
    public PersianDate currentPeriodStart() {
        // Works on today's Persian date and always returns day 1 of the start month.
        PersianDate today = DateConverter.civilToPersian(new CivilDate());
        // The absolute value is replaced in the later-than-7 branch; only months 1 to 7 use it.
        int startMonth = Math.abs(today.getMonth() - 7);
        int startYear;
        // Months 8 to 12 start in the current month of the current year, for example month 9 gives
        // month 9 of this year. Months 1 to 7 give 12 minus |month - 7| of the previous year:
        // month 3 gives 12 - 4 = month 8, and month 7 gives 12 - 0 = month 12.
        if (today.getMonth() > 7) {
            startMonth = today.getMonth();
            startYear = today.getYear();
        } else {
            startMonth = 12 - startMonth;
            startYear = today.getYear() - 1;
        }
        return new PersianDate(startYear, startMonth, 1);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Triggered when the user cancels the progress dialog; the task may be null if no data PDF
        // was ever started.
        if (pdfTask != null) {
            pdfTask.cancel(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of this layout must be a CoordinatorLayout, or the cast throws.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_save_summery_cdr_pre, container, false);
        // Binds the @InjectView fields and @OnClick handlers; every field use below depends on
        // this running first.
        ButterKnife.inject(BillingSaveSummaryCdrPrePaidFragment.this, view);

        // The three request identifiers are read once here from Application getters and reused for
        // every request until the view is recreated.
        phoneNumber = Application.getUserType();
        customerId = Application.getPhoneNumber();
        serviceCode = Application.getOperatorName();
        FadingCircle sprite = new FadingCircle();
        loadingView.setIndeterminateDrawable(sprite);
        // A cancelable dialog whose cancel event reaches onCancel, which cancels the running PDF
        // task.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.billing_pdf_will_create));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(this);
        // Both date rows open the same picker, which writes into the TextView it is given.
        fromDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(fromDateView);
            }
        });
        toDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(toDateView);
            }
        });
        // The adapter is set before the listener; Android's spinner reports its first selection
        // after layout, which sets selectedOption before the user can search.
        setupTypeSpinner();
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Maps the spinner position to its code through optionValues.
                selectedOption = optionValues[position];
                // Hides the list and both export buttons on every change, so a list from another
                // option cannot be exported under the new code.
                resultRecyclerView.setVisibility(View.GONE);
                resultHeader.setVisibility(View.GONE);
                resultFooter.setVisibility(View.GONE);
                // Only option "5" shows the two extra containers; every other code hides them
                // again.
                if (selectedOption.equals("5")) {
                    showDateRangeViews();
                } else {
                    fromDateContainer.setVisibility(View.GONE);
                    toDateContainer.setVisibility(View.GONE);
                }
                // Flags the in-flight request as cancelled and hides the spinner; its result lists
                // are left as they are.
                if (callBack != null) {
                    callBack.setCancelled(true);
                    loadingView.setVisibility(View.GONE);
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Reports this screen name when the view is created; onResume reports a different value.
        Application.trackScreen("Billing_27_saveSummaryCdr");

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flags any in-flight request as cancelled when the fragment pauses.
        if (callBack != null) {
            callBack.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }
        // Cancels a running data PDF and dismisses its dialog.
        if (pdfTask != null) {
            pdfTask.cancel(true);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports Application.rbtSelection as the screen name on every resume.
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Builds the data-usage PDF off the UI thread: onPreExecute shows the dialog, doInBackground
     * fills and writes a seven-column table, and onPostExecute or onCancelled unlocks PDF exports.
     */
    private class PdfDataTask extends AsyncTask<Void, Void, String> {

        protected String doInBackground(Void... args) {

            PdfPTable pdfPTable;
            try {
                String fileName = getString(R.string.general_internet);
                pdfPTable = new PdfPTable(7);
                // The last column, which holds the usage type, gets twice the width of the other
                // six.
                pdfPTable.setWidths(new int[]{1, 1, 1, 1, 1, 1, 2});
                pdfPTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                pdfPTable.addCell(Export.createCell(fileName, 2.0f, 7, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2.0f, 7, 1));
                pdfPTable.addCell(Export.createCell(currentDateTimeText(), 2.0f, 7, 1));
                // Each of the three sections starts with a title cell spanning all seven columns.
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_data_package), 2.0f, 7, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_name), 2.0f, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_date), 2.0f, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_time), 2.0f, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2.0f, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2.0f, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2.0f, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2.0f, 1, 1));
                for (int i = 0; i < dataPackages.size(); i++) {
                    pdfPTable.addCell(Export.createCell(dataPackages.get(i).getPackageName(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackages.get(i).getActivationDate(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackages.get(i).getActivationTime(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackages.get(i).getUsageDate(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackages.get(i).getUsageTime(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackages.get(i).getUsedTraffic(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(dataPackages.get(i).getRatingGroupStr(), 1.0f, 1, 1));
                }
                // Fills any incomplete row so the next section title starts on a fresh row.
                pdfPTable.completeRow();
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_data_mobile_title), 2.0f, 7, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2.0f, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2.0f, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2.0f, 1, 1));
                // The cost cell spans three columns, so the five cells fill the row: 1+1+1+3+1 =
                // 7.
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2.0f, 3, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2.0f, 1, 1));
                for (int i2 = 0; i2 < payGUsages.size(); i2++) {
                    pdfPTable.addCell(Export.createCell(payGUsages.get(i2).getUsageDate(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(payGUsages.get(i2).getUsageTime(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(payGUsages.get(i2).getUsedTraffic(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(payGUsages.get(i2).getCost(), 1.0f, 3, 1));
                    pdfPTable.addCell(Export.createCell(payGUsages.get(i2).getRatingGroupStr(), 1.0f, 1, 1));
                }
                pdfPTable.completeRow();
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_romaing_title), 2.0f, 7, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2.0f, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2.0f, 1, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_usage_duration), 2.0f, 1, 1));
                // Traffic spans three columns here, so the roaming row also adds up to seven.
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2.0f, 3, 1));
                pdfPTable.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2.0f, 1, 1));
                for (int i3 = 0; i3 < roamingUsages.size(); i3++) {
                    pdfPTable.addCell(Export.createCell(roamingUsages.get(i3).getUsageDate(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(roamingUsages.get(i3).getUsageTime(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(roamingUsages.get(i3).getUsageDuration(), 1.0f, 1, 1));
                    pdfPTable.addCell(Export.createCell(roamingUsages.get(i3).getUsedTraffic(), 1.0f, 3, 1));
                    pdfPTable.addCell(Export.createCell(roamingUsages.get(i3).getRatingGroupStr(), 1.0f, 1, 1));
                }
                pdfPTable.completeRow();
                // createPdf returns a string, which onPostExecute shows to the user as it is.
                return new Export().createPdf(new PdfModel(pdfPTable, getResources().getString(R.string.billing_save_pdf_name) + "_" + fileName, BillingSaveSummaryCdrPrePaidFragment.this.getActivity()));
            } catch (DocumentException e) {
                // The failure text goes back through the same return value, so onPostExecute shows
                // it in the same dialog.
                return Application.getAppContext().getString(R.string.general_pdf_failed);
            }
        }

        protected void onPostExecute(String path) {
            // Unlocks PDF exports as soon as the task finishes, without waiting for exportPdf's
            // 3000 ms delay.
            canExportPdf = true;
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Shows whichever string doInBackground returned.
            ResultDialog.showInfo(getActivity(), path);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled AsyncTask does not call onPostExecute, so the export lock is released
            // here instead.
            canExportPdf = true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground; the dialog stays open until
            // onPostExecute or onPause dismisses it.
            progressDialog.show();
        }
    }
}
