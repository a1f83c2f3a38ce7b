/*
 * Shows the SMS package either as a donut chart with remaining and total texts, or as a single
 * full ring with a message when no package is available. onCreateView binds the views, and
 * onViewCreated loads the typeface, shows the spinner and configures the chart while it is hidden.
 * showDataModel later chooses between showPackageUsage and showCenterText, and each of these hides
 * the spinner and reveals the chart. hasInternetPackage, set by showDataModel, decides whether
 * taps on the chart, a slice or the layout open page 64 through openInternetPackage.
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
import ir.nortetec.ecareapp.Models_Array.SmsPackageHolder;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;

import java.util.ArrayList;
import java.util.List;

public class SmsUsageFragment extends BaseFragment implements HeaderSlider {
	
	PieChart chart;

	TextView restText;
	TextView totalText;
	SpinKitView progress;
	Typeface typeface;

	/**
	 * Holds the share of the first slice and is read by updateChart. It is expected in 0..100 so
	 * that the second slice, 100 minus it, stays non-negative.
	 */
	private int usedPercent = 0;

	private boolean hasInternetPackage = false;
	
	public final int[] chartColors = new int[] {
			Color.rgb(85, 197, 208),
			Color.rgb(241, 114, 35)
	};

	public final int[] emptyChartColors = new int[] {
			Color.rgb(255, 255, 255)
	};

	private RetrofitCancelCallBack request;
	
	private SpannableString toSpannable (String string) {
		return new SpannableString(string);
	}
	
	/**
	 * Does nothing until showDataModel has seen status code 0, so taps on a chart that shows an
	 * error or is still loading are ignored.
	 */
	private void openInternetPackage () {
		if(hasInternetPackage) {
			Application.logEvent("HomePage_Header_InternetPackage", null);
			DrawerMainPageFragment.showPage(64, (Bundle) null);
		}
	}

	void onOpenClick() {
		openInternetPackage();
	}

	void onChartClick() {
		openInternetPackage();
	}

	private void updateChart() {
		// Example: usedPercent 70 gives slices of 70 and 30, each labeled with its own number.
		int[] chartNumbers = new int[] {
				this.usedPercent,
				100 - this.usedPercent
		};

		List<Entry> entries = new ArrayList<>();


		for (int i = 0; i < 2; i++) {
			entries.add(new Entry(chartNumbers[i], i));
		}

		List<String> labels = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			labels.add(String.valueOf(chartNumbers[i]));
		}

		PieDataSet set = new PieDataSet(entries, "");

		set.setSelectionShift(5f);

		ArrayList<Integer> colors = new ArrayList<>();
		for (int c : this.chartColors)
			colors.add(c);
		// With only two entries the appended holo blue color is never reached, because slices take
		// colors by index and the first two chartColors cover both.
		colors.add(ColorTemplate.getHoloBlue());

		set.setColors(colors);

		PieData data = new PieData(labels, set);
		data.setValueFormatter(new PercentFormatter());
		// Text size 0 keeps percent values off the thin ring, and the center text carries the
		// figure instead.
		data.setValueTextSize(0f);
		data.setValueTextColor(Color.WHITE);

		chart.setData(data);

		// undo all highlights
		chart.highlightValues(null);
		chart.invalidate();
	}

	public void showPackageUsage (SmsPackageHolder packageHolder) {
		// Skipped when the fragment is detached, since getActivity would then have no host to run
		// on.
		if (isAdded()) {
			// Posted to the UI thread because views may only change on the main thread and the
			// caller may deliver the model from elsewhere.
			getActivity().runOnUiThread(() -> {
				// The stored share is the remaining percent. A total usage percent of 30 gives 70
				// here, which matches the percent shown in the center text.
				this.usedPercent = 100 - packageHolder.getTotalUsagePercent();

				String centerText = getActivity().getString(R.string.center_chart_string, 100 - packageHolder.getTotalUsagePercent());
				chart.setCenterText(centerText);
				chart.setCenterTextSize(18);

				updateChart();

				chart.setVisibility(View.VISIBLE);
				chart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
				progress.setVisibility(View.GONE);
				restText.setVisibility(View.VISIBLE);
				totalText.setVisibility(View.VISIBLE);
				restText.setText(String.format("مانده: %s", packageHolder.getTotalUnusedSizeText()));
				totalText.setText(String.format("تعداد کل: %s", packageHolder.getTotalSizeText()));
			});
		}
	}
	
	@Override
	public void showDataModel(DataModel dataModel) {
		// Status code 0 is the only one that shows usage. Any other code shows the package
		// description as center text and turns off the tap action.
		if (dataModel.getSmsPackage().getStatusCode() == 0) {
			hasInternetPackage = true;
			showPackageUsage(dataModel.getSmsPackage());
		} else {
			hasInternetPackage = false;
			showCenterText(dataModel.getSmsPackage().getDescription());
		}
	}

	@Override
	public void showCenterText(String text) {
		// Touches views directly with no thread hop, so it must be called on the main thread.
		chart.setCenterText(toSpannable(text));
		chart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
		chart.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		totalText.setVisibility(View.GONE);
		restText.setVisibility(View.GONE);

		// A single entry of 100 draws a full ring in the first empty-chart color, white, as a
		// backdrop for the message.
		int[] chartNumbers = new int[] {
				100
		};

		List<Entry> entries = new ArrayList<>();

		for (int i = 0; i < chartNumbers.length; i++) {
			entries.add(new Entry(chartNumbers[i], i));
		}

		List<String> labels = new ArrayList<>();
		for (int i = 0; i < chartNumbers.length; i++) {
			labels.add(String.valueOf(chartNumbers[i]));
		}

		PieDataSet set = new PieDataSet(entries, "");

		set.setSliceSpace(3f);
		set.setSelectionShift(5f);

		ArrayList<Integer> colors = new ArrayList<>();
		for (int c : this.emptyChartColors)
			colors.add(c);
		colors.add(ColorTemplate.getHoloBlue());

		set.setColors(colors);

		PieData data = new PieData(labels, set);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(0f);
		data.setValueTextColor(Color.WHITE);

		chart.setData(data);

		// undo all highlights
		chart.highlightValues(null);
		chart.invalidate();

	}

	void setupChart () {
		// Hidden until showPackageUsage or showCenterText reveals it, while the spinner shows
		// loading.
		chart.setVisibility(View.GONE);
		chart.setExtraOffsets(5f, 10f, 5f, 5f);

		chart.setDescription("");
		
		chart.setDragDecelerationFrictionCoef(0.95f);

		chart.setCenterTextColor(this.getResources().getColor(R.color.white));

		chart.setDrawHoleEnabled(true);
		chart.setHoleColor(this.getResources().getColor(R.color.transparent));
		
		chart.setTransparentCircleColor(Color.WHITE);
		chart.setTransparentCircleAlpha(110);
		
		// A hole radius of 90 percent leaves only a thin ring around the center text.
		chart.setHoleRadius(90f);
		chart.setTransparentCircleRadius(61f);
		
		chart.setDrawCenterText(true);
		
		chart.setRotationAngle(0);
		chart.setRotationEnabled(false);
		
		chart.setHighlightPerTapEnabled(true);

		// Needs typeface to be loaded first, which is why onViewCreated sets it before calling
		// setupChart.
		chart.setCenterTextTypeface(typeface);
		chart.setDescriptionTypeface(typeface);

		chart.getLegend().setEnabled(false);

		// Selecting a slice leads to the same openInternetPackage path as the chart and layout
		// clicks.
		chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
				openInternetPackage();
			}

			@Override
			public void onNothingSelected() {

			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sms_usage, container, false);
        // Binds the chart, texts and spinner; every later method assumes these fields are set.
        ButterKnife.inject(this, view);
		return view;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(request != null){
			progress.setVisibility(View.GONE);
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

		// Loaded before setupChart because the chart uses it for its center and description text.
		typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BMitra.ttf");
		FadingCircle cube = new FadingCircle();
		progress.setIndeterminateDrawable(cube);
		progress.setVisibility(View.VISIBLE);
		setupChart();
			
	}	

}
