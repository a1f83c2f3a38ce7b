/*
 * Fetches a post-paid data usage summary for a date range picked on two Persian-calendar dialogs,
 * then shows it as a line chart or a list and can export it as a spreadsheet or a PDF.
 * validateAndFetch checks that both date labels no longer show their placeholders, and
 * fetchUsageData sends the request with a cancellable callback kept in pendingRequest so that
 * onPause can cancel it. On success the callback stores the raw rows and the three totals in
 * fields and groups the rows by date into internetUsages. The chart, the list and both exports
 * read those shared fields later, and exportType tells the permission callback which export to
 * run.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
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
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.IPostPaidPage;
import ir.nortetec.ecareapp.Models_Array.DataUsageModel;
import ir.nortetec.ecareapp.Models_Array.InternetUsage;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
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
 * Keeps the last successful response in fields, so switching between chart and list redraws from
 * memory without a new request.
 */
public class ServiceGetPostDataUsageSummaryFragment extends BaseFragment implements IPostPaidPage {

    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_from_date_text)
    TextView fromDateText;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_to_date_text)
    TextView toDateText;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_action_loading)
    SpinKitView loadingView;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_from_date_layout)
    RelativeLayout fromDateButton;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_to_date_layout)
    RelativeLayout toDateButton;
    @BindView(R.id.service_fragment_notrino_get_data_summary_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_result_item_layout)
    LinearLayout summaryLayout;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_show_chart_layout)
    LinearLayout chartContainer;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_show_list_layout)
    LinearLayout listContainer;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_chart)
    LineChart usageChart;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_chart_footer_layout)
    LinearLayout chartFooterLayout;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_chart_used_traffic_text)
    TextView totalUsageText;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_chart_package_used_traffic_layout)
    LinearLayout packageUsageLayout;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_chart_package_used_traffic_text)
    TextView packageUsedTrafficText;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_chart_payg_used_layout)
    LinearLayout paygUsageLayout;
    @BindView(R.id.service_fragment_notrino_pay_bill_get_data_summary_chart_payg_used_traffic_text)
    TextView paygUsedTrafficText;
    /**
     * Loaded from assets in onCreateView and used only for the chart axis labels.
     */
    Typeface fontTypeface;

    /**
     * Read once from Application in onCreateView and passed unchanged as the first, second and
     * fifth arguments of the usage request.
     */
    private String phoneNumber, accountId, serviceId;
    /**
     * 0 means spreadsheet and 1 means PDF; it is kept across the permission request so
     * handlePermissionResult can run the export the user chose.
     */
    private int exportType;

    /**
     * Both pickers write here, so these hold the date from whichever picker was confirmed last.
     */
    public PersianDate selectedDate;
    public String selectedDateText;
    /**
     * Totals as strings straight from the server; updateChart shows them unchanged, followed by
     * the MB unit string.
     */
    public String totalUsedTraffic;
    public String packageUsedTraffic;
    public String paygUsedTraffic;

    /**
     * The callback of the latest request; each fetch replaces it, so onPause can cancel only the
     * newest one.
     */
    private RetrofitCancelCallBack pendingRequest;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout root must be a CoordinatorLayout or this cast throws ClassCastException.
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_get_data_usage_summary, container, false);
        // Binds the @BindView fields and @OnClick methods; every view used below depends on this
        // having run first.
        ButterKnife.inject(this, rootView);

        phoneNumber = Application.getUserType();
        accountId = Application.getPhoneNumber();
        serviceId = Application.getOperatorName();

        //font intitialization
        fontTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BMitra.ttf");

        FadingCircle fadingCircle = new FadingCircle();
        loadingView.setIndeterminateDrawable(fadingCircle);

        // Both date buttons open the same picker, which writes the chosen date into the given
        // label; validateAndFetch later sends that label text as the request date.
        fromDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(fromDateText);
            }
        });

        toDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(toDateText);
            }
        });

        // The chart pane starts hidden, so the first showChart call after a fetch switches panes
        // only if the list pane is showing.
        chartContainer.setVisibility(View.GONE);
        // onResume passes this key to trackScreen.
        Application.setRbtSelection("Service_25_" + "getDataUsageSummary");
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The spinner is hidden here because the abandoned request is no longer expected to finish
        // it.
        if (pendingRequest != null) {
            pendingRequest.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.service_fragment_notrino_pay_bill_get_data_summary_export_container)
    void startSummaryExport() {
        exportType = 0;
        // With no rows, from an empty response or before any fetch, the tap does nothing and shows
        // no message.
        if (dataUsages.size() > 0) {
            // Either requests storage permission with request code 1, whose answer reaches
            // handlePermissionResult, or exports at once, depending on what hasPermissions
            // returns.
            if (hasPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            else
                exportSummary();
        }
    }

    @OnClick(R.id.service_fragment_notrino_pay_bill_get_data_summary_pdf_container)
    void startPdfExport() {
        // Same flow as the spreadsheet export, but marks the PDF as the pending export.
        exportType = 1;
        if (dataUsages.size() > 0) {
            if (hasPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            else
                exportPdf();
        }
    }

    public void exportPdf() {
        try {
            // The timestamp takes the form year/month/day - HH:mm with an unpadded month and day,
            // unlike the zero-padded picker labels.
            PersianDate date = DateConverter.civilToPersian(new CivilDate());
            String today = date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth();
            String time = new SimpleDateFormat("HH:mm").format(new Date());
            String dateTime = today + " - " + time;

            // Four equal columns laid out right to left: the title, phone and timestamp cells come
            // first, then a header row, then four cells for each raw usage row.
            PdfPTable table = new PdfPTable(4);
            table.setWidths(new int[]{1, 1, 1, 1});
            table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            table.addCell(Export.createCell(getResources().getString(R.string.services_notrino_usage_summary), 2, 4, 1));
            // The phone value gets a leading "0" before it is written.
            table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2, 4, 1));
            table.addCell(Export.createCell(dateTime, 2, 4, 1));

            table.addCell(Export.createCell(getResources().getString(R.string.general_date), 2, 1, 1));
            table.addCell(Export.createCell(getResources().getString(R.string.item_data_usage_type), 2, 1, 1));
            table.addCell(Export.createCell(getResources().getString(R.string.item_data_used_traffic), 2, 1, 1));
            table.addCell(Export.createCell(getResources().getString(R.string.usage_type), 2, 1, 1));

            // Uses the raw rows, neither grouped by date nor filtered, so rows with null traffic
            // are included here although the list drops them.
            for (int i = 0; i < dataUsages.size(); i++) {
                table.addCell(Export.createCell(dataUsages.get(i).getDate(), 1, 1, 1));
                table.addCell(Export.createCell(dataUsages.get(i).getUsageType(), 1, 1, 1));
                table.addCell(Export.createCell(dataUsages.get(i).getUsedTraffic(), 1, 1, 1));
                table.addCell(Export.createCell(dataUsages.get(i).getUsageType(), 1, 1, 1));
            }

            Export.exportPdf(getActivity(), getResources().getString(R.string.services_notrino_usage_summary), table);
        } catch (DocumentException e) {
            ResultDialog.showInfo(getActivity(), Application.getAppContext().getString(R.string.general_pdf_failed));
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions,
                                       @NonNull int[] grantResults) {
        // Acts only on request code 1, where the first permission is storage and was granted; on
        // denial, or any other code, nothing is exported.
        if (requestCode == 1 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE") && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Any exportType other than 0 or 1 falls through and does nothing.
            switch (exportType) {
                case 0:
                    exportSummary();
                    break;
                case 1:
                    exportPdf();
                    break;
            }
        }
    }

    private void exportSummary() {
        PersianDate date = DateConverter.civilToPersian(new CivilDate());
        String today = date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth();
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        String dateTime = today + " - " + time;
        // Rows have different lengths: three one-cell rows for title, phone and timestamp, then a
        // four-column header and one four-column row per raw usage row.
        List<String[]> data = new ArrayList<>();
        String[] header = {getResources().getString(R.string.services_notrino_usage_summary)};
        String[] phoneNumberCSV = {("0" + Application.getUserType()) + " " + getResources().getString(R.string.general_export_phone_number)};
        String[] dateCSV = {dateTime};
        data.add(header);
        data.add(phoneNumberCSV);
        data.add(dateCSV);
        String[] tableHeader = {getResources().getString(R.string.general_date), getResources().getString(R.string.item_data_usage_type), getResources().getString(R.string.item_data_used_traffic), getResources().getString(R.string.usage_type)};
        data.add(tableHeader);
        for (int i = 0; i < dataUsages.size(); i++) {
            String[] rowData = {dataUsages.get(i).getDate(), dataUsages.get(i).getUsageType(), dataUsages.get(i).getUsedTraffic(), dataUsages.get(i).getUsageType()};
            data.add(rowData);
        }
        Export.exportExcel(getActivity(), getResources().getString(R.string.services_notrino_usage_summary), data);
    }

    /**
     * Returns a new list in reverse order and leaves the input untouched; an empty list gives an
     * empty list.
     */
    private List reverseList(List list) {
        List reverseList = new ArrayList();
        for (int i = list.size() - 1; i >= 0; i--) {
            reverseList.add(list.get(i));
        }
        return reverseList;
    }

    /**
     * Slides the summary block in and makes the package and payg sub-total rows visible.
     */
    private void showResultViews() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(summaryLayout);
        summaryLayout.setVisibility(View.VISIBLE);

        packageUsageLayout.setVisibility(View.VISIBLE);
        paygUsageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A label that still equals its placeholder string means no date was picked; the from date is
     * checked first, so only one toast shows at a time.
     */
    void validateAndFetch() {
        if (!fromDateText.getText().toString().equals(getResources().getString(R.string.general_from_date))) {
            if (!toDateText.getText().toString().equals(getResources().getString(R.string.general_to_date))) {
                // Clears the grouped and list data before the request so stale values are not
                // reused; the raw rows stay until a successful response replaces them.
                internetUsages = new ArrayList<>();
                listItems = new ArrayList<>();
                // The dates go out as the label text, a Persian date such as year/03/05,
                // zero-padded by showDatePicker.
                fetchUsageData(phoneNumber, accountId, fromDateText.getText().toString(), toDateText.getText().toString(), serviceId);
            } else
                Toast.makeText(Application.getInstance(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(Application.getInstance(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
    }

    public void fetchUsageData(String phoneNumber, String accountId, String startDate, String endDate, String identifier) {
        // The spinner is hidden again in both the result and failure callbacks.
        loadingView.setVisibility(View.VISIBLE);
        pendingRequest = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel dataUsageResModel, Response response) {
                loadingView.setVisibility(View.GONE);
                // "0" is success, "-641" and "-614" log the user out with the server message, and
                // any other code shows that message in a dialog.
                switch (dataUsageResModel.getReturnCode()) {
                    case "0":
                        // The result views are shown before the totals are checked, so they become
                        // visible even when the null check below leaves the page.
                        showResultViews();
                        dataUsages = dataUsageResModel.getData().getDataUsageInfoList();
                        totalUsedTraffic = dataUsageResModel.getData().getTotalUsedTraffic();
                        paygUsedTraffic = dataUsageResModel.getData().getPaygUsedTrffic();
                        packageUsedTraffic = dataUsageResModel.getData().getPackageUsedTraffic();
                        // If any of the three totals is missing, the page returns to main page
                        // index 0 with a toast, and neither the chart nor the list is built.
                        if (packageUsedTraffic == null || paygUsedTraffic == null || totalUsedTraffic == null) {
                            DrawerMainPageFragment.showPage(0, null);
                            Toast.makeText(Application.getInstance(), "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();


                        } else {
                            // group the usages by date, summing the traffic of each date for the chart
                            internetUsages = new ArrayList<>();
                            // Groups by date in order of first appearance. For rows (d1,10),
                            // (d2,5), (d1,3): the first d1 row scans ahead and adds 3 to get 13,
                            // d2 stays 5, and the third row is skipped because d1 already exists,
                            // giving [d1:13, d2:5]. Float.valueOf throws NumberFormatException on
                            // text that is not a number.
                            for (int i = 0; i < dataUsages.size(); i++) {
                                DataUsageModel dataUsage = dataUsages.get(i);
                                if (dataUsage.getUsedTraffic() == null)
                                    continue;
                                InternetUsage internetUsage = new InternetUsage(Float.valueOf(dataUsage.getUsedTraffic()), dataUsage.getDate());
                                boolean isDateAdded = false;
                                for (InternetUsage iu : internetUsages) {
                                    if (iu.getDate().equals(dataUsage.getDate())) {
                                        isDateAdded = true;
                                        break;
                                    }
                                }
                                // The forward scan runs only for the first row of a date, so later
                                // rows of that date are added once and never start a group of
                                // their own.
                                if (!isDateAdded) {
                                    // this prevent to create duplicate date from list
                                    for (int j = i + 1; j < dataUsages.size(); j++) {
                                        if (dataUsage.getDate().equals(dataUsages.get(j).getDate()) && dataUsages.get(j).getUsedTraffic() != null)
                                            internetUsage.setUsedTraffic(internetUsage.getUsedTraffic() + Float.valueOf(dataUsages.get(j).getUsedTraffic()));
                                    }
                                    internetUsages.add(internetUsage);
                                }
                            }

                            // showChart redraws the chart from the new internetUsages, and
                            // setupRecyclerView rebuilds the list, so both panes are ready
                            // whichever one is showing.
                            showChart();
                            setupRecyclerView();
                        }

                        break;
                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(dataUsageResModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), dataUsageResModel.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                // Network and HTTP failures are passed to the shared error handler; pendingRequest
                // is not cleared.
                new ErrorHandle().handleError(error);
            }
        };
        // pendingRequest is assigned before the call starts, so a pause during the request can
        // cancel it.
        Application.getRestClient().getServiceApi().getDataUsageSummary(phoneNumber, accountId, startDate, endDate, identifier, pendingRequest);
    }

    /**
     * Per-date totals that feed the chart; they start empty, so the chart draws no points before a
     * fetch.
     */
    private List<InternetUsage> internetUsages = new ArrayList<>();
    private List<ListItem> listItems;
    /**
     * Raw server rows read by the list and both exports; it starts empty, so export taps before
     * any fetch do nothing.
     */
    private List<DataUsageModel> dataUsages = new ArrayList<>();


    @OnClick(R.id.service_fragment_notrino_pay_bill_get_data_summary_show_list_layout)
    void showList() {
        // Switches only when the chart pane is showing; tapping while the list is already up does
        // nothing, not even a rebuild.
        if (chartContainer.isShown()) {
            YoYo.with(Techniques.BounceInLeft)
                    .duration(350)
                    .playOn(listContainer);
            listContainer.setVisibility(View.VISIBLE);
            chartContainer.setVisibility(View.GONE);

            setupRecyclerView();
            recyclerView.setVisibility(View.VISIBLE);
            usageChart.setVisibility(View.GONE);
            chartFooterLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.service_fragment_notrino_pay_bill_get_data_summary_show_chart_layout)
    void showChart() {
        // fill the related list for updating chart / keys are dates || values count of traffic in that date
        if (listContainer.isShown()) {
            // The panes switch only when the list pane is showing, but the chart below is redrawn
            // on every call, including the one from the fetch callback.
            YoYo.with(Techniques.BounceInLeft)
                    .duration(350)
                    .playOn(chartContainer);
            chartContainer.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);

            usageChart.setVisibility(View.VISIBLE);
            chartFooterLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // The chart plots dates in reverse of first-appearance order, so grouped [d1, d2] is drawn
        // with d2 at the left and d1 at the right.
        List<InternetUsage> reverseList = reverseList(internetUsages);
        updateChart(reverseList);
    }


    /**
     * Returns day 1 of the Persian month seven months back, used as the picker's start. In month 9
     * that is month 2 of the same year; in month 3, abs(3-7)=4 and 12-4 gives month 8 of the
     * previous year; in month 7 it gives month 12 of the previous year.
     */
    public PersianDate getRangeStartDate() {
        PersianDate date = DateConverter.civilToPersian(new CivilDate());

        PersianDate last7Month;
        int month = date.getMonth() - 7;
        int day = 1;
        int year;
        // The absolute value matters only in the else branch, where the month is at most 7.
        month = Math.abs(month);

        if (date.getMonth() > 7) {
            month = date.getMonth() - 7;
            year = date.getYear();
        } else {
            month = 12 - month;
            year = date.getYear() - 1;
        }

        last7Month = new PersianDate(year, month, day);

        return last7Month;
    }

    void setToolbarTitle() {
        // Passes the title string and the key "a34" to the base fragment.
        showMessage(R.string.services_notrino_usage_summary, "a34");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Tracks the screen under the key stored in onCreateView.
        Application.trackScreen(Application.rbtSelection);
    }

    void updateChart(List<InternetUsage> internetUsages) {
        // The footer reads the fields stored by the last successful response, and each line is its
        // label, the value, then the MB unit.
        totalUsageText.setText(getString(R.string.general_total_used_traffic) + " " + totalUsedTraffic + " " + getString(R.string.general_mb));
        packageUsedTrafficText.setText(getString(R.string.general_package_used_traffic) + " " + packageUsedTraffic + " " + getString(R.string.general_mb));
        paygUsedTrafficText.setText(getString(R.string.general_payg_used_trffic) + " " + paygUsedTraffic + " " + getString(R.string.general_mb));
        ArrayList<Entry> xVar = new ArrayList<>();
        // Labels and entries share an index: date i is label i, and entry i holds its traffic at x
        // index i.
        String[] xaxis = new String[internetUsages.size()];
        for (int i = 0; i < internetUsages.size(); i++) {
            xaxis[i] = internetUsages.get(i).getDate();
        }
        for (int i = 0; i < internetUsages.size(); i++) {
            Entry entry = new Entry(internetUsages.get(i).getUsedTraffic(), i);
            xVar.add(entry);
        }

        XAxis xAxis = usageChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(fontTypeface);
        xAxis.setDrawGridLines(false);

        YAxis yAxisLeft = usageChart.getAxisLeft();
        // The left axis starts at zero, so small daily totals are measured from a zero baseline.
        yAxisLeft.setAxisMinValue(0f);
        yAxisLeft.setTypeface(fontTypeface);
        yAxisLeft.setDrawZeroLine(false);

        YAxis axisRight = usageChart.getAxisRight();
        // Only the left axis is drawn; the right one is disabled.
        axisRight.setEnabled(false);
        axisRight.setSpaceTop(30);

        YAxis axisLeft = usageChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);

        usageChart.setDescription("");

        LineDataSet lineDataSet = new LineDataSet(xVar, "");
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(R.color.main_blue);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);

        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);

        usageChart.setPinchZoom(true);
        // Calling setData again replaces the earlier data, so each redraw shows only the current
        // range.
        LineData lineData = new LineData(xaxis, iLineDataSets);
        usageChart.setData(lineData);

        Legend usageChartLegend = usageChart.getLegend();
        usageChartLegend.setEnabled(false);

        // Replays a one-second horizontal animation each time the chart is redrawn.
        usageChart.animateX(1000);
        usageChart.setExtraRightOffset(20);
    }

    void setupRecyclerView() {
        // Built from the raw rows rather than the grouped totals, skipping rows with null traffic;
        // a new adapter is created on every call.
        listItems = new ArrayList<>();
        for (int i = 0; i < dataUsages.size(); i++) {
            if (dataUsages.get(i).getUsedTraffic() != null)
                listItems.add(new ListItem("dataUsageSummary", dataUsages.get(i).getDate(), dataUsages.get(i).getUsedTraffic(), dataUsages.get(i).getUsageType(), dataUsages.get(i).getUsageType()));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerCustomAdapter adapter = new RecyclerCustomAdapter(getActivity(), listItems, "dataUsageSummary");

        recyclerView.setAdapter(adapter);

    }

    private void showDatePicker(final TextView textView) {
        // The dialog offers dates from getRangeStartDate up to today's Persian date.
        final CalenderDialog calenderDialog = new CalenderDialog(getActivity(), -600, getRangeStartDate(), 0, DateConverter.civilToPersian(new CivilDate()));
        calenderDialog.show();
        calenderDialog.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                // A confirm with no selection leaves the label unchanged, but the dialog is still
                // dismissed.
                if (calenderDialog.getSelectedDate() != null) {
                    selectedDate = calenderDialog.getSelectedDate();
                    selectedDateText = DateConverter.persianToCivil(selectedDate).toString();
                    // Writes a zero-padded label: month 3 and day 5 become "/03/05", and this text
                    // is what validateAndFetch compares and sends.
                    textView.setText(selectedDate.getYear() + "/" + (selectedDate.getMonth() < 10 ? "0" : "") + selectedDate.getMonth() + "/" + (selectedDate.getDayOfMonth() < 10 ? "0" : "") + selectedDate.getDayOfMonth());
                }
                calenderDialog.dismiss();
            }
        });
    }
}
