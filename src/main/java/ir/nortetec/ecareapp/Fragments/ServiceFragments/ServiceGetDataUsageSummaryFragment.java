/*
 * Lets the user pick a from-date and a to-date in the Persian calendar and requests a data-usage
 * summary for that range through the REST client, with all arguments but the first encrypted by
 * Enc. The result appears as a table, a line chart and three traffic totals, and it can be
 * exported as CSV or PDF. onCreateView must run first, because it injects the views, builds the
 * encryptor and reads the identifiers and key that submitQuery sends. A successful reply fills
 * dataUsageList with raw rows for the table and both exports, and internetUsageList with
 * date-merged points for the chart. Two panels switch between table and chart, and onPause marks
 * any pending request cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.activeandroid.query.Select;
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
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.DataUsageModel;
import ir.nortetec.ecareapp.Models_Array.InternetUsage;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Storage.Model.FaveDb;
import ir.nortetec.ecareapp.Utils.Enc;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Export;
import ir.nortetec.ecareapp.calendar.ArabicShaping;
import ir.nortetec.ecareapp.calendar.CivilDate;
import ir.nortetec.ecareapp.calendar.DateConverter;
import ir.nortetec.ecareapp.calendar.PersianDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceGetDataUsageSummaryFragment extends Fragment {

    /**
     * Read from Application in onCreateView and encrypted with keyBytes on every query, as is
     * subscriberId; phoneNumber is sent without encryption.
     */
    private String token;
    private String subscriberId;
    private String phoneNumber;
    /**
     * Bytes of ArabicShaping.getKey() in the platform default charset, passed as the key to every
     * encrypt call.
     */
    private byte[] keyBytes;

    /**
     * Callback of the most recent request. It stays null until the first query, so onPause has
     * nothing to cancel before then.
     */
    private RetrofitCancelCallBack cancelCallBack;
    /**
     * Both selectedDate fields are overwritten by whichever date picker confirmed last. The query
     * itself reads the date text views, not these fields.
     */
    public String selectedDateString;

    public PersianDate selectedDate;

    /**
     * Chart points built from dataUsageList, with consecutive rows of the same date merged. It is
     * rebuilt on each successful reply.
     */
    private List<InternetUsage> internetUsageList = new ArrayList<>();
    /**
     * Raw rows from the last successful reply. It starts empty, so both export guards do nothing
     * until data arrives.
     */
    private List<DataUsageModel> dataUsageList = new ArrayList<>();
    private List<ListItem> listItems;
    private Enc encryptor;
    /**
     * Font loaded in onCreateView and applied only to the chart axes.
     */
    Typeface typeface;

    @InjectView(R.id.text_get_data_usage_summary_from_date)
    TextView fromDateText;
    @InjectView(R.id.text_get_data_usage_summary_to_date)
    TextView toDateText;
    @InjectView(R.id.l_layout_get_data_usage_summary_content)
    LinearLayout resultLayout;
    @InjectView(R.id.recycler_get_data_usage_summary)
    RecyclerView recyclerView;
    @InjectView(R.id.progress_get_data_usage_summary)
    SpinKitView loadingView;
    @InjectView(R.id.l_layout_chart)
    LinearLayout chartContainer;
    @InjectView(R.id.l_layout_show_chart)
    LinearLayout chartPanel;
    @InjectView(R.id.l_layout_show_summary_detailed_usage)
    LinearLayout tablePanel;
    @InjectView(R.id.l_layout_get_data_usage_summary_excel)
    LinearLayout totalsPanel;
    @InjectView(R.id.l_layout_get_data_usage_summary_pdf)
    LinearLayout summaryPanel;
    @InjectView(R.id.text_total_used_traffic)
    TextView totalTrafficText;
    @InjectView(R.id.text_package_used_traffic)
    TextView packageTrafficText;
    @InjectView(R.id.text_payg_used_traffic)
    TextView paygTrafficText;
    @InjectView(R.id.line_chart_detailed_data_usage)
    LineChart lineChart;
    @InjectView(R.id.r_layout_get_data_usage_summary_from_date)
    RelativeLayout fromDateLayout;
    @InjectView(R.id.r_layout_get_data_usage_summary_to_date)
    RelativeLayout toDateLayout;

    /**
     * Numeric strings taken from the reply. They stay null until the first successful reply;
     * showChart parses them and divides by 1024.
     */
    public String totalTraffic;
    public String paygTraffic;
    public String packageTraffic;


    /**
     * Reports the screen name held in Application.rbtSelection, which onCreateView sets.
     */
    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pending request cancelled and hides the spinner, which might otherwise stay
        // visible because the callback's handlers are what hide it.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only while the chart panel is on screen: it animates in the table panel, hides the
     * chart views and rebuilds the adapter from dataUsageList.
     */
    @OnClick
    void showTablePanel() {
        if (chartPanel.isShown()) {
            YoYo.with(Techniques.BounceInLeft).duration(350).playOn(tablePanel);
            tablePanel.setVisibility(View.VISIBLE);
            chartPanel.setVisibility(View.GONE);
            showTable();
            recyclerView.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
            chartContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The panels are swapped only when the table panel is showing, but the chart is redrawn on
     * every call. It uses a reversed copy of internetUsageList, so the chart runs in the opposite
     * order to the reply.
     */
    @OnClick
    void showChartPanel() {
        if (tablePanel.isShown()) {
            YoYo.with(Techniques.BounceInLeft).duration(350).playOn(chartPanel);
            chartPanel.setVisibility(View.VISIBLE);
            tablePanel.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            chartContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        showChart(reverseList(internetUsageList));
    }

    /**
     * The to-date is checked only after the from-date passes, so with neither date picked only the
     * from-date message appears. Both lists are reset before the request goes out.
     */
    @OnClick
    void submitQuery() {
        // The date fields still show their placeholder text until a date is picked
        if (!fromDateText.getText().toString().equals(getActivity().getString(R.string.general_from_date))) {
            if (!toDateText.getText().toString().equals(getActivity().getString(R.string.general_to_date))) {
                internetUsageList = new ArrayList<>();
                listItems = new ArrayList<>();
                // The dates are sent as the yyyy/MM/dd text that pickDate wrote into the views,
                // each encrypted with keyBytes.
                fetchUsageSummary(phoneNumber, encryptor.encrypt(token, keyBytes), encryptor.encrypt(fromDateText.getText().toString(), keyBytes),
                        encryptor.encrypt(toDateText.getText().toString(), keyBytes), encryptor.encrypt(subscriberId, keyBytes));
                Application.trackScreen(Application.rbtSelection);
            } else {
                Toast.makeText(Application.getAppContext(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(Application.getAppContext(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_get_data_usage_summary, container, false);
        // Injection has to come before any use of the annotated views below, or they would still
        // be null.
        ButterKnife.inject(this, coordinatorLayout);

        encryptor = new Enc(getContext());

        phoneNumber = Application.getUserType();

        token = Application.getPhoneNumber();
        keyBytes = ArabicShaping.getKey().getBytes();
        subscriberId = Application.getOperatorName();

        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/BMitra.ttf");

        FadingCircle circle = new FadingCircle();
        loadingView.setIndeterminateDrawable(circle);

        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate(fromDateText);
            }
        });

        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate(toDateText);
            }
        });

        // Hiding the chart panel makes the table panel the starting state, and both panel switches
        // rely on this through their isShown checks.
        chartPanel.setVisibility(View.GONE);

        // The name stored here is what onResume and submitQuery later pass to trackScreen.
        Application.setRbtSelection("Service_25_getDataUsageSummary");

        return coordinatorLayout;
    }

    /**
     * Looks up a saved favorite by the localized service name, so a second tap finds the existing
     * row and only shows a message instead of saving a duplicate.
     */
    @OnClick
    void addToFavorites() {
        List<FaveDb> faveDbList = new Select().all().from(FaveDb.class)
                .where("name = ?", getActivity().getString(R.string.services_notrino_usage_summary)).execute();
        if (faveDbList.isEmpty()) {
            new FaveDb(getActivity().getString(R.string.services_notrino_usage_summary), "a34").save();
            Toast.makeText(getContext(), getActivity().getString(R.string.fave_saved), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), getActivity().getString(R.string.fave_exist), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Shows the spinner and sends the request, with the callback kept in cancelCallBack so onPause
     * can cancel it. Both the result and failure handlers hide the spinner again. The string
     * arguments are passed through unchanged, so the caller must encrypt them first.
     */
    public void fetchUsageSummary(String phoneNumber, String token, String fromDate, String toDate, String subscriberId) {
        loadingView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {

                loadingView.setVisibility(View.GONE);

                // Return codes are compared as strings, and only "0" leads to the results being
                // shown.
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        showResultViews();
                        dataUsageList = decryptionResultModel.getData().getDataUsageInfoList();
                        totalTraffic = decryptionResultModel.getData().getTotalUsedTraffic();
                        paygTraffic = decryptionResultModel.getData().getPaygUsedTrffic();
                        packageTraffic = decryptionResultModel.getData().getPackageUsedTraffic();

                        // All three totals are required because showChart parses them with
                        // Integer.valueOf. If any is missing, the code goes to main page 0, shows
                        // a retry toast and leaves both lists without the new rows.
                        if (packageTraffic == null || paygTraffic == null || totalTraffic == null) {
                            DrawerMainPageFragment.showPage(0, null);
                            Toast.makeText(Application.getAppContext(), "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                            break;
                        }

                        internetUsageList = new ArrayList<>();

                        // Entries of the same date that follow each other are summed into one chart point
                        for (int i = 0; i < dataUsageList.size(); i++) {
                            DataUsageModel dataUsageModel = dataUsageList.get(i);
                            if (i + 1 < dataUsageList.size() && dataUsageModel.getDate().equals(dataUsageList.get(i + 1).getDate())) {
                                internetUsageList.add(new InternetUsage(usedTrafficOf(dataUsageModel) + usedTrafficOf(dataUsageList.get(i + 1)), dataUsageModel.getDate()));
                                i++;
                            } else {
                                internetUsageList.add(new InternetUsage(usedTrafficOf(dataUsageModel), dataUsageModel.getDate()));
                            }

                            // These calls sit inside the loop, so an empty reply refreshes neither
                            // the chart nor the table.
                            showChartPanel();
                            showTable();
                        }
                        break;

                    // Both of these return codes log the user out and redirect, passing along the
                    // server's message.
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    default:
                        // Any other code shows the server's message in an info dialog.
                        ResultDialog.showInfo(getContext(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                loadingView.setVisibility(View.GONE);
                // Network and conversion failures are handed to ErrorHandle after the spinner is
                // hidden.
                ErrorHandle errorListener = new ErrorHandle();
                errorListener.handleError(error);
            }

        };
        Application.getRestClient().getServiceApi().getDataUsageSummary(phoneNumber, token, fromDate, toDate, subscriberId, cancelCallBack);
    }

    /**
     * Treats a null traffic value as 0 so a merged sum can still be formed. A non-numeric string
     * still throws NumberFormatException.
     */
    private static int usedTrafficOf(DataUsageModel model) {
        return model.getUsedTraffic() == null ? 0 : Integer.valueOf(model.getUsedTraffic());
    }

    private void showResultViews() {
        // Animates the result area in and makes the totals and summary panels visible before the
        // lists are filled.
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(resultLayout);
        resultLayout.setVisibility(View.VISIBLE);
        totalsPanel.setVisibility(View.VISIBLE);
        summaryPanel.setVisibility(View.VISIBLE);
    }

    void showTable() {
        // Rows with null traffic are skipped. Traffic is shown after integer division by 1024, so
        // 3000 becomes 2 and 1000 becomes 0. The usage type is passed twice to ListItem.
        listItems = new ArrayList<>();
        for (int i = 0; i < dataUsageList.size(); i++) {
            if (dataUsageList.get(i).getUsedTraffic() != null) {
                ListItem item = new ListItem("dataUsageSummary", dataUsageList.get(i).getDate(), String.valueOf(Integer.valueOf(dataUsageList.get(i).getUsedTraffic()) / 1024), dataUsageList.get(i).getUsageType(), dataUsageList.get(i).getUsageType());
                listItems.add(item);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerCustomAdapter customAdapter = new RecyclerCustomAdapter(getContext(), listItems, "dataUsageSummary");
        recyclerView.setAdapter(customAdapter);
    }

    void showChart(List<InternetUsage> usageList) {
        // Each total is parsed and divided by 1024 with the fractional part dropped, so "5000"
        // shows as 4 followed by the MB label.
        totalTrafficText.setText(getString(R.string.general_total_used_traffic) + " " + Integer.valueOf(totalTraffic) / 1024 + " " + getString(R.string.general_mb));
        packageTrafficText.setText(getString(R.string.general_package_used_traffic) + " " + Integer.valueOf(packageTraffic) / 1024 + " " + getString(R.string.general_mb));
        paygTrafficText.setText(getString(R.string.general_payg_used_trffic) + " " + Integer.valueOf(paygTraffic) / 1024 + " " + getString(R.string.general_mb));

        ArrayList<Entry> entries = new ArrayList<>();

        String[] datas = new String[usageList.size()];

        // Labels and entries share index i, so label datas[i] sits under the point whose x index
        // is i.
        for (int i = 0; i < usageList.size(); i++) {
            InternetUsage internetUsage = usageList.get(i);
            datas[i] = internetUsage.getDate();
        }

        for (int i = 0; i < usageList.size(); i++) {
            entries.add(new Entry(usageList.get(i).getUsedTraffic(), i));
        }

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        xAxis.setDrawGridLines(false);

        YAxis yAxis = lineChart.getAxisLeft();
        // The axis starts at zero even when every value is large, so differences between days are
        // drawn against a zero baseline.
        yAxis.setAxisMinValue(0f);
        yAxis.setTypeface(typeface);
        yAxis.setDrawZeroLine(false);
        // Only the left axis is drawn, so the right-axis space setting below has no visible axis
        // to affect.
        lineChart.getAxisRight().setEnabled(false);

        lineChart.getAxisRight().setSpaceTop(30f);
        lineChart.getAxisLeft().setDrawGridLines(false);

        lineChart.setDescription("");

        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(R.color.main_blue);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawFilled(false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        lineChart.setPinchZoom(true);
        // This LineData constructor pairs the String label array with the data sets by index.
        LineData lineData = new LineData(datas, dataSets);
        lineChart.setData(lineData);
        lineChart.getLegend().setEnabled(false);
        lineChart.animateX(1000);
        lineChart.setExtraRightOffset(20f);
    }

    @OnClick
    void exportCsvIfData() {
        // Export runs only when the last reply held at least one row.
        if (dataUsageList.size() > 0) {
            exportCsv();
        }

    }

    @OnClick
    void exportPdfIfData() {
        // Same guard as the CSV export: with no rows, the tap does nothing.
        if (dataUsageList.size() > 0)
            exportPdf();
    }

    private void pickDate(TextView text) {
        // The dialog opens with defaultStartDate and today's Persian date. It is created on every
        // tap, so each date row gets a fresh dialog.
        CalenderDialog builder = new CalenderDialog(getContext(), -600, defaultStartDate(), 0,
                DateConverter.civilToPersian(new CivilDate()));
        builder.show();

        builder.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                // With no selection, the confirm only dismisses the dialog and the text view keeps
                // its previous value or placeholder.
                if (builder.getSelectedDate() != null) {
                    selectedDate = builder.getSelectedDate();
                    selectedDateString = DateConverter.persianToCivil(selectedDate).toString();
                    // Pads month and day to two digits, so year 1402, month 3, day 5 is written as
                    // 1402/03/05.
                    text.setText(selectedDate.getYear() + "/" + (selectedDate.getMonth() < 10 ? "0" : "") + selectedDate.getMonth() + "/" + (selectedDate.getDayOfMonth() < 10 ? "0" : "") + selectedDate.getDayOfMonth());
                }
                builder.dismiss();
            }
        });
    }

    public PersianDate defaultStartDate() {
        PersianDate today = DateConverter.civilToPersian(new CivilDate());
        // The start date is the first day of a month in the previous Persian year whenever the
        // current month is 7 or lower. For example, in month 3 the distance is 4, giving month 8
        // of the previous year. In months above 7 it is the first day of month - 7 this year.
        int distance = Math.abs(today.getMonth() - 7);
        int month;
        int year;
        // In month 7 the distance is 0, so the result is month 12 of the previous year. In month
        // 10 the distance is 3, so the result is month 3 of this year.
        if (today.getMonth() > 7) {
            month = distance;
            year = today.getYear();
        } else {
            month = 12 - distance;
            year = today.getYear() - 1;
        }
        return new PersianDate(year, month, 1);
    }

    /**
     * Builds a list of rows: the title, a phone-number row that prefixes Application.getUserType()
     * with "0", a timestamp, the column headers, and then one row per entry. Traffic is divided by
     * 1024 as in the table.
     */
    private void exportCsv() {

        PersianDate persianDate = DateConverter.civilToPersian(new CivilDate());
        // Month and day are not padded here, so the timestamp reads like 1402/3/5 - 14:07.
        String date = persianDate.getYear() + "/" + persianDate.getMonth() + "/" + persianDate.getDayOfMonth() + " - " + new SimpleDateFormat("HH:mm").format(new Date());

        List<String[]> result = new ArrayList<>();
        result.add(new String[]{getActivity().getString(R.string.services_notrino_usage_summary)});
        result.add(new String[]{"0" + Application.getUserType() + " " + getActivity().getString(R.string.general_export_phone_number)});
        result.add(new String[]{date});
        result.add(new String[]{getActivity().getString(R.string.general_date), getActivity().getString(R.string.item_data_usage_type), getActivity().getString(R.string.item_data_used_traffic)});
        for (int i = 0; i < dataUsageList.size(); i++) {
            result.add(new String[]{dataUsageList.get(i).getDate(), dataUsageList.get(i).getUsageType(), String.valueOf(Integer.valueOf(dataUsageList.get(i).getUsedTraffic()) / 1024)});
        }

        Export.exportExcel(getContext(), getActivity().getString(R.string.services_notrino_usage_summary), result);
    }

    /**
     * Returns a new list in reverse order and leaves the input unchanged. An empty input gives an
     * empty list.
     */
    private List reverseList(List list) {
        List<Object> reversedList = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            reversedList.add(list.get(i));
        }
        return reversedList;
    }

    /**
     * Fills a right-to-left three-column table of equal widths. Six heading cells come first,
     * followed by three cells per entry in date, type and traffic order. A DocumentException from
     * building the table or exporting is caught and shown as an info dialog.
     */
    public void exportPdf() {
        try {
            PersianDate persianDate = DateConverter.civilToPersian(new CivilDate());
            String date = persianDate.getYear() + "/" + persianDate.getMonth() + "/" + persianDate.getDayOfMonth() + " - " + new SimpleDateFormat("HH:mm").format(new Date());

            PdfPTable table = new PdfPTable(3);
            table.setWidths(new int[]{1, 1, 1});
            table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            // The three heading cells for title, phone and timestamp are created with different
            // numeric arguments than the column-header and data cells.
            table.addCell(Export.createCell(getActivity().getString(R.string.services_notrino_usage_summary), 2, 3, 1));
            table.addCell(Export.createCell(getActivity().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2, 3, 1));
            table.addCell(Export.createCell(date, 2, 3, 1));
            table.addCell(Export.createCell(getActivity().getString(R.string.general_date), 2, 1, 1));
            table.addCell(Export.createCell(getActivity().getString(R.string.item_data_usage_type), 2, 1, 1));
            table.addCell(Export.createCell(getActivity().getString(R.string.item_data_used_traffic), 2, 1, 1));
            for (int i = 0; i < dataUsageList.size(); i++) {
                table.addCell(Export.createCell(dataUsageList.get(i).getDate(), 1, 1, 1));
                table.addCell(Export.createCell(dataUsageList.get(i).getUsageType(), 1, 1, 1));
                table.addCell(Export.createCell(String.valueOf(Integer.valueOf(dataUsageList.get(i).getUsedTraffic()) / 1024), 1, 1, 1));
            }

            Export.exportPdf(getContext(), getActivity().getString(R.string.services_notrino_usage_summary), table);

        } catch (DocumentException e) {
            ResultDialog.showInfo(getContext(), Application.getAppContext().getString(R.string.billing_pdf_failed));
        }
    }

}
