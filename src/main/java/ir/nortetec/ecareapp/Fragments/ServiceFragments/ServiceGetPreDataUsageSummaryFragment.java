/*
 * Shows a prepaid subscriber's daily data usage for a chosen date range, as a line chart or a
 * list, and exports the same rows to CSV or PDF. The two date pickers write their dates into
 * fromDateView and toDateView; fetchUsage checks both and calls requestUsageSummary. That method's
 * callback stores the raw rows in usageList, fills the totals, merges rows by date into
 * internetUsageList, then draws the chart and fills the list. The export entry points record
 * exportMode and either ask for storage permission, which handlePermissionResult later resumes, or
 * export at once. onPause cancels any pending request callback and PDF task.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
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
import ir.nortetec.ecareapp.Models_Array.DataUsageModel;
import ir.nortetec.ecareapp.Models_Array.InternetUsage;
import ir.nortetec.ecareapp.Models_Main.DataModel;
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
 * Screen fragment for the prepaid data usage service. It cancels the PDF task when its progress
 * dialog is cancelled, and it implements handlePermissionResult for the storage permission used by
 * both exports.
 */
public class ServiceGetPreDataUsageSummaryFragment extends BaseFragment implements DialogInterface.OnCancelListener, IPrePaidPage {

    @Bind(R.id.totalTrafficView)
    TextView totalTrafficView;

    @Bind(R.id.packageTrafficView)
    TextView packageTrafficView;

    @Bind(R.id.paygTrafficView)
    TextView paygTrafficView;

    @Bind(R.id.usageChart)
    LineChart usageChart;

    @Bind(R.id.chartContainer)
    LinearLayout chartContainer;

    @Bind(R.id.listContainer)
    LinearLayout listContainer;

    @Bind(R.id.totalsLayout)
    LinearLayout totalsLayout;

    @Bind(R.id.detailsLayout)
    LinearLayout detailsLayout;

    /**
     * Loaded from the app assets in onCreateView and applied to both chart axes in drawChart.
     */
    Typeface fontBMitra;

    /**
     * These three values are read from Application getters in onCreateView and passed unchanged to
     * every usage request.
     */
    private String msisdn;
    private String subscriberId;
    private String customerCode;
    /**
     * Holds the most recent confirmed pick from either date picker, so it does not say which of
     * the two fields was set.
     */
    public PersianDate selectedDate;
    /**
     * 0 means CSV and 1 means PDF; handlePermissionResult reads it to resume the export that asked
     * for permission.
     */
    private int exportMode;
    /**
     * Set to true by a delayed handler three seconds after exportCsv hands its rows to Export.
     */
    Boolean exportEnabled;
    public String selectedDateText;

    /**
     * Kept in a field so that onPause can mark the in-flight request as cancelled.
     */
    private RetrofitCancelCallBack usageCallback;

    private List<ListItem> listItems;

    /**
     * A new task is created for each PDF export, and onCancel and onPause cancel the latest one.
     */
    PdfExportTask pdfTask;
    Boolean pdfReady;
    /**
     * Created in onCreateView. It is shown before the PDF is built and dismissed when the task
     * finishes or the fragment pauses.
     */
    ProgressDialog progressDialog;

    @Bind(R.id.fromDateView)
    TextView fromDateView;

    @Bind(R.id.toDateView)
    TextView toDateView;

    @Bind(R.id.loadingView)
    SpinKitView loadingView;

    @Bind(R.id.fromDateLayout)
    RelativeLayout fromDateLayout;

    @Bind(R.id.toDateLayout)
    RelativeLayout toDateLayout;

    @Bind(R.id.list)
    RecyclerView recyclerView;

    @Bind(R.id.summaryLayout)
    LinearLayout summaryLayout;

    @Bind(R.id.chartInfoLayout)
    LinearLayout chartInfoLayout;

    /**
     * One entry per distinct date, with that date's traffic summed, in first-seen order; built
     * from usageList and used only for the chart.
     */
    private List<InternetUsage> internetUsageList = new ArrayList<>();
    /**
     * Raw rows from the last successful response. The list, the CSV and the PDF all read from it,
     * and both exports do nothing while it is empty.
     */
    private List<DataUsageModel> usageList = new ArrayList<>();


    /**
     * Opens the calendar dialog with getDefaultStartDate and today's Persian date as arguments. On
     * confirm it writes the chosen date into the given field, and fetchUsage later sends that text
     * as the range bound.
     */
    private void showDatePicker(final TextView textView) {
        final CalenderDialog dialog = new CalenderDialog(getActivity(), -1000 + 400, getDefaultStartDate(), 0, DateConverter.civilToPersian(new CivilDate()));
        dialog.show();
        dialog.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                // If nothing was picked, the field keeps its placeholder text, so fetchUsage will
                // still reject the range.
                if (dialog.getSelectedDate() != null) {
                    selectedDate = dialog.getSelectedDate();
                    selectedDateText = DateConverter.persianToCivil(selectedDate).toString();
                    // Month and day are zero-padded and the year is not, so year 1402, month 3,
                    // day 5 becomes "1402/03/05".
                    textView.setText(selectedDate.getYear() + "/" + (selectedDate.getMonth() < 10 ? "0" : "") + selectedDate.getMonth() + "/" + (selectedDate.getDayOfMonth() < 10 ? "0" : "") + selectedDate.getDayOfMonth());
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a new list in reverse order and leaves the input untouched; showChartView uses it to
     * plot dates in the opposite order from the server's.
     */
    private List reverseList(List list) {
        List reversedList = new ArrayList();
        for (int i = list.size() - 1; i >= 0; i--) {
            reversedList.add(list.get(i));
        }
        return reversedList;
    }

    /**
     * Builds the sheet as a list of String arrays. Four single-cell header rows come first, then
     * the column titles, then one row per usageList entry, then two empty rows, and the whole list
     * is passed to Export.exportExcel.
     */
    private void exportCsv() {
        PersianDate today = DateConverter.civilToPersian(new CivilDate());
        // Month and day are not padded here, unlike the picker text; for example "1402/3/5 -
        // 14:07".
        String timeText = "" + today.getYear() + "/" + today.getMonth() + "/" + today.getDayOfMonth() + " - " + new SimpleDateFormat("HH:mm").format(new Date());
        List info = new ArrayList();

        info.add(new String[]{getResources().getString(R.string.services_notrino_usage_summary)}); // Report Name
        // The value from Application.getUserType is prefixed with "0" and followed by the
        // localized phone-number label.
        info.add(new String[]{"0" + Application.getUserType() + " " +
                getResources().getString(R.string.general_export_phone_number)}); // Phone Number
        info.add(new String[]{timeText}); // Export time

        info.add(new String[]{getResources().getString(R.string.general_data_package)});// Report Type
        info.add(new String[]{
                getResources().getString(R.string.item_data_usage_date),
                getResources().getString(R.string.item_package_used_traffic_kilo),
                getResources().getString(R.string.item_data_usage_type),
                getResources().getString(R.string.usage_type),
        });



        for (int i = 0; i < usageList.size(); i++) {
            int k = i;
            info.add(new String[]{usageList.get(k).getDate(), usageList.get(k).getUsedTraffic(), usageList.get(k).getUsageType(), usageList.get(k).getUsageType()});
        }
        info.add(new String[]{});
        info.add(new String[]{});
        Export.exportExcel(getActivity(), getResources().getString(R.string.services_notrino_usage_summary),
                info);
        // Runs on the handler of the calling thread and sets exportEnabled after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exportEnabled = true;
            }
        }, 3000);

    }

    /**
     * Called from the success branch of the response and again from populateList, so the slide-in
     * animation can play twice for one response.
     */
    private void showSummaryViews() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(summaryLayout);
        summaryLayout.setVisibility(View.VISIBLE);
        totalsLayout.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the report table off the main thread. onPreExecute shows the progress dialog, and
     * onPostExecute dismisses it and shows the returned string, which is either the file path or a
     * failure message.
     */
    private class PdfExportTask extends AsyncTask<Void, Void, String> {

        private String getTimestamp() {
            PersianDate today = DateConverter.civilToPersian(new CivilDate());
            return "" + today.getYear() + "/" + today.getMonth() + "/" + today.getDayOfMonth() + " - " + new SimpleDateFormat("HH:mm").format(new Date());
        }

        @Override
        protected String doInBackground(Void... a) {
            try {
                String type = getString(R.string.general_internet);
                // Six columns, where the last one is twice as wide as the others. Title rows span
                // all 6 columns, and the header and data rows use spans 1+2+2+1 = 6, so every
                // record fills exactly one table row.
                PdfPTable table = new PdfPTable(6);
                table.setWidths(new int[]{1, 1, 1, 1, 1, 2});
                table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

                table.addCell(Export.createCell(type, 2.0F, 6, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2.0F, 6, 1));
                table.addCell(Export.createCell(getTimestamp(), 2.0F, 6, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_data_usage_date), 2.0F, 1, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_package_used_traffic_kilo), 2.0F, 2, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.item_data_usage_type), 2.0F, 2, 1));
                table.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2.0F, 1, 1));

                for (int i = 0; i < usageList.size(); i++) {
                    table.addCell(Export.createCell(usageList.get(i).getDate(), 1.0F, 1, 1));
                    table.addCell(Export.createCell(usageList.get(i).getUsedTraffic(), 1.0F, 2, 1));
                    table.addCell(Export.createCell(usageList.get(i).getUsageType(), 1.0F, 2, 1));
                    table.addCell(Export.createCell(usageList.get(i).getUsageType(), 1.0F, 1, 1));
                }
                // Fills out the current row if it is unfinished, so the table never ends on a
                // partial row.
                table.completeRow();

                PdfModel dna = new PdfModel(
                        table,
                        getResources().getString(R.string.services_notrino_usage_summary) + "_" + type,
                        getActivity()
                );
                // Export.createPdf returns the text that onPostExecute shows. On a
                // DocumentException the localized failure text is returned instead, so both
                // outcomes reach the same dialog.
                return new Export().createPdf(dna);
            } catch (final DocumentException e) {
                return Application.getInstance().getString(R.string.general_pdf_failed);
            }
        }

        @Override
        protected void onPostExecute(String path) {
            // Runs only if the task was not cancelled; after cancel(true), AsyncTask skips
            // onPostExecute.
            pdfReady = true;
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            ResultDialog.showInfo(getContext(), path);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }
    }

    /**
     * Request code 1 is shared by both exports, and only the first permission/result pair is
     * checked. exportMode then picks CSV or PDF; for any other mode, nothing runs.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switch (exportMode) {
                    case 0:
                        exportCsv();
                        break;
                    case 1:
                        generatePdf();
                        break;
                }
            }
        }
    }


    /**
     * Shows the spinner, stores a new callback in usageCallback and sends the asynchronous
     * request. The from and to dates are the display strings from the date fields.
     */
    public void requestUsageSummary(String msisdn, String subscriberId, String fromDate, String toDate, String customerCode) {
        loadingView.setVisibility(View.VISIBLE);
        usageCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryption, Response response) {
                loadingView.setVisibility(View.GONE);
                // "0" renders the data, the two listed codes log the user out with the server
                // message, and any other code shows that message in a dialog.
                switch (decryption.getReturnCode()) {
                    case "0":
                        showSummaryViews();
                        // Replaces the previous rows entirely, so the list and exports always
                        // reflect the latest successful response.
                        usageList = decryption.getData().getDataUsageInfoList();

                        DataModel usagePojo = new DataModel();
                        usagePojo = decryption.getData();
                        // The totals texts are updated only when all three checked fields are
                        // non-null; otherwise the texts from an earlier response remain.
                        if (usagePojo.getTotalUsedTraffic() != null && usagePojo.getPackageUsedTraffic() != null && usagePojo.getPayGUsageInfo() != null) {
                            totalTrafficView.setText(getString(R.string.general_total_used_traffic) + " " + decryption.getData().getTotalUsedTraffic() + " " + getString(R.string.general_mb));
                            paygTrafficView.setText(getString(R.string.general_payg_used_trffic) + " " + decryption.getData().getPaygUsedTrffic() + " " + getString(R.string.general_mb));
                            packageTrafficView.setText(getString(R.string.general_package_used_traffic) + " " + decryption.getData().getPackageUsedTraffic() + " " + getString(R.string.general_mb));
                        }

                        // Sum the traffic of all entries that share the same date
                        internetUsageList = new ArrayList<>();
                        // Each row's traffic must be an integer string, or Integer.valueOf throws.
                        // A row whose date is already merged is skipped; otherwise its traffic is
                        // summed with every later row of the same date. For example, rows A:10,
                        // B:5, A:7 give A=17 then B=5.
                        for (int i = 0; i < usageList.size(); i++) {
                            DataUsageModel item = usageList.get(i);
                            InternetUsage usageItem = new InternetUsage(Integer.valueOf(item.getUsedTraffic()), item.getDate());

                            boolean inList = false;
                            for (InternetUsage usage : internetUsageList) {
                                if (usage.getDate().equals(item.getDate())) {
                                    inList = true;
                                    break;
                                }
                            }

                            if (!inList) {
                                for (int k = i + 1; k < usageList.size(); k++) {
                                    if (item.getDate().equals(usageList.get(k).getDate())) {
                                        float vol = usageItem.getUsedTraffic();
                                        vol += Integer.valueOf(usageList.get(k).getUsedTraffic());
                                        usageItem.setUsedTraffic(vol);
                                    }
                                }
                                internetUsageList.add(usageItem);
                            }
                        }
                        // The chart is drawn before the list is rebuilt. Both read the lists just
                        // set above.
                        showChartView();
                        populateList();

                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryption.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryption.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // Returns right away; the callback above runs when the response or error arrives.
        Application.getRestClient().getServiceApi().getPrepaidDataUsageInfoDaily(msisdn, subscriberId, fromDate, toDate, customerCode, usageCallback);
    }

    /**
     * Each date becomes an x label, and its summed traffic is plotted at x index i. The left axis
     * starts at 0 and the right axis is disabled.
     */
    void drawChart(List<InternetUsage> data) {
        ArrayList<Entry> entries = new ArrayList<>();
        String[] labels = new String[data.size()];

        for (int i = 0; i < data.size(); i++) {
            labels[i] = data.get(i).getDate();
        }

        for (int i = 0; i < data.size(); i++) {
            InternetUsage cal = data.get(i);
            // Entry takes the value first and the x index second, so the point lines up with
            // labels[i].
            entries.add(new Entry(cal.getUsedTraffic(), i));
        }

        XAxis xAxis = usageChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(fontBMitra);
        xAxis.setDrawGridLines(false);

        YAxis y = usageChart.getAxisLeft();
        y.setAxisMinValue(0.0F);
        y.setTypeface(fontBMitra);
        y.setDrawZeroLine(false);

        usageChart.getAxisRight().setEnabled(false);
        usageChart.getAxisRight().setSpaceTop(30.0F);
        usageChart.getAxisLeft().setDrawGridLines(false);
        usageChart.setDescription("");

        LineDataSet dataset = new LineDataSet(entries, "");
        dataset.setLineWidth(2.5f);
        dataset.setDrawFilled(false);
        dataset.setDrawValues(false);
        dataset.setColor(R.color.main_blue);
        dataset.setDrawCircles(false);
        dataset.setDrawCircleHole(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataset);

        usageChart.setPinchZoom(true);

        LineData lineData = new LineData(labels, dataSets);
        usageChart.setData(lineData);
        usageChart.getLegend().setEnabled(false);
        usageChart.animateX(1000);
        usageChart.setExtraRightOffset(20);

    }

    /**
     * An unset field still shows its placeholder string, and each placeholder gets its own toast.
     * Both lists are cleared only when the request is actually sent.
     */
    void fetchUsage() {
        if (fromDateView.getText().toString().equals(getResources().getString(R.string.general_from_date))) {
            Toast.makeText(Application.getInstance(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        } else if (toDateView.getText().toString().equals(getResources().getString(R.string.general_to_date))) {
            Toast.makeText(Application.getInstance(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
        } else {
            internetUsageList = new ArrayList<>();
            listItems = new ArrayList<>();
            requestUsageSummary(msisdn, subscriberId, fromDateView.getText().toString(), toDateView.getText().toString(), customerCode);
        }
    }

    /**
     * Does nothing when there are no rows. Otherwise hasPermissions decides between requesting the
     * storage permission with code 1, which is resumed in handlePermissionResult, and exporting
     * immediately.
     */
    void requestCsvExport() {
        exportMode = 0;
        if (usageList.size() > 0)
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            else exportCsv();
    }

    /**
     * Same flow as requestCsvExport, with mode 1 and the PDF path.
     */
    void requestPdfExport() {
        exportMode = 1;
        if (usageList.size() > 0 && usageList.size() > 0)
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            else generatePdf();
    }

    /**
     * An AsyncTask can be executed only once, so every export creates a fresh task.
     */
    public void generatePdf() {
        pdfTask = new PdfExportTask();
        pdfTask.execute();
    }

    void startServiceRequest() {
        showMessage(R.string.services_notrino_usage_summary, "a73", SimType.PRE_PAID);
    }

    /**
     * Rebuilds the items from usageList with the "preDataSummary" type and attaches a new adapter
     * each time. When usageList is empty, the RecyclerView keeps whatever it showed before.
     */
    void populateList() {
        listItems = new ArrayList<>();

        if (usageList.size() > 0) {
            showSummaryViews();
            for (int i = 0; i < usageList.size(); i++)
                listItems.add(new ListItem("preDataSummary", usageList.get(i).getDate(), usageList.get(i).getUsedTraffic(), usageList.get(i).getUsageType()));

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "preDataSummary"));
        }
    }

    public PersianDate getDefaultStartDate() {
        PersianDate currentDate = DateConverter.civilToPersian(new CivilDate());
        // Months after the seventh start the default range on the first of month - 7 this year;
        // otherwise it starts on the first of month 12 - |month - 7| of the previous year. For
        // example, month 3 gives sd = 4, so the start is month 8 of last year, and month 9 gives
        // the first of month 2 this year.
        int sd = Math.abs(currentDate.getMonth() - 7);
        int month = 0;
        int year = 0;
        // Month exactly 7 gives sd = 0 and takes the else branch, so the start is the first of
        // month 12 of the previous year.
        if (currentDate.getMonth() > 7) {
            month = sd;
            year = currentDate.getYear();
        } else {
            month = 12 - sd;
            year = currentDate.getYear() - 1;
        }
        return new PersianDate(year, month, 1);
    }

    /**
     * Swaps to the chart only when the list container is currently shown. The chart is redrawn
     * from the reversed merged list on every call.
     */
    void showChartView() {
        if (listContainer.isShown()) {
            YoYo.with(Techniques.BounceInLeft).duration(350).playOn(chartContainer);
            chartContainer.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
            usageChart.setVisibility(View.VISIBLE);
            chartInfoLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        drawChart(reverseList(internetUsageList));
    }

    /**
     * Swaps to the list only when the chart container is currently shown, rebuilding the items
     * from usageList first.
     */
    void showListView() {
        if (chartContainer.isShown()) {
            YoYo.with(Techniques.BounceInLeft).duration(350).playOn(listContainer);
            listContainer.setVisibility(View.VISIBLE);
            chartContainer.setVisibility(View.GONE);
            populateList();
            recyclerView.setVisibility(View.VISIBLE);
            usageChart.setVisibility(View.GONE);
            chartInfoLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Registered on the progress dialog, so cancelling the dialog cancels the PDF task and its
     * onPostExecute does not run.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (pdfTask != null)
            pdfTask.cancel(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated view fields here, so they must not be used before this
        // call.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_pre_service_get_data_usage_summary, container, false);
        ButterKnife.inject(this, view);

        msisdn = Application.getUserType();
        subscriberId = Application.getPhoneNumber();
        customerCode = Application.getOperatorName();

        // Cancelable, with this fragment as the cancel listener, which wires dialog cancellation
        // to onCancel.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.billing_pdf_will_create));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(this);

        fontBMitra = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BMitra.ttf");
        FadingCircle spinkit = new FadingCircle();
        loadingView.setIndeterminateDrawable(spinkit);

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

        // Only the chart container is hidden here; showChartView and showListView then toggle
        // between the two containers based on which is shown.
        chartContainer.setVisibility(View.GONE);

        // Stores the screen name that onResume passes to screen tracking.
        Application.setRbtSelection("Service_25_pre_getDataUsageSummary");
        return view;
    }

    /**
     * Marks any pending request callback as cancelled and hides the spinner, then cancels the PDF
     * task and closes its dialog so neither outlives the paused screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (usageCallback != null) {
            usageCallback.setCancelled(true);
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
        // Reports the screen name recorded in onCreateView each time the fragment resumes.
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

}
