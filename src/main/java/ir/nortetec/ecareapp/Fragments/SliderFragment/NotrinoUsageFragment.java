/*
 * Shows how much of the data package remains as a donut chart on a header page. onViewCreated
 * loads the chart font, shows the spinner and configures the chart while hidden. A caller then
 * passes a DataModel to showDataModel, which either draws the remaining share through showUsage
 * and buildChartData or draws one full slice with a message through showCenterText.
 * detailsEnabled, set there, gates all three tap routes to page 34.
 */
package ir.nortetec.ecareapp.Fragments.SliderFragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.DataPackageHolder;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;

import java.util.ArrayList;

public class NotrinoUsageFragment extends BaseFragment implements HeaderSlider {

    // Views bound in NotrinoUsageFragment$$ViewInjector
    PieChart donutChart;
    /**
     * Shown with the unused and total sizes by showUsage and hidden by showCenterText.
     */
    TextView restText;
    TextView totalText;
    SpinKitView progressView;

    private RetrofitCancelCallBack callBack;
    /**
     * Loaded in onViewCreated before configureChart reads it for the centre and description text.
     */
    Typeface chartTypeface;
    /**
     * Remaining share in percent, stored as 100 minus the used percent; buildChartData reads it.
     */
    private int usagePercent = 0;
    /**
     * Stays false until a DataModel with status code 0 arrives, so taps do nothing while loading
     * or after an error status.
     */
    private boolean detailsEnabled = false;

    /**
     * Slice colours in entry order: the first for the remaining slice, the second for the used
     * one.
     */
    public final int[] chartColors = new int[]{
            Color.rgb(85, 197, 208), Color.rgb(241, 114, 35)
    };

    /**
     * Single white colour for the one full slice drawn by showCenterText.
     */
    public final int[] emptyChartColors = new int[]{
            Color.rgb(255, 255, 255)
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notrino_usage, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callBack != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Application.getUserType();
        Application.getPhoneNumber();
        Application.getOperatorName();

        chartTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BMitra.ttf");

        FadingCircle progress = new FadingCircle();
        progressView.setIndeterminateDrawable(progress);
        // The spinner stays visible until showUsage or showCenterText hides it.
        progressView.setVisibility(View.VISIBLE);
        configureChart();
    }

    /**
     * Wraps the text without adding any spans.
     */
    private SpannableString toSpannable(String text) {
        SpannableString s = new SpannableString(text);

        return s;
    }

    void openDetails() {
        openDetailsPage();
    }

    void onChartTapped() {
        openDetailsPage();
    }

    /**
     * Shared by the layout click, the chart click and slice selection; logs the event and opens
     * page 34 only when details are enabled.
     */
    private void openDetailsPage() {
        if (detailsEnabled) {
            Application.logEvent("HomePage_Header_InternetPackage", null);
            DrawerMainPageFragment.showPage(34, null);
        }
    }

    /**
     * Builds two entries, remaining then used, with their integer values as labels. For
     * usagePercent 70 the entries are 70 at index 0 and 30 at index 1, labelled "70" and "30".
     */
    private void buildChartData() {
        int[] om = {this.usagePercent, 100 - this.usagePercent};
        ArrayList<Entry> yVals = new ArrayList();

        for (int xVals = 0; xVals < om.length; ++xVals) {
            yVals.add(new Entry((float) om[xVals], xVals));
        }

        ArrayList xVals1 = new ArrayList();

        for (int m = 0; m < om.length; ++m) {
            xVals1.add(String.valueOf(om[m]));
        }

        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSelectionShift(5.0F);
        ArrayList colors = new ArrayList();
        int[] palette = this.chartColors;
        int colorCount = palette.length;

        for (int index = 0; index < colorCount; ++index) {
            Integer c = Integer.valueOf(palette[index]);
            colors.add(c);
        }

        colors.add(Integer.valueOf(ColorTemplate.getHoloBlue()));
        dataSet.setColors(colors);
        PieData pieData = new PieData(xVals1, dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        // Zero text size keeps slice values from being drawn, so the percentage shows only in the
        // centre text.
        pieData.setValueTextSize(0.0F);
        pieData.setValueTextColor(Color.WHITE);
        this.donutChart.setData(pieData);
        // Passing null clears any highlight, so no slice stays shifted by the selection shift
        // after new data.
        this.donutChart.highlightValues((Highlight[]) null);
        this.donutChart.invalidate();
    }

    /**
     * Sets up the chart once, hidden until data arrives: a 90 percent hole leaves a thin ring,
     * rotation is off, and tap highlighting is on so that tapping a slice reaches the selection
     * listener.
     */
    void configureChart() {
        this.donutChart.setVisibility(View.GONE);
        this.donutChart.setExtraOffsets(5.0F, 10.0F, 5.0F, 5.0F);
        this.donutChart.setDescription("");
        this.donutChart.setDragDecelerationFrictionCoef(0.95F);
        this.donutChart.setCenterTextColor(this.getResources().getColor(R.color.white));
        this.donutChart.setDrawHoleEnabled(true);
        this.donutChart.setHoleColor(getResources().getColor(R.color.transparent));
        this.donutChart.setTransparentCircleColor(-1);
        this.donutChart.setTransparentCircleAlpha(110);
        this.donutChart.setHoleRadius(90.0F);
        this.donutChart.setTransparentCircleRadius(61.0F);
        this.donutChart.setDrawCenterText(true);
        this.donutChart.setRotationAngle(0.0F);
        this.donutChart.setRotationEnabled(false);
        this.donutChart.setHighlightPerTapEnabled(true);
        this.donutChart.setCenterTextTypeface(this.chartTypeface);
        this.donutChart.setDescriptionTypeface(this.chartTypeface);
        Legend legend = this.donutChart.getLegend();
        legend.setEnabled(false);

        if (Application.getUserType() != null) {
            Application.getUserType().equals("");
        }

        // Any selected slice opens the details page; clearing the selection does nothing.
        this.donutChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
                openDetailsPage();
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Ignored when the fragment is detached; the work is posted to the UI thread so callers on
     * other threads can use it.
     */
    public void showUsage(DataPackageHolder dataPackage) {
        if (isAdded()) {
            getActivity().runOnUiThread(() -> {
                // Converts used to remaining before buildChartData reads it; for example 30 used
                // gives usagePercent 70, which also fills the centre string format.
                usagePercent = 100 - dataPackage.getTotalUsagePercent();
                String centerString = getActivity().getString(R.string.center_chart_string, usagePercent);
                donutChart.setCenterText(centerString);
                donutChart.setCenterTextSize(18);
                buildChartData();
                donutChart.setVisibility(View.VISIBLE);
                donutChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
                progressView.setVisibility(View.GONE);
                restText.setVisibility(View.VISIBLE);
                totalText.setVisibility(View.VISIBLE);
                // Each label is a fixed prefix followed by the size text supplied by the data
                // package.
                restText.setText(String.format("مانده: %s", dataPackage.getTotalUnusedSizeText()));
                totalText.setText(String.format("حجم کل: %s", dataPackage.getTotalSizeText()));
            });
        }
    }

    @Override
    public void showDataModel(DataModel dataModel) {
        // Status code 0 means usable package data; any other code shows the package description
        // instead and turns tapping off.
        if (dataModel.getDataPackage().getStatusCode() == 0) {
            detailsEnabled = true;
            showUsage(dataModel.getDataPackage());

        } else {
            detailsEnabled = false;
            showCenterText(dataModel.getDataPackage().getDescription());
        }
    }

    /**
     * Unlike showUsage, runs directly without an isAdded check or a UI thread post, so it must be
     * called on the UI thread while the views are bound.
     */
    @Override
    public void showCenterText(String centerText) {
        donutChart.setCenterText(toSpannable(centerText));
        donutChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        donutChart.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);
        restText.setVisibility(View.GONE);

        // One entry of 100 fills the whole ring in white as a backdrop for the message.
        int[] om = {100};
        ArrayList<Entry> yVals = new ArrayList();

        for (int xVals = 0; xVals < om.length; ++xVals) {
            yVals.add(new Entry((float) om[xVals], xVals));
        }

        ArrayList xVals1 = new ArrayList();

        for (int m = 0; m < om.length; ++m) {
            xVals1.add(String.valueOf(om[m]));
        }

        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(3.0f);
        dataSet.setSelectionShift(5.0F);
        ArrayList colors = new ArrayList();
        int[] palette = this.emptyChartColors;
        int colorCount = palette.length;

        for (int index = 0; index < colorCount; ++index) {
            Integer c = Integer.valueOf(palette[index]);
            colors.add(c);
        }

        colors.add(Integer.valueOf(ColorTemplate.getHoloBlue()));
        dataSet.setColors(colors);
        PieData pieData = new PieData(xVals1, dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(0.0F);
        pieData.setValueTextColor(Color.WHITE);
        this.donutChart.setData(pieData);
        this.donutChart.highlightValues((Highlight[]) null);
        this.donutChart.invalidate();
    }
}
