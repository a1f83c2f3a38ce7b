/*
 * Pages through usage reports, one page per package, each with a title, the initial and remaining
 * amounts and a donut chart of usage. instantiateItem inflates a page, fills its text from the
 * package at that position, draws the chart through setupChart and adds the page to the container.
 * It returns the view itself as the page key, and isViewFromObject and destroyItem both rely on
 * that key being the view. The context and package list are shared by all pages.
 */
package ir.nortetec.ecareapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;

import ir.nortetec.ecareapp.Models_Array.OfferUsageInfoList;
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;
import java.util.List;

public class MixedPackageReportPagerAdapter extends PagerAdapter {

    private Context context;
    private List<OfferUsageInfoList> packages;

    public MixedPackageReportPagerAdapter(Context context, List<OfferUsageInfoList> packages) {
        this.context = context;
        this.packages = packages;
    }

    /**
     * Draws a two-slice donut from a percentage string, which must parse as a float or parseFloat
     * throws. For "30", slice 0 is 100 - 30 = 70, the unused part, and slice 1 is 30, the used
     * part, and their x labels become "70.0" and "30.0".
     */
    private void setupChart(PieChart chart, String percentage) {
        int[] graphColor = new int[]{
                Color.rgb(85, 197, 208),
                Color.rgb(241, 114, 35),
        };
        int[] doughnutColor = new int[]{
                Color.rgb(255, 255, 255),
        };
        float[] yData = new float[2];
        yData[0] = 100 - Float.parseFloat(percentage);
        yData[1] = Float.parseFloat(percentage);
        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            yVals1.add(new Entry((yData[i]), i));
        }
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            xVals.add(String.valueOf(yData[i]));
        }

        //set graph configuration
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BMitra.ttf");
        // A hole radius of 90 leaves only a thin ring, and the transparent hole lets the page
        // background show through. Rotation is off, so the ring stays fixed with slice 0 starting
        // at angle 0.
        chart.setExtraOffsets(5f, 10f, 5f, 5f);
        chart.setDescription("");
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setCenterTextColor(context.getResources().getColor(R.color.white));
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(context.getResources().getColor(R.color.transparent));
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(90f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setCenterTextTypeface(tf);
        chart.setDescriptionTypeface(tf);
        chart.getLegend().setEnabled(false);

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSelectionShift(5f);
        // Colors are assigned to slices by index, so slice 0 (unused) gets the first graph color
        // and slice 1 (used) gets the second.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : graphColor) colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        // A value text size of 0 keeps the slice values from showing; the percentage appears as
        // center text, which instantiateItem sets.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        chart.setCenterTextSize(18);
        chart.setCenterTextColor(context.getResources().getColor(R.color.white));

        // Clears any highlighted slice before the chart is redrawn with its new data.
        chart.highlightValues((Highlight[]) null);
        chart.invalidate();
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent; the page is attached to the container further down.
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_mixed_package_header, null);


        PieChart donutProgressView = view.findViewById(R.id.donut_progress_mixed_package);
        TextView headerTitle = view.findViewById(R.id.txt_mixed_package_header_title);
        TextView initialMount = view.findViewById(R.id.txt_mixed_package_header_initial_mount);
        TextView remain = view.findViewById(R.id.txt_mixed_package_header_remain);

        //set data
        initialMount.setText(String.valueOf(packages.get(position).getInitialAmountText()));
        remain.setText(String.valueOf(packages.get(position).getUnusedAmountText()));
        headerTitle.setText(String.valueOf(packages.get(position).getTypeText()));
        // The chart is built from the numeric usage percent, while the center text uses the
        // separate text form of the percentage.
        setupChart(donutProgressView,String.valueOf(packages.get(position).getUsagePercent()));
        donutProgressView.setCenterText(String.valueOf(packages.get( position ).getUsagePercentText()));

        container.addView(view);
        // Only the page at position 1 gets full alpha and its header layout made visible here;
        // other pages keep what the layout gives them.
        if (position == 1) {
            view.setAlpha(1);
            view.findViewById(R.id.lay_mixed_package_header).setVisibility(View.VISIBLE);
        }
        // The view itself is the key object, which isViewFromObject compares by identity and
        // destroyItem removes from the container.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
