/*
 * Lets a prepaid subscriber pick a date range and a record type, fetch SMS, call, data-usage or
 * VAS history records through the REST client, list them in a RecyclerView and export the loaded
 * list either as a PDF table or as string rows. The spinner sets selectedOption, which steers
 * submitRequest to one request method and later steers both exporters. Each request stores its
 * callback in currentCallback, so a spinner change or onPause can mark it cancelled. Successful
 * responses replace the matching model list, which the exporters read later, so an export reflects
 * the last successful fetch for that type. Option "3" loads three lists at once, shown one at a
 * time through three section tabs, and its PDF is built off the main thread by InternetPdfTask.
 * Option "5" sends the range to saveCdr and only shows the returned message.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import ir.nortetec.ecareapp.Fragments.INeedSecondPassword;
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
 * Implements OnCancelListener so that cancelling progressDialog cancels the running
 * InternetPdfTask. The handlePermissionResult override resumes an export that had to wait for the
 * storage permission.
 */
public class BillingSaveCdrPrePaidFragment extends BaseFragment implements DialogInterface.OnCancelListener, INeedSecondPassword, IPrePaidPage  {
    /**
     * Callback of the latest request. Each request method replaces it, and the spinner listener
     * and onPause call setCancelled(true) on it.
     */
    private RetrofitCancelCallBack currentCallback;

    /**
     * Last date confirmed in either picker. Both pickers write here, so the field does not say
     * which end of the range it belongs to. Requests read the range from the two text views
     * instead.
     */
    public PersianDate selectedDate;

    /**
     * Text form of selectedDate after DateConverter.persianToCivil(...).toString(); set together
     * with selectedDate on each confirmed pick.
     */
    public String selectedDateText;

    /**
     * Export to resume after the permission reply: 0 for the row export (exportCdr), 1 for the PDF
     * (exportPdf).
     */
    private int pendingAction;

    /**
     * Model lists filled by the request callbacks and read by the list builders and both
     * exporters. Each starts empty, so an export before any fetch finds size 0 and writes nothing.
     */
    private List<SmsSummaryModel> smsSummaries = new ArrayList<>();
    private List<CallSummaryModel> callSummaries = new ArrayList<>();
    private List<VasHistoryModel> vasHistories = new ArrayList<>();
    private List<DataPackageUsageModel> dataPackageUsages = new ArrayList<>();
    /**
     * mobileDataUsages and romingUsages share PayGUsageModel and are both filled from the same
     * option-3 response.
     */
    private List<PayGUsageModel> mobileDataUsages = new ArrayList<>();
    private List<PayGUsageModel> romingUsages = new ArrayList<>();
    /**
     * Adapter rows for the RecyclerView. Every list builder and success callback rebuilds this
     * list from scratch rather than appending to it.
     */
    private List<ListItem> listItems;

    /**
     * Value from R.array.cdr_option_value at the spinner position: "1" to "4" pick a record list
     * and "5" picks the saveCdr request.
     */
    private String selectedOption;
    /**
     * Runs parallel to the labels in R.array.cdr_option. Spinner position i maps to
     * optionValues[i], so both arrays must keep the same order and length.
     */
    private String[] optionValues;
    /**
     * The four request arguments are read from Application getters in onCreateView and passed in
     * this order to every request method.
     */
    private String phoneNumber;
    private String serviceCode;
    private String userToken;
    private String serviceToken;

    /**
     * True only after a successful option-3 response. Both exporters refuse option 3 while it is
     * false, and requestDataPackageUsage clears it at the start of each fetch.
     */
    private Boolean isInternetSelected = false;

    /**
     * Running background PDF build for option 3. It is kept here so that onPause and the progress
     * dialog's cancel can stop it.
     */
    private InternetPdfTask exportTask;
    /**
     * Built once in onCreateView. InternetPdfTask.onPreExecute shows it; it is dismissed when the
     * task completes or in onPause.
     */
    private ProgressDialog progressDialog;

    /**
     * Guards against repeated taps. Each exporter clears its flag on entry, and a Handler sets it
     * back after 3000 ms. For the option-3 PDF, the flag is also reset when InternetPdfTask
     * finishes or is cancelled.
     */
    private Boolean canExportPdf = true;
    private Boolean canExportCdr = true;

    @InjectView(R.id.r_layout_save_cdr_pre_paid_from_date)
    RelativeLayout fromDateLayout;

    @InjectView(R.id.spinner_save_cdr_pre)
    Spinner typeSpinner;

    /**
     * Visible only while option "5" is selected in the spinner.
     */
    @InjectView(R.id.l_layout_save_cdr_pre_paid_description)
    LinearLayout customDateLayout;

    @InjectView(R.id.text_save_cdr_pre_paid_from_date)
    TextView fromDateView;

    @InjectView(R.id.r_layout_save_cdr_pre_paid_to_date)
    RelativeLayout toDateLayout;

    @InjectView(R.id.recycler_save_cdr_pre_paid)
    RecyclerView resultList;

    @InjectView(R.id.text_save_cdr_pre_paid_to_date)
    TextView toDateView;

    @InjectView(R.id.progress_save_cdr_pre_paid)
    SpinKitView loadingView;

    /**
     * Rows holding the PDF and row-export buttons. They are hidden on every option change and
     * shown again together with the result list.
     */
    @InjectView(R.id.l_layout_save_cdr_pre_pdf)
    LinearLayout resultHeaderLayout;

    @InjectView(R.id.l_layout_save_cdr_pre_excel)
    LinearLayout resultFooterLayout;

    /**
     * Strip of the three option-3 section tabs. It becomes visible only after a successful
     * data-usage fetch.
     */
    @InjectView(R.id.l_layout_save_cdr_pre_paid_header)
    LinearLayout internetLayout;

    /**
     * The three section markers. Each tab handler shows one of them and hides the other two, and
     * the handlers test their visibility to decide whether to act.
     */
    @InjectView(R.id.l_layout_save_cdr_pre_paid_package)
    LinearLayout packageLayout;

    @InjectView(R.id.l_layout_save_cdr_pre_paid_data_mobile)
    LinearLayout mobileDataLayout;

    @InjectView(R.id.l_layout_save_cdr_pre_paid_roaming)
    LinearLayout romingLayout;

    @OnClick(R.id.l_layout_save_cdr_pre_excel)
    void exportCdrWithPermission() {
        // Recorded before the checks so that handlePermissionResult knows to resume the row
        // export.
        pendingAction = 0;
        // False during the 3000 ms after the previous export, so taps in that window are ignored.
        if (canExportCdr) {
            // When hasPermissions reports true, the storage permission is requested with code 1
            // and the export waits for handlePermissionResult. When it reports false, the export
            // runs at once.
            if (this.hasPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            } else
                exportCdr();
        }
    }

    @OnClick(R.id.l_layout_save_cdr_pre_pdf)
    void exportPdfWithPermission() {
        // 1 marks the PDF export as the action to resume after the permission reply.
        pendingAction = 1;
        // Same gate and permission branch as the row export, using canExportPdf.
        if (canExportPdf) {
            if (this.hasPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            } else
                exportPdf();
        }
    }

    @OnClick(R.id.r_layout_save_cdr_pre_paid_package)
    void showPackageSection() {
        // Acts only while another section is visible, so tapping the section already shown does
        // nothing.
        if (romingLayout.isShown() || mobileDataLayout.isShown()) {
            YoYo.with(Techniques.BounceInLeft).duration(350).playOn(packageLayout);
            packageLayout.setVisibility(View.VISIBLE);
            romingLayout.setVisibility(View.GONE);
            mobileDataLayout.setVisibility(View.GONE);
            // Rebuilds the shared RecyclerView from dataPackageUsages, replacing whichever section
            // list it showed before.
            showDataPackageList();
        }
    }

    @OnClick(R.id.r_layout_save_cdr_pre_paid_roaming)
    void showRomingSection() {
        // Switches to the roming section under the same rule: only when the package or mobile-data
        // section is showing.
        if (packageLayout.isShown() || mobileDataLayout.isShown()) {
            YoYo.with(Techniques.BounceInRight).duration(350).playOn(romingLayout);
            romingLayout.setVisibility(View.VISIBLE);
            packageLayout.setVisibility(View.GONE);
            mobileDataLayout.setVisibility(View.GONE);
            showRomingList();
        }
    }

    @OnClick(R.id.r_layout_save_cdr_pre_paid_data_mobile)
    void showMobileDataSection() {
        // Switches to the mobile-data section only when one of the other two sections is showing.
        if (packageLayout.isShown() || romingLayout.isShown()) {
            YoYo.with(Techniques.BounceIn).duration(350).playOn(mobileDataLayout);
            mobileDataLayout.setVisibility(View.VISIBLE);
            packageLayout.setVisibility(View.GONE);
            romingLayout.setVisibility(View.GONE);
            showMobileDataList();
        }
    }

    @OnClick(R.id.button_save_cdr_pre_paid)
    void submitRequest() {
        // An unpicked date still shows its placeholder R.string text. The from date is checked
        // first, and each failed check stops the request with a toast.
        if (!fromDateView.getText().toString().equals(getResources().getString(R.string.general_from_date))) {
            if (!toDateView.getText().toString().equals(getResources().getString(R.string.general_to_date))) {
                // Option "5" is handled before the switch. Values other than "1" to "5" fall
                // through with no request.
                if (selectedOption.equals("5")) {
                    // Dates go to the server exactly as shown in the views, in the zero-padded
                    // year/month/day form that showDatePicker writes.
                    requestBillingAction(phoneNumber, serviceCode, userToken, fromDateView.getText().toString(), toDateView.getText().toString(), serviceToken);
                } else
                    switch (selectedOption) {
                        case "1":
                            requestSmsSummary(phoneNumber, serviceCode, userToken, fromDateView.getText().toString(), toDateView.getText().toString(), serviceToken);
                            break;
                        case "2":
                            requestCallSummary(phoneNumber, serviceCode, userToken, fromDateView.getText().toString(), toDateView.getText().toString(), serviceToken);
                            break;
                        case "3":
                            // The data-usage request receives an empty string in the userToken
                            // position.
                            requestDataPackageUsage(phoneNumber, serviceCode, "", fromDateView.getText().toString(), toDateView.getText().toString(), serviceToken);
                            break;
                        case "4":
                            // The VAS request takes no userToken argument.
                            requestVasHistory(phoneNumber, serviceCode, fromDateView.getText().toString(), toDateView.getText().toString(), serviceToken);
                            break;
                    }
            } else
                Toast.makeText(Application.getAppContext(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(Application.getAppContext(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.fab_save_cdr_pre_paid)
    void openSaveCdrPage() {
        // Hands this screen's title resource and SimType.PRE_PAID to the inherited showMessage.
        showMessage(R.string.billing_save_cdr, "b25", SimType.PRE_PAID, true);
    }

    public BillingSaveCdrPrePaidFragment() {
        super();
    }

    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled, the code both click handlers use. Empty arrays, which
        // Android delivers when a request is interrupted, are ignored.
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            // 0 is PackageManager.PERMISSION_GRANTED. A denial leaves the export undone and shows
            // no message.
            if (permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE") && grantResults[0] == 0) {
                // pendingAction picks the export that started the request; any other value does
                // nothing.
                if (pendingAction == 0) exportCdr();
                else if (pendingAction == 1) exportPdf();
            }
        }
    }

    /**
     * Opens CalenderDialog with defaultStartDate() and today's Persian date among its arguments
     * and, on confirm, writes the chosen date into dateView. The same method serves both the from
     * and to views.
     */
    private void showDatePicker(final TextView dateView) {
        final CalenderDialog dialog = new CalenderDialog(getActivity(), -600, defaultStartDate(), 0, DateConverter.civilToPersian(new CivilDate()));
        dialog.show();
        dialog.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                // A confirm with no selection leaves dateView and both fields unchanged but still
                // closes the dialog.
                if (dialog.getSelectedDate() != null) {
                    selectedDate = dialog.getSelectedDate();
                    selectedDateText = DateConverter.persianToCivil(selectedDate).toString();
                    // Month and day are zero-padded and the year is not. For example, Persian year
                    // 1402, month 3, day 5 becomes "1402/03/05".
                    dateView.setText(new StringBuilder().append(selectedDate.getYear()).append("/")
                            .append(selectedDate.getMonth() < 10 ? "0" : "").append(selectedDate.getMonth()).append("/")
                            .append(selectedDate.getDayOfMonth() < 10 ? "0" : "").append(selectedDate.getDayOfMonth()));
                }

                dialog.dismiss();
            }
        });
    }

    /**
     * Labels and values come from two parallel string arrays. Only the labels go into the adapter;
     * the listener in onCreateView maps a position back to optionValues.
     */
    private void setupOptionSpinner() {
        String[] options = getActivity().getResources().getStringArray(R.array.cdr_option);
        optionValues = getActivity().getResources().getStringArray(R.array.cdr_option_value);
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner, options);
        typeSpinner.setAdapter(adapter);
    }

    // First day of the month seven months before the current one
    public PersianDate defaultStartDate() {
        PersianDate currentDate = DateConverter.civilToPersian(new CivilDate());
        // Absolute distance from month 7, so that both branches below can use the same value.
        int temp = Math.abs(currentDate.getMonth() - 7);
        int currentMonth;
        int currentYear;
        // Months 8 to 12 stay in the same year. For example, month 10 gives temp 3 and start month
        // 3.
        if (currentDate.getMonth() > 7) {
            currentMonth = temp;
            currentYear = currentDate.getYear();
        } else {
            // Months 1 to 7 wrap to the previous year. Month 3 gives temp 4 and start month 8 of
            // last year; month 7 gives temp 0 and month 12.
            currentMonth = 12 - temp;
            currentYear = currentDate.getYear() - 1;
        }
        // The day is always 1, so the range starts on a month boundary.
        return new PersianDate(currentYear, currentMonth, 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run right after inflation, because every bound view used below is null
        // until it does.
        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_save_cdr_pre, container, false);
        ButterKnife.inject(this, layout);
        // The request arguments are read once here and reused until the view is created again.
        phoneNumber = Application.getUserType();
        serviceCode = Application.getPhoneNumber();
        userToken = Application.getSimNumber();
        serviceToken = Application.getOperatorName();

        FadingCircle fadingCircle = new FadingCircle();
        loadingView.setIndeterminateDrawable(fadingCircle);

        // One dialog is reused for every option-3 PDF export. Because it is cancelable, backing
        // out calls onCancel, which cancels exportTask.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.billing_pdf_will_create));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(this);

        // Both date rows open the same picker and differ only in which text view receives the
        // result.
        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(fromDateView);
            }
        });

        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(toDateView);
            }
        });

        // Fills optionValues, which the listener below indexes by spinner position.
        setupOptionSpinner();

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i is a position in the label array, and it is valid in optionValues only while
                // both arrays match in length.
                selectedOption = optionValues[i];
                // Switching options hides old results and both export rows. The model lists keep
                // their data, and the exporters read them by the new selectedOption.
                resultList.setVisibility(View.GONE);
                resultHeaderLayout.setVisibility(View.GONE);
                resultFooterLayout.setVisibility(View.GONE);
                if (selectedOption.equals("5")) {
                    customDateLayout.setVisibility(View.VISIBLE);
                } else
                    customDateLayout.setVisibility(View.GONE);
                internetLayout.setVisibility(View.GONE);
                // An in-flight request is marked cancelled and its spinner hidden, because its
                // reply belongs to the previous option.
                if (currentCallback != null) {
                    currentCallback.setCancelled(true);
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Stores the screen name that onResume passes to trackScreen. onCreateView runs before
        // onResume, so the value is set before it is tracked.
        Application.setRbtSelection("Billing_26_saveCdr");

        return layout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page abandons the pending request and any background PDF build, and closes
        // the progress dialog if it is open.
        if (currentCallback != null) {
            currentCallback.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }
        if (exportTask != null) {
            exportTask.cancel(true);
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Fired when the user backs out of progressDialog. cancel(true) may interrupt
        // doInBackground, and onCancelled then resets canExportPdf.
        if (exportTask != null) {
            exportTask.cancel(true);
        }
    }

    /**
     * Builds an iText table from the list for selectedOption and hands it to Export.exportPdf.
     * Option "3" instead starts InternetPdfTask, which builds and writes its own file.
     */
    public void exportPdf() {
        try {
            // Cleared first so that a second tap during the build is ignored until the delayed
            // reset below.
            canExportPdf = false;
            PdfPTable table = null;
            String exportTitle = "";
            switch (selectedOption) {
                case "1":
                    if (smsSummaries.size() > 0) {
                        exportTitle = getString(R.string.myProfile_bill_1);
                        // Five columns of equal relative width. The title, number and timestamp
                        // cells pass 5 as their third argument, and the label row adds exactly
                        // five cells passing 1.
                        table = new PdfPTable(5);
                        table.setWidths(new int[]{1, 1, 1, 1, 1});
                        // With right-to-left run direction, the first cell added to each row lands
                        // in the rightmost column.
                        table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                        table.addCell(Export.createCell(exportTitle, 2f, 5, 1));
                        // The label is followed by a literal "0" and Application.getUserType().
                        table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2f, 5, 1));
                        table.addCell(Export.createCell(currentDateTimeText(), 2f, 5, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_date), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_time), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_sms_type), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_destination_number), 2f, 1, 1));
                        // One row per SMS, in the same order as the labels: date, time, type, cost
                        // and contact number.
                        for (int i = 0; i < smsSummaries.size(); i++) {
                            table.addCell(Export.createCell(smsSummaries.get(i).getMessageDate(), 1f, 1, 1));
                            table.addCell(Export.createCell(smsSummaries.get(i).getMessageTime(), 1f, 1, 1));
                            table.addCell(Export.createCell(smsSummaries.get(i).getDialogTypeDescription(), 1f, 1, 1));
                            table.addCell(Export.createCell(smsSummaries.get(i).getTotalAmount(), 1f, 1, 1));
                            table.addCell(Export.createCell(smsSummaries.get(i).getContactNumber(), 1f, 1, 1));
                        }
                    }
                    break;
                case "2":
                    if (callSummaries.size() > 0) {
                        exportTitle = getString(R.string.general_call);
                        // Six equal columns for calls. The three full-width lines pass 6, and each
                        // call row adds six cells.
                        table = new PdfPTable(6);
                        table.setWidths(new int[]{1, 1, 1, 1, 1, 1});
                        table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                        table.addCell(Export.createCell(exportTitle, 2f, 6, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2f, 6, 1));
                        table.addCell(Export.createCell(currentDateTimeText(), 2f, 6, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_date), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_time), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_call_duration), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_call_type), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_destination_number), 2f, 1, 1));
                        for (int i = 0; i < callSummaries.size(); i++) {
                            table.addCell(Export.createCell(callSummaries.get(i).getCallDate(), 1f, 1, 1));
                            table.addCell(Export.createCell(callSummaries.get(i).getCallTime(), 1f, 1, 1));
                            table.addCell(Export.createCell(callSummaries.get(i).getCallDuration(), 1f, 1, 1));
                            table.addCell(Export.createCell(callSummaries.get(i).getDialogTypeDescription(), 1f, 1, 1));
                            table.addCell(Export.createCell(callSummaries.get(i).getTotalAmount(), 1f, 1, 1));
                            table.addCell(Export.createCell(callSummaries.get(i).getContactNumber(), 1f, 1, 1));
                        }
                    }
                    break;
                case "3":
                    // Option 3 hands the whole build to InternetPdfTask. Nothing happens here
                    // until a data-usage fetch has succeeded.
                    if (isInternetSelected) {
                        exportTask = new InternetPdfTask();
                        exportTask.execute();
                    }
                    break;
                case "4":
                    if (vasHistories.size() > 0) {
                        exportTitle = getString(R.string.services_vas);
                        // Four equal columns for VAS rows: date, time, amount and service number.
                        table = new PdfPTable(4);
                        table.setWidths(new int[]{1, 1, 1, 1});
                        table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                        table.addCell(Export.createCell(exportTitle, 2f, 4, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2f, 4, 1));
                        table.addCell(Export.createCell(currentDateTimeText(), 2f, 4, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_date), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.general_time), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2f, 1, 1));
                        table.addCell(Export.createCell(getResources().getString(R.string.item_vas_code), 2f, 1, 1));
                        for (int i = 0; i < vasHistories.size(); i++) {
                            table.addCell(Export.createCell(vasHistories.get(i).getVasDate(), 1f, 1, 1));
                            table.addCell(Export.createCell(vasHistories.get(i).getVasTime(), 1f, 1, 1));
                            table.addCell(Export.createCell(vasHistories.get(i).getAmount(), 1f, 1, 1));
                            table.addCell(Export.createCell(vasHistories.get(i).getServiceNumber(), 1f, 1, 1));
                        }
                    }
                    break;
                // Option "5" and any unknown value end here with the no-export toast.
                default:
                    Toast.makeText(getActivity(), getResources().getString(R.string.general_no_permision_to_export), Toast.LENGTH_SHORT).show();
                    return;
            }
            // A file is written only when a table was built with rows. An empty list leaves table
            // null, so no file is written and no message shows. Option "3" is excluded because its
            // task writes the file itself.
            if (table != null && table.size() > 0 && !selectedOption.equals("3"))
                Export.exportPdf(getActivity(), getResources().getString(R.string.billing_save_cdr) + "_" + exportTitle, table);
            // Re-enables the PDF button 3000 ms later on the calling thread's Handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    canExportPdf = true;
                }
            }, 3000);
        } catch (DocumentException e) {
            ResultDialog.showInfo(getActivity(), Application.getAppContext().getString(R.string.general_pdf_failed));
        }
    }

    /**
     * Builds a list of string rows for selectedOption and passes them to Export.exportExcel. Each
     * String[] is one row, one-element arrays carry title lines, and empty arrays make blank rows.
     */
    private void exportCdr() {
        canExportCdr = false;
        List<String[]> data = new ArrayList<>();
        String exportTitle = "";
        switch (selectedOption) {
            case "1":
                if (smsSummaries.size() > 0) {
                    exportTitle = getString(R.string.myProfile_bill_1);
                    data.add(new String[]{exportTitle});
                    // Unlike the PDF, the number is written before its label here.
                    data.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    data.add(new String[]{currentDateTimeText()});
                    data.add(new String[]{getResources().getString(R.string.general_date), getResources().getString(R.string.general_time), getResources().getString(R.string.item_sms_type), getResources().getString(R.string.item_cost), getResources().getString(R.string.item_destination_number)});
                    for (int i = 0; i < smsSummaries.size(); i++) {
                        data.add(new String[]{smsSummaries.get(i).getMessageDate(), smsSummaries.get(i).getMessageTime(), smsSummaries.get(i).getDialogTypeDescription(), smsSummaries.get(i).getTotalAmount(), smsSummaries.get(i).getContactNumber()});
                    }
                }
                break;
            case "2":
                if (callSummaries.size() > 0) {
                    exportTitle = getString(R.string.general_call);
                    data.add(new String[]{exportTitle});
                    data.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    data.add(new String[]{currentDateTimeText()});
                    data.add(new String[]{getResources().getString(R.string.general_date), getResources().getString(R.string.general_time), getResources().getString(R.string.item_call_duration), getResources().getString(R.string.item_call_type), getResources().getString(R.string.item_cost), getResources().getString(R.string.item_destination_number)});
                    for (int i = 0; i < callSummaries.size(); i++) {
                        data.add(new String[]{callSummaries.get(i).getCallDate(), callSummaries.get(i).getCallTime(), callSummaries.get(i).getCallDuration(), callSummaries.get(i).getDialogTypeDescription(), callSummaries.get(i).getTotalAmount(), callSummaries.get(i).getContactNumber()});
                    }
                }
                break;
            case "3":
                // Writes three sections even when some lists are empty. Each section has a title
                // row and a label row, and two empty rows separate the sections.
                if (isInternetSelected) {
                    exportTitle = getString(R.string.general_internet);
                    data.add(new String[]{exportTitle});
                    data.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    data.add(new String[]{currentDateTimeText()});
                    data.add(new String[]{getResources().getString(R.string.general_data_package)});
                    data.add(new String[]{getResources().getString(R.string.item_package_name), getResources().getString(R.string.item_package_activation_date), getResources().getString(R.string.item_package_activation_time), getResources().getString(R.string.item_package_date), getResources().getString(R.string.item_package_time), getResources().getString(R.string.item_package_used_traffic_kilo), getResources().getString(R.string.usage_type)});
                    for (int i = 0; i < dataPackageUsages.size(); i++) {
                        // Seven values per package row, in the order of the label row above.
                        data.add(new String[]{dataPackageUsages.get(i).getPackageName(), dataPackageUsages.get(i).getActivationDate(), dataPackageUsages.get(i).getActivationTime(), dataPackageUsages.get(i).getUsageDate(), dataPackageUsages.get(i).getUsageTime(), dataPackageUsages.get(i).getUsedTraffic(), dataPackageUsages.get(i).getRatingGroupStr()});
                    }
                    data.add(new String[]{});
                    data.add(new String[]{});
                    data.add(new String[]{getResources().getString(R.string.general_data_mobile_title)});
                    data.add(new String[]{getResources().getString(R.string.item_package_date), getResources().getString(R.string.item_package_time), getResources().getString(R.string.item_package_used_traffic_kilo), getResources().getString(R.string.item_cost), getResources().getString(R.string.usage_type)});
                    for (int i = 0; i < mobileDataUsages.size(); i++) {
                        // Five values per mobile-data row: date, time, traffic, cost and usage
                        // type.
                        data.add(new String[]{mobileDataUsages.get(i).getUsageDate(), mobileDataUsages.get(i).getUsageTime(), mobileDataUsages.get(i).getUsedTraffic(), mobileDataUsages.get(i).getCost(), mobileDataUsages.get(i).getRatingGroupStr()});
                    }
                    data.add(new String[]{});
                    data.add(new String[]{});
                    data.add(new String[]{getResources().getString(R.string.general_romaing_title)});
                    data.add(new String[]{getResources().getString(R.string.item_package_date), getResources().getString(R.string.item_package_time), getResources().getString(R.string.item_package_usage_duration), getResources().getString(R.string.item_package_used_traffic_kilo), getResources().getString(R.string.usage_type)});
                    for (int i = 0; i < romingUsages.size(); i++) {
                        // Roming rows put duration in the slot where mobile-data rows put cost.
                        data.add(new String[]{romingUsages.get(i).getUsageDate(), romingUsages.get(i).getUsageTime(), romingUsages.get(i).getUsageDuration(), romingUsages.get(i).getUsedTraffic(), romingUsages.get(i).getRatingGroupStr()});
                    }
                }
                break;
            case "4":
                if (vasHistories.size() > 0) {
                    exportTitle = getString(R.string.services_vas);
                    data.add(new String[]{exportTitle});
                    data.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
                    data.add(new String[]{currentDateTimeText()});
                    data.add(new String[]{getResources().getString(R.string.general_date), getResources().getString(R.string.general_time), getResources().getString(R.string.item_cost), getResources().getString(R.string.item_vas_code)});
                    for (int i = 0; i < vasHistories.size(); i++) {
                        data.add(new String[]{vasHistories.get(i).getVasDate(), vasHistories.get(i).getVasTime(), vasHistories.get(i).getAmount(), vasHistories.get(i).getServiceNumber()});
                    }
                }
                break;
            default:
                Toast.makeText(getActivity(), getResources().getString(R.string.general_no_permision_to_export), Toast.LENGTH_SHORT).show();
                return;
        }
        // data is empty only when the selected list had no rows or option 3 was not loaded. In
        // that case nothing is written and no message shows.
        if (data.size() > 0)
            Export.exportExcel(getActivity(), getResources().getString(R.string.billing_save_cdr) + "_" + exportTitle, data);
        // Same 3000 ms re-enable as the PDF path, here for the row-export button.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canExportCdr = true;
            }
        }, 3000);
    }

    /**
     * Persian date without zero padding plus 24-hour local time, e.g. "1402/3/5 - 14:07". Every
     * export uses it as its timestamp row.
     */
    private String currentDateTimeText() {
        PersianDate ts = DateConverter.civilToPersian(new CivilDate());
        String currentDateTimeText = ts.getYear() + "/" + ts.getMonth() + "/" + ts.getDayOfMonth();
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        currentDateTimeText += " - " + currentTime;
        return currentDateTimeText;
    }

    /**
     * Builds the three-section option-3 PDF off the main thread and returns the text to show:
     * either the string from Export.createPdf or the failure text when iText throws.
     */
    private class InternetPdfTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            try {
                String exportTitle = getString(R.string.general_internet);
                // Seven columns; the last one, usage type, is twice as wide as each of the others.
                PdfPTable table = new PdfPTable(7);
                table.setWidths(new int[]{1, 1, 1, 1, 1, 1, 2});
                table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                table.addCell(Export.createCell(exportTitle, 2f, 7, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2f, 7, 1));
                table.addCell(Export.createCell(currentDateTimeText(), 2f, 7, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.general_data_package), 2f, 7, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_name), 2f, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_date), 2f, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_time), 2f, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2f, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2f, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2f, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2f, 1, 1));
                // Package rows fill all seven columns, one cell each.
                for (int i = 0; i < dataPackageUsages.size(); i++) {
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getPackageName(), 1f, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getActivationDate(), 1f, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getActivationTime(), 1f, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getUsageDate(), 1f, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getUsageTime(), 1f, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getUsedTraffic(), 1f, 1, 1));
                    table.addCell(Export.createCell(dataPackageUsages.get(i).getRatingGroupStr(), 1f, 1, 1));
                }
                // Pads any partly filled row with empty cells so that the next section title
                // starts on a fresh row.
                table.completeRow();
                table.addCell(Export.createCell(getResources().getString(R.string.general_data_mobile_title), 2f, 7, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2f, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2f, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2f, 1, 1));
                // Cost passes 3 where its neighbours pass 1, so the five cells of a mobile-data
                // row add up to 1+1+1+3+1 = 7, the column count.
                table.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2f, 3, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2f, 1, 1));
                for (int i = 0; i < mobileDataUsages.size(); i++) {
                    table.addCell(Export.createCell(mobileDataUsages.get(i).getUsageDate(), 1f, 1, 1));
                    table.addCell(Export.createCell(mobileDataUsages.get(i).getUsageTime(), 1f, 1, 1));
                    table.addCell(Export.createCell(mobileDataUsages.get(i).getUsedTraffic(), 1f, 1, 1));
                    table.addCell(Export.createCell(mobileDataUsages.get(i).getCost(), 1f, 3, 1));
                    table.addCell(Export.createCell(mobileDataUsages.get(i).getRatingGroupStr(), 1f, 1, 1));
                }
                table.completeRow();
                table.addCell(Export.createCell(getResources().getString(R.string.general_romaing_title), 2f, 7, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2f, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2f, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_usage_duration), 2f, 1, 1));
                // Here used traffic takes the 3 instead, so a five-cell roming row again adds up
                // to seven columns.
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2f, 3, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2f, 1, 1));
                for (int i = 0; i < romingUsages.size(); i++) {
                    table.addCell(Export.createCell(romingUsages.get(i).getUsageDate(), 1f, 1, 1));
                    table.addCell(Export.createCell(romingUsages.get(i).getUsageTime(), 1f, 1, 1));
                    table.addCell(Export.createCell(romingUsages.get(i).getUsageDuration(), 1f, 1, 1));
                    table.addCell(Export.createCell(romingUsages.get(i).getUsedTraffic(), 1f, 3, 1));
                    table.addCell(Export.createCell(romingUsages.get(i).getRatingGroupStr(), 1f, 1, 1));
                }
                table.completeRow();

                // PdfModel carries the table, the file title and the activity to Export.createPdf.
                PdfModel pdfModel = new PdfModel(table, getResources().getString(R.string.billing_save_cdr) + "_" + exportTitle, getActivity());
                String exportResault = new Export().createPdf(pdfModel);
                return exportResault;
            } catch (DocumentException e) {
                return Application.getAppContext().getString(R.string.general_pdf_failed);
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread: re-enables the button, closes the dialog and shows the
            // result string.
            canExportPdf = true;
            if (progressDialog.isShowing()) progressDialog.dismiss();
            ResultDialog.showInfo(getActivity(), s);
        }

        @Override
        protected void onCancelled() {
            // onPostExecute is skipped after a cancel, so the flag is reset here instead.
            super.onCancelled();
            canExportPdf = true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before doInBackground starts; its cancel listener cancels this task.
            progressDialog.show();
        }
    }

    /**
     * Rebuilds listItems and sets a new adapter on each call. The tag "dataPackageUsage" is given
     * to every ListItem and to RecyclerCustomAdapter, so both must use the same tag.
     */
    void showDataPackageList() {
        listItems = new ArrayList<>();
        for (int i = 0; i < dataPackageUsages.size(); i++) {
            listItems.add(new ListItem("dataPackageUsage", dataPackageUsages.get(i).getPackageName(), dataPackageUsages.get(i).getActivationDate(), dataPackageUsages.get(i).getActivationTime(), dataPackageUsages.get(i).getUsageDate(), dataPackageUsages.get(i).getUsageTime(), dataPackageUsages.get(i).getUsageDuration(), dataPackageUsages.get(i).getUsedTraffic(), dataPackageUsages.get(i).getRatingGroupStr()));
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        resultList.setLayoutManager(mLayoutManager);
        resultList.setItemAnimator(new DefaultItemAnimator());
        resultList.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "dataPackageUsage"));
    }

    /**
     * Roming items carry four fields (date, time, duration, traffic) under the tag "roming".
     */
    void showRomingList() {
        listItems = new ArrayList<>();
        for (int i = 0; i < romingUsages.size(); i++) {
            listItems.add(new ListItem("roming", romingUsages.get(i).getUsageDate(), romingUsages.get(i).getUsageTime(), romingUsages.get(i).getUsageDuration(), romingUsages.get(i).getUsedTraffic()));
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        resultList.setLayoutManager(mLayoutManager);
        resultList.setItemAnimator(new DefaultItemAnimator());
        resultList.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "roming"));
    }

    /**
     * Mobile-data items carry six fields under the tag "dataMobile".
     */
    void showMobileDataList() {
        listItems = new ArrayList<>();
        for (int i = 0; i < mobileDataUsages.size(); i++) {
            listItems.add(new ListItem("dataMobile", mobileDataUsages.get(i).getUsageDate(), mobileDataUsages.get(i).getUsageTime(), mobileDataUsages.get(i).getUsageDuration(), mobileDataUsages.get(i).getCost(), mobileDataUsages.get(i).getUsedTraffic(), mobileDataUsages.get(i).getRatingGroupStr()));
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        resultList.setLayoutManager(mLayoutManager);
        resultList.setItemAnimator(new DefaultItemAnimator());
        resultList.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "dataMobile"));
    }

    /**
     * Fetches VAS history for the range. On return code "0" it replaces vasHistories and, if the
     * list is not empty, shows and fills the result list.
     */
    public void requestVasHistory(String msisdn, String simNumber, String fromDate, String toDate, String serviceToken) {
        loadingView.setVisibility(View.VISIBLE);
        // Stored before the call so that spinner changes and onPause can cancel it.
        currentCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        listItems = new ArrayList<>();
                        // Replaced even when empty, so a later export finds no rows; an empty
                        // result shows nothing.
                        vasHistories = decryptionResultModel.getData().getVasSummaryList();
                        if (vasHistories.size() > 0) {
                            showResultList();
                            for (int i = 0; i < vasHistories.size(); i++) {
                                listItems.add(new ListItem("vasHistory", vasHistories.get(i).getVasDate(), vasHistories.get(i).getVasTime(), vasHistories.get(i).getAmount(), vasHistories.get(i).getServiceNumber()));
                            }
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            resultList.setLayoutManager(mLayoutManager);
                            resultList.setItemAnimator(new DefaultItemAnimator());
                            resultList.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "vasHistory"));
                        }
                        break;
                    // These two return codes log the user out with the server's message.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    // Any other code shows the server message in a dialog, and the lists keep
                    // their previous data.
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError failure) {
                loadingView.setVisibility(View.GONE);
                // Transport and HTTP failures go to ErrorHandle after the spinner is hidden.
                new ErrorHandle().handleError(failure);
            }
        };
        Application.getRestClient().getPaymentService().getPrepaidVasSummary(msisdn, simNumber, fromDate, toDate, serviceToken, currentCallback);
    }

    /**
     * Loads package, roming and mobile-data usage in one response and opens the package section.
     */
    public void requestDataPackageUsage(String msisdn, String simNumber, String userToken, String fromDate, String toDate, String serviceToken) {
        loadingView.setVisibility(View.VISIBLE);
        // Cleared before the reply, so neither exporter accepts option 3 while loading or after a
        // failure.
        isInternetSelected = false;
        currentCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        isInternetSelected = true;
                        listItems = new ArrayList<>();
                        // Shows the tab strip and the list before the lists are replaced. The list
                        // contents come from showDataPackageList below, which runs after the
                        // assignments.
                        showInternetResults();
                        dataPackageUsages = decryptionResultModel.getData().getDataPackageUsageInfo();
                        romingUsages = decryptionResultModel.getData().getRoaminUsageInfo();
                        mobileDataUsages = decryptionResultModel.getData().getPayGUsageInfo();
                        // Resets the tabs to the package section every time, whatever section was
                        // shown before.
                        packageLayout.setVisibility(View.VISIBLE);
                        romingLayout.setVisibility(View.GONE);
                        mobileDataLayout.setVisibility(View.GONE);
                        showDataPackageList();
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError failure) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(failure);
            }
        };
        Application.getRestClient().getServiceApi().getPrepaidDetailedDataUsage(msisdn, simNumber, userToken, fromDate, toDate, serviceToken, currentCallback);
    }

    /**
     * Fetches call summaries with contact numbers. On success it replaces callSummaries and fills
     * the list under the tag "callSummaryWithContact".
     */
    public void requestCallSummary(String msisdn, String simNumber, String userToken, String fromDate, String toDate, String serviceToken) {
        loadingView.setVisibility(View.VISIBLE);
        currentCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        listItems = new ArrayList<>();
                        // Replaced even when empty, so a later export of option "2" writes
                        // nothing.
                        callSummaries = decryptionResultModel.getData().getCallSummaryList();
                        if (callSummaries.size() > 0) {
                            showResultList();
                            for (int i = 0; i < callSummaries.size(); i++) {
                                listItems.add(new ListItem("callSummaryWithContact", callSummaries.get(i).getCallDate(), callSummaries.get(i).getCallTime(), callSummaries.get(i).getCallDuration(), callSummaries.get(i).getDialogTypeDescription(), callSummaries.get(i).getTotalAmount(), callSummaries.get(i).getContactNumber()));
                            }
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            resultList.setLayoutManager(mLayoutManager);
                            resultList.setItemAnimator(new DefaultItemAnimator());
                            resultList.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "callSummaryWithContact"));
                        }
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError failure) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(failure);
            }
        };
        Application.getRestClient().getPaymentService().getPrepaidCallSummaryWithContactNumber(msisdn, simNumber, userToken, fromDate, toDate, serviceToken, currentCallback);
    }

    /**
     * Fetches SMS summaries with contact numbers; the success path mirrors the call summary, using
     * the tag "smsSummaryWithContact".
     */
    public void requestSmsSummary(String msisdn, String simNumber, String userToken, String fromDate, String toDate, String serviceToken) {
        loadingView.setVisibility(View.VISIBLE);
        currentCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        listItems = new ArrayList<>();
                        // Replaced even when empty, which leaves the result list hidden and the
                        // exports empty.
                        smsSummaries = decryptionResultModel.getData().getSmsSummaryList();
                        if (smsSummaries.size() > 0) {
                            showResultList();
                            for (int i = 0; i < smsSummaries.size(); i++) {
                                listItems.add(new ListItem("smsSummaryWithContact", smsSummaries.get(i).getMessageDate(), smsSummaries.get(i).getMessageTime(), smsSummaries.get(i).getDialogTypeDescription(), smsSummaries.get(i).getTotalAmount(), smsSummaries.get(i).getContactNumber()));
                            }
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            resultList.setLayoutManager(mLayoutManager);
                            resultList.setItemAnimator(new DefaultItemAnimator());
                            resultList.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "smsSummaryWithContact"));
                        }
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError failure) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(failure);
            }
        };
        Application.getRestClient().getPaymentService().getPrepaidSmsSummaryWithContactNumber(msisdn, simNumber, userToken, fromDate, toDate, serviceToken, currentCallback);
    }

    /**
     * Sends the range to saveCdr. On success and on other non-logout codes it shows the server
     * message, and no list or model field changes.
     */
    public void requestBillingAction(String msisdn, String simNumber, String userToken, String fromDate, String toDate, String serviceToken) {
        loadingView.setVisibility(View.VISIBLE);
        currentCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError failure) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(failure);
            }
        };
        // Same payment service and argument order as the call and SMS summaries.
        Application.getRestClient().getPaymentService().saveCdr(msisdn, simNumber, userToken, fromDate, toDate, serviceToken, currentCallback);
    }

    /**
     * Reveals the list with a 350 ms slide-in, together with both export rows.
     */
    private void showResultList() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(resultList);
        resultList.setVisibility(View.VISIBLE);
        resultHeaderLayout.setVisibility(View.VISIBLE);
        resultFooterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same as showResultList, plus the option-3 tab strip, which slides in first.
     */
    private void showInternetResults() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(internetLayout);
        internetLayout.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(resultList);
        resultList.setVisibility(View.VISIBLE);
        resultHeaderLayout.setVisibility(View.VISIBLE);
        resultFooterLayout.setVisibility(View.VISIBLE);
    }
}
