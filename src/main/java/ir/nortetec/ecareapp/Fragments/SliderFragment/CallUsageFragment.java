/*
 * Shows the remaining voice-package allowance as a donut chart with remaining and total labels, or
 * shows a plain message instead. onViewCreated loads the font, shows the spinner and configures
 * the chart while it is still hidden. showDataModel, the HeaderSlider callback, then picks
 * showUsage or showCenterText from the package status code. Both paths hide the spinner and reveal
 * the chart. Taps on the chart, on a selected slice or on the surrounding layout all go through
 * openInternetPackage, which navigates only after a status-0 model has set isInternetPackage.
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
import ir.nortetec.ecareapp.Models_Array.VoicePackageHolder;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;

import java.util.ArrayList;

public class CallUsageFragment extends BaseFragment implements HeaderSlider {
    TextView restText;
    TextView totalText;
    PieChart pieChart;
    SpinKitView progressView;

    /**
     * Remaining share of the package, in 0 to 100 when the reported usage percent is in that
     * range; setupChartData draws it beside 100 - percent.
     */
    private int percent = 0;
    /**
     * True only after showDataModel receives status code 0; it gates the navigation of every tap
     * handler.
     */
    private boolean isInternetPackage = false;
    private RetrofitCancelCallBack cancelCallBack;
    Typeface typeface;
    /**
     * Colors for the remaining and used slices, in that order; emptyColors paints the single full
     * slice of the message view.
     */
    public final int[] primaryColors = {Color.rgb(85, 197, 208), Color.rgb(241, 114, 35)};
    public final int[] emptyColors = {Color.rgb(255, 255, 255)};

    private SpannableString createCenterText(String text) {
        SpannableString string = new SpannableString(text);
        return string;
    }

    void onUsageClick() {
        openInternetPackage();
    }

    /**
     * Does nothing until usage has been shown, so taps on the message-only chart are ignored.
     */
    private void openInternetPackage() {
        if (isInternetPackage) {
            Application.logEvent("HomePage_Header_InternetPackage", null);
            DrawerMainPageFragment.showPage(63, (Bundle) null);
        }
    }

    void onDonutClick() {
        openInternetPackage();
    }

    /**
     * Builds a two-slice dataset from percent: with percent 70 the values are {70, 30}, labelled
     * "70" and "30". Slices take colors by index, so the first two colors are used and the third
     * color, holo blue, is left over. A value text size of 0 hides the numbers on the slices.
     */
    private void setupChartData() {
        int[] values = {percent, 100 - percent};
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        for (int i = 0; i < values.length; i++)
            yVals1.add(new Entry(values[i], i));

        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < values.length; i++)
            xVals.add(String.valueOf(values[i]));

        // create a dataset and give it a type
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSelectionShift(5f);

        // add colors to dataset
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : primaryColors) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        // instantiate pie data object
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);

        // Clearing highlights and invalidating redraws the new data without a stale selected
        // slice.
        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    /**
     * Configures the chart once: hidden until data arrives, a large transparent hole for the
     * center text, no rotation by touch and no legend. Tapping a slice selects it, and the
     * listener routes that selection to openInternetPackage.
     */
    void setupChart() {
        pieChart.setVisibility(View.GONE);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDescription("");

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextColor(getResources().getColor(R.color.white));
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(getResources().getColor(R.color.transparent));
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // A hole radius of 90 percent of the chart radius leaves a thin ring around the center
        // text.
        pieChart.setHoleRadius(90f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setCenterTextTypeface(typeface);
        pieChart.setDescriptionTypeface(typeface);
        // set a chart value selected listener
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                openInternetPackage();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        Legend l = pieChart.getLegend();
        l.setEnabled(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_usage, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (cancelCallBack != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Application.getUserType();
        Application.getPhoneNumber();
        Application.getOperatorName();
        // Loaded before setupChart, which applies this typeface to the center and description
        // text.
        typeface = Typeface.createFromAsset(
                getActivity().getAssets(), "fonts/BMitra.ttf");
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        progressView.setVisibility(View.VISIBLE);
        setupChart();
    }


    @Override
    public void showDataModel(final DataModel dataModel) {
        // Status code 0 shows usage; any other code shows the package's description instead and
        // turns off tap navigation.
        if (dataModel.getVoicePackage().getStatusCode() == 0) {
            isInternetPackage = true;
            showUsage(dataModel.getVoicePackage());
        } else {
            isInternetPackage = false;
            showCenterText(dataModel.getVoicePackage().getDescription());
        }
    }

    /**
     * Skipped when the fragment is not added, since the body needs getActivity. The work is posted
     * to the UI thread because it changes views. Inside, percent becomes the remaining share: a
     * usage percent of 30 gives 70, which fills the center string and the chart.
     */
    public void showUsage(final VoicePackageHolder voicePackageHolder) {
        if (isAdded()) {
            this.getActivity().runOnUiThread(() -> {
                percent = 100 - voicePackageHolder.getTotalUsagePercent();
                String centerText = CallUsageFragment.this.getActivity().getString(
                        R.string.center_chart_string, percent);
                pieChart.setCenterText(centerText);
                pieChart.setCenterTextSize(18);
                setupChartData();
                pieChart.setVisibility(View.VISIBLE);
                pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
                progressView.setVisibility(View.GONE);
                restText.setVisibility(View.VISIBLE);
                totalText.setVisibility(View.VISIBLE);
                // Each label is a fixed prefix followed by the size text from the holder.
                restText.setText(String.format("\u0645\u0627\u0646\u062f\u0647: %s", voicePackageHolder.getTotalUnusedSizeText()));
                totalText.setText(String.format("\u0645\u0642\u062f\u0627\u0631 \u06a9\u0644: %s", voicePackageHolder.getTotalSizeText()));
            });
        }
    }

    @Override
    public void showCenterText(final String hintText) {
        SpannableString centerText = createCenterText(hintText);
        pieChart.setCenterText(centerText);
        pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        pieChart.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        totalText.setVisibility(View.GONE);
        restText.setVisibility(View.GONE);
        int[] values = {100};
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        for (int i = 0; i < values.length; i++)
            yVals1.add(new Entry(values[i], i));

        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < values.length; i++)
            xVals.add(String.valueOf(values[i]));

        // create a dataset and give it a type
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add colors to dataset
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : emptyColors) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        // instantiate pie data object
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }
}
