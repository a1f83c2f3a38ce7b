/*
 * Shows a prepaid subscriber's detailed mobile data usage between two dates chosen on a Persian
 * calendar, and exports the result to Excel or PDF. onCreateView inflates and binds the layout,
 * reads account values from Application and wires the two date pickers. showDatePicker keeps each
 * chosen date as display text and also as a two-digit year plus a month. submitRequest checks both
 * dates and calls requestDataUsage, whose callback fills summaryModels and the recycler list and
 * sets dataLoaded. Both exporters read that shared list, while pdfEnabled, excelEnabled and
 * pendingExportType coordinate permission requests, repeated taps and the background
 * PdfExportTask.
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
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
import ir.nortetec.ecareapp.Models_Array.PrePaidDataSummaryModel;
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
 * Implements OnCancelListener so that cancelling the progress dialog also cancels the running PDF
 * export.
 */
public class ServiceGetPreDetailedDataUsageFragment extends BaseFragment implements DialogInterface.OnCancelListener, IPrePaidPage {

    // Views
    TextView fromDateText;
    TextView toDateText;
    SpinKitView loadingView;
    RelativeLayout fromDateLayout;
    RelativeLayout toDateLayout;

    LinearLayout layoutDetailedUsage;

    LinearLayout excelLayout;

    LinearLayout pdfLayout;

    RecyclerView recyclerSummary;

    // Variables
    private String phoneNumber;
    private String sessionKey;
    private String userToken;
    private List<ListItem> listItems;
    public PersianDate selectedDate;
    public String selectedCivilDate;
    /**
     * 0 for Excel and 1 for PDF; it is remembered so handlePermissionResult can resume whichever
     * export asked for storage access.
     */
    private int pendingExportType;
    /**
     * Kept so onPause can mark the request in flight as cancelled.
     */
    private RetrofitCancelCallBack responseCallback;
    /**
     * Starts empty and is replaced by the server's list on each successful response; the adapter
     * rows and both exporters are built from it.
     */
    private List<PrePaidDataSummaryModel> summaryModels = new ArrayList<>();
    /**
     * Set false at the start of each request and true on return code 0, so export taps made before
     * a successful load are ignored.
     */
    Boolean dataLoaded = false;

    /**
     * Two-digit year and zero-padded month of each picked date, e.g. 1402 month 3 gives "02" and
     * "03"; the from pair forms the request type in submitRequest.
     */
    String fromYearShort;
    String toYearShort;
    String fromMonth;
    String toMonth;

    PdfExportTask exportTask;
    ProgressDialog progressDialog;

    /**
     * Cleared while an export runs and set again when it ends, so a second export of the same kind
     * cannot start meanwhile.
     */
    Boolean pdfEnabled = true;
    Boolean excelEnabled = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_pre_service_get_detailed_data_usage,
                container, false);

        ButterKnife.inject(this, coordinatorLayout);

        Application.logEvent("Services_Usages_Internet_DetailedReport",null);

        // Read once here and passed unchanged to every request this fragment makes.
        phoneNumber = Application.getUserType();
        sessionKey = Application.getPhoneNumber();
        userToken = Application.getOperatorName();

        FadingCircle loadingDrawable = new FadingCircle();
        loadingView.setIndeterminateDrawable(loadingDrawable);
        // One dialog is built per view and reused by each PDF export; making it cancelable, with
        // this fragment as listener, lets the user abort the export.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.billing_pdf_will_create));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(this);

        //Pickers
        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(fromDateText);
            }
        });

        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(toDateText);

            }
        });

        Application.setRbtSelection("Service_26_pre_getDetailedDataUsage");

        return coordinatorLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the last request's callback as cancelled and hides the spinner when the fragment
        // leaves the screen.
        if (responseCallback != null) {
            responseCallback.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }

        // AsyncTask runs onCancelled instead of onPostExecute after a cancel, and onCancelled does
        // not close the dialog, so it is dismissed here.
        if (exportTask != null) {
            exportTask.cancel(true);

            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    void submitRequest() {

        // Each date text keeps its placeholder string until a date is picked, so comparing it with
        // that resource tells whether the date was chosen.
        if (fromDateText.getText().toString().equals(getResources().getString(R.string.general_from_date))) {
            Toast.makeText(Application.getInstance(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        } else if (toDateText.getText().toString().equals(getResources().getString(R.string.general_to_date))) {
            Toast.makeText(Application.getInstance(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
        } else {
            // The request type joins the from date's short year and month, e.g. 1402/03 gives
            // "0203"; both dates are sent as their displayed text.
            this.requestDataUsage(phoneNumber, sessionKey, fromYearShort + fromMonth, fromDateText.getText().toString(), toDateText.getText().toString(), userToken);
        }
    }

    // Dialog Date Picker
    private void showDatePicker(final TextView textView) {
        final CalenderDialog dialog = new CalenderDialog(getActivity(), -600, getDefaultFromDate(), 0, DateConverter.civilToPersian(new CivilDate()));
        dialog.show();
        dialog.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                // With no selection the text is left as it was and the dialog just closes.
                if (dialog.getSelectedDate() != null) {
                    selectedDate = dialog.getSelectedDate();
                    selectedCivilDate = DateConverter.persianToCivil(selectedDate).toString();
                    // Zero-pads month and day, e.g. 1402, 3, 7 becomes "1402/03/07", the text
                    // later sent as from_date or to_date.
                    textView.setText((selectedDate.getYear()) + "/" +
                            ((selectedDate.getMonth()) < 10 ? "0" : "") +
                            (selectedDate.getMonth()) + "/" +
                            ((selectedDate.getDayOfMonth()) < 10 ? "0" : "") +
                            (selectedDate.getDayOfMonth())
                    );

                    // Compares the passed view with the two fields to choose which short year and
                    // month pair to update.
                    if(textView.equals(fromDateText)){
                        String fromYear = selectedDate.getYear()+"";
                        // A four-digit year such as "1402" gives substring(2), which is "02".
                        fromYearShort =  fromYear.substring(fromYear.length() - 2);
                        fromMonth = (selectedDate.getMonth() < 10? "0" : "" )+selectedDate.getMonth();

                    } else if(textView.equals(toDateText)){
                        String fromYear = selectedDate.getYear()+"";
                        toYearShort =  fromYear.substring(fromYear.length() - 2);
                        toMonth = (selectedDate.getMonth() < 10? "0" : "" )+selectedDate.getMonth();
                    }

                }
                dialog.dismiss();
            }
        });
    }

    public void requestDataUsage(String usernumber, String servicenumber, String request_type, String from_date, String to_date, String token) {


        // Reset before the call so exports stay blocked until this response succeeds.
        dataLoaded = false;
        loadingView.setVisibility(View.VISIBLE);
        responseCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                loadingView.setVisibility(View.GONE);
                // Return code "0" carries the data, "-614" and "-641" log the user out with the
                // server message, and any other code shows that message in a dialog.
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        // Both lists are replaced rather than appended to, so a new search never
                        // mixes with the rows of the last one.
                        listItems = new ArrayList<>();
                        dataLoaded = true;
                        summaryModels = decryptionResultModel.getData().getDataSummaryList();
                        // With an empty list dataLoaded is still true, but the result views and
                        // export buttons are left as they were.
                        if(summaryModels.size() > 0){

                            showResultViews();

                            for (int i = 0; i < summaryModels.size(); i++) {

                                // Each model becomes one ListItem tagged "dataMobile", and the
                                // adapter below is rebuilt each time from the new list.
                                listItems.add(new ListItem(
                                        "dataMobile",
                                        summaryModels.get(i).getUsingDate(),
                                        summaryModels.get(i).getUsingTime(),
                                        summaryModels.get(i).getUsingDuration(),
                                        summaryModels.get(i).getAmount(),
                                        summaryModels.get(i).getUsedVolume(),
                                        summaryModels.get(i).getRatingGroup()
                                ));
                            }

                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            recyclerSummary.setLayoutManager(layoutManager);
                            recyclerSummary.setItemAnimator(new DefaultItemAnimator());
                            RecyclerView.Adapter adapter = new RecyclerCustomAdapter(getActivity(), listItems, "dataSummary");
                            recyclerSummary.setAdapter(adapter);
                        }
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                // On a network failure the spinner is hidden, ErrorHandle reports the error and
                // dataLoaded stays false.
                loadingView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(retrofitError);
            }
        };

        // The call returns at once; the outcome arrives later in handleResult or handleFailure of
        // responseCallback.
        Application.getRestClient().getServiceApi().getPrepaidDetailedDataUsage(usernumber, servicenumber, request_type, from_date, to_date, token, responseCallback);
    }

    public PersianDate getDefaultFromDate() {
        PersianDate nowJalali = DateConverter.civilToPersian(new CivilDate());
        // Picks the first day of the picker's earliest month. Month 9 gives |9-7| = 2, so month 2 of this year.
        // Month 3 gives |3-7| = 4, so month 12-4 = 8 of last year. Month 7 gives 12 of last year.
        int differentMonths = Math.abs(nowJalali.getMonth() - 7);
        int defaultMonth;
        int defaultYear;

        if (nowJalali.getMonth() > 7) {
            defaultMonth = differentMonths;
            defaultYear = nowJalali.getYear();
        } else {
            defaultMonth = 12 - differentMonths;
            defaultYear = nowJalali.getYear() - 1;
        }

        return new PersianDate(defaultYear, defaultMonth, 1);
    }

    private void showResultViews () {
        // The slide-in animation plays on the container while the four views are made visible.
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(layoutDetailedUsage);
        layoutDetailedUsage.setVisibility(View.VISIBLE);
        recyclerSummary.setVisibility(View.VISIBLE);
        pdfLayout.setVisibility(View.VISIBLE);
        excelLayout.setVisibility(View.VISIBLE);
    }

    void exportExcelWithPermission() {
        pendingExportType = 0;
        // Does nothing until a request has succeeded, or while an earlier Excel export is still
        // inside its 3-second lockout.
        if(dataLoaded && excelEnabled){
            // When hasPermissions reports true, a request with code 1 is issued and the export
            // waits for handlePermissionResult; otherwise it exports at once.
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportExcel();
            }
        }
    }

    void exportPdfWithPermission() {
        pendingExportType = 1;
        if(dataLoaded && pdfEnabled) {
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                startPdfExport();
            }
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 1 for the storage permission is handled; a denial does nothing, and the next
        // tap overwrites pendingExportType.
        if (requestCode == 1 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switch (pendingExportType) {
                    case 0:
                        exportExcel();
                        break;

                    case 1:
                        startPdfExport();
                        break;
                }
            }
        }
    }

    private void exportExcel() {

        // Blocks repeat taps; the flag comes back after 3000 ms whatever the export's outcome.
        excelEnabled = false;
        PersianDate date = DateConverter.civilToPersian(new CivilDate());
        // Month and day are not zero-padded here, giving for example "1402/3/7 - 14:05".
        String nowDate = (date.getYear()) + "/" + date.getMonth() + "/" + date.getDayOfMonth();
        String time = " - " + new SimpleDateFormat("HH:mm").format(new Date());
        String recordedTime = nowDate + time;

        // Each String[] is one sheet row: four single-cell heading rows, a five-column header, one
        // row per model, then two empty rows.
        List<String[]> itemList = new ArrayList<>();

        itemList.add(new String[]{getResources().getString(R.string.services_notrino_detailed_usage)});
        itemList.add(new String[]{"0"+Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
        itemList.add(new String[]{recordedTime});
        itemList.add(new String[]{getResources().getString(R.string.general_data_package)});
        itemList.add(new String[]{getResources().getString(R.string.item_package_date), getResources().getString(R.string.item_package_time), getResources().getString(R.string.item_package_used_traffic_kilo), getResources().getString(R.string.item_cost), getResources().getString(R.string.usage_type)});

        for(int i = 0 ; i < summaryModels.size(); i ++) {
            // Column order follows the header: date, time, used volume, amount, rating group.
            itemList.add(new String[] {summaryModels.get(i).getUsingDate(), summaryModels.get(i).getUsingTime(), summaryModels.get(i).getUsedVolume(), summaryModels.get(i).getAmount(), summaryModels.get(i).getRatingGroup() });
        }

        itemList.add(new String[]{});

        itemList.add(new String[] {});

        Export.exportExcel(getActivity(),getResources().getString(R.string.services_notrino_detailed_usage),itemList);

        // The Handler is bound to the calling main thread's looper, so the flag is reset on the UI
        // thread.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                excelEnabled = true;
            }
        }, 3000);

    }

    public void startPdfExport() {
        // Restored by onPostExecute or onCancelled.
        pdfEnabled = false;

        // A new task is built each time because an AsyncTask can run only once.
        exportTask = new PdfExportTask();
        exportTask.execute();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Runs when the user cancels the progress dialog.
        if (exportTask != null) {
            exportTask.cancel(true);
        }
    }

    private class PdfExportTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... voids) {

            try {
                String internetText = getString(R.string.general_internet);
                // Seven columns, the last twice as wide. In each header and data row the third
                // createCell argument adds up to 1+1+1+3+1 = 7, with the cost cell given 3,
                // matching the table's column count.
                PdfPTable table = new PdfPTable(7);
                table.setWidths( new int[] { 1, 1, 1, 1, 1, 1, 2});

                // Right-to-left, so the first cell added in a row appears at its right edge.
                table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                table.addCell(Export.createCell(internetText,2f,7,1));
                table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0"+ Application.getUserType(),2f, 7, 1));
                table.addCell(Export.createCell(buildNowDate(), 2f, 7, 1 ));

                table.addCell(Export.createCell(getResources().getString(R.string.item_package_date), 2f, 1 , 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_time), 2f, 1 , 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2f, 1 , 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_cost), 2f , 3 , 1));
                table.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2f , 1 , 1));


                for(int i = 0; i < summaryModels.size(); i++){
                    table.addCell(Export.createCell(summaryModels.get(i).getUsingDate(), 1f, 1 , 1));
                    table.addCell(Export.createCell(summaryModels.get(i).getUsingTime(), 1f , 1 , 1));
                    table.addCell(Export.createCell(summaryModels.get(i).getUsedVolume(), 1f , 1 , 1));
                    table.addCell(Export.createCell(summaryModels.get(i).getAmount(), 1f , 3 , 1));
                    table.addCell(Export.createCell(summaryModels.get(i).getRatingGroup(), 1f , 1 , 1));
                }

                // completeRow pads an unfinished last row with default cells so that the row is
                // still written.
                table.completeRow();

                PdfModel pdfModel = new PdfModel(table, getResources().getString(R.string.services_notrino_detailed_usage) + "_" + internetText, getActivity());

                Export export = new Export();
                // The string returned here is shown to the user in onPostExecute.
                return export.createPdf(pdfModel);

            } catch (DocumentException e) {
                // Null marks failure; onPostExecute then shows the general PDF failure text.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread only after a task that finished without being cancelled.
            pdfEnabled = true;
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            ResultDialog.showInfo(getContext(), result != null ? result : Application.getInstance().getString(R.string.general_pdf_failed));
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            pdfEnabled = true;
        }

        private String buildNowDate() {
            PersianDate date = DateConverter.civilToPersian(new CivilDate());
            // The same unpadded timestamp format as the Excel export.
            String nowDate =  (date.getYear() ) + "/" +  date.getMonth() + "/" + date.getDayOfMonth();
            String time = " - " +  new SimpleDateFormat("HH:mm").format(new Date());
            return nowDate + time;
        }
    }

    void onFabClick() {

        showMessage(R.string.services_notrino_detailed_usage, "a74", SimType.PRE_PAID);
    }
}
