/*
 * Shows the user's data packages, either as a list or as a one-slice ring chart with a server
 * message in its centre. onCreateView binds views, configures the header and spinner, starts
 * fetchPackages and configures the chart. fetchPackages serves a cached package list while the
 * cache is fresh; otherwise it calls the getAllPackages service. The result is routed by return
 * code to showUsage, showChart, logout or a dialog. The callback field and reloadOnResume let
 * onPause cancel an in-flight request and onResume repeat it.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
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

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.Adapter.ListView.DataPackageUsageAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.DataPackageResponse;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.util.ArrayList;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceGetDataPackageUsageFragment extends BaseFragment {
    RecyclerView recyclerView;
    SpinKitView progressBar;
    protected RelativeLayout headerLayout;
    NestedScrollView scrollView;
    protected TextView headerText;
    TextView smsPackageName;
    TextView smsPackageRemain;
    TextView smsPackageTotal;
    PieChart pieChart;
    View chartContainer;
    Typeface typeface;

    /**
     * Holds colours as packed ARGB ints from Color.rgb; colorsNothing is the single white used for
     * the message chart's slice.
     */
    private final static int colors[] = {Color.rgb(85, 197, 208), Color.rgb(241, 114, 35)};
    public  final static int colorsNothing[] = { Color.rgb(255, 255, 255) };

    /**
     * Kept so onPause can cancel the request; it stays null until the first network fetch, because
     * cached reads create no callback.
     */
    private RetrofitCancelCallBack callBack;
    /**
     * Set in onPause only when the spinner was showing, meaning a request was cut off; onResume
     * clears it and fetches again.
     */
    private boolean reloadOnResume;

    public ServiceGetDataPackageUsageFragment() {
    }

    /**
     * Passing null for showHeader throws a NullPointerException, because putBoolean unboxes it to
     * a primitive.
     */
    public static ServiceGetDataPackageUsageFragment newInstance(Boolean showHeader) {
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);
        ServiceGetDataPackageUsageFragment fragment = new ServiceGetDataPackageUsageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A package status code of 0 means the full package list goes to the adapter; any other code
     * puts the package description in the chart instead. Both paths end by sliding the scroll view
     * in.
     */
    private void showUsage(DecryptionResultModel data) {
        DataModel getAllPackageData = data.getData();
        if (getAllPackageData.getDataPackage().getStatusCode() == 0) {
            List<DataPackageResponse> dataPackageResponseList = StreamSupport.stream(getAllPackageData.getDataPackage().getDataPackages())
                    .filter(DataPackageResponse::getInUsed)
                    .collect(java9.util.stream.Collectors.toList());
            List<DataPackageResponse> returnList = StreamSupport.stream(getAllPackageData.getDataPackage().getDataPackages()).collect(java9.util.stream.Collectors.toList());
            showPackageList(returnList);
        } else {
            String percentageReportText = getAllPackageData.getDataPackage().getDescription();
            showChart(percentageReportText, pieChart);
        }
        animateScrollView();
    }

    /**
     * Each call builds a new adapter and layout manager, so repeated loads replace the list rather
     * than append to it.
     */
    private void showPackageList(List<DataPackageResponse> data) {
        DataPackageUsageAdapter adapter = new DataPackageUsageAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Draws one entry of value 100, so the ring is a single full slice. It takes the first colour,
     * white, from a list of white then holo blue. Value text size 0 hides the slice label, so the
     * centre text is the only readable content.
     */
    private void drawChart(PieChart pieChart, String text) {
        int[] usageDetailsPercentageArr = new int[]{100};

        ArrayList<Entry> usageDetailsPercantageArray = new ArrayList<>();
        usageDetailsPercantageArray.add(new Entry(usageDetailsPercentageArr[0], 0));

        ArrayList<String> usagePercentageStringArray = new ArrayList<>();
        for (int i = 0; i < usageDetailsPercentageArr.length; i++) {
            usagePercentageStringArray.add(String.valueOf(usageDetailsPercentageArr[i]));
        }

        PieDataSet dataSet = new PieDataSet(usageDetailsPercantageArray, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colorsArray = new ArrayList<>();
        for (int c : colorsNothing) colorsArray.add(c);
        colorsArray.add(ColorTemplate.getHoloBlue());

        pieChart.setCenterText(createCenterText(text));
        pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        pieChart.setVisibility(View.VISIBLE);

        dataSet.setColors(colorsArray);

        PieData data = new PieData(usagePercentageStringArray, dataSet);

        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);
        pieChart.highlightValues((Highlight[]) null);
        pieChart.invalidate();
    }

    private SpannableString createCenterText(String text) {
        SpannableString s = new SpannableString(text);
        return s;
    }


    /**
     * The scroll view starts GONE in onCreateView; it becomes visible here while the slide-up
     * animation runs over 350 ms.
     */
    private void animateScrollView(){
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(scrollView);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the three SMS package text views and shows the chart container. The draw is posted to
     * that container so it runs on a later pass of the UI queue. On the first load this is after
     * setupChart has set the chart to GONE; drawChart then sets it VISIBLE again.
     */
    public void showChart(String text, PieChart piechart) {
        chartContainer.setVisibility(View.VISIBLE);
        smsPackageName.setVisibility(View.GONE);
        smsPackageTotal.setVisibility(View.GONE);
        smsPackageRemain.setVisibility(View.GONE);
        chartContainer.post(() -> drawChart(piechart, text));
    }

    /**
     * The cache key is built without the type, number or SIM arguments. A fresh cache entry
     * therefore answers every call without touching the network or the spinner.
     */
    public void fetchPackages(String type, String userNumber, String simId) {

        String cacheKey = Cache.buildCacheKey("/getAllPackages", "");
        boolean isCacheExpired = Cache.shouldRefresh(cacheKey);

        if (isCacheExpired) {
            progressBar.setVisibility(View.VISIBLE);

            // A new callback replaces the old one each fetch, so onPause only ever cancels the
            // latest request.
            callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel data, Response response) {
                    progressBar.setVisibility(View.GONE);
                    switch (data.getReturnCode()) {
                        // Only a successful result is written to the cache, so a failed result
                        // leaves the cache unchanged and the next fetch goes to the network again.
                        case "0":
                            Cache.storeDecryptionResponse(cacheKey, data);
                            showUsage(data);
                            break;
                        // The return code -1005 shows the server's message in the chart rather
                        // than the list; animateScrollView makes the scroll view visible first.
                        case "-1005":
                            animateScrollView();
                            showChart(data.getMessage(), pieChart);
                            break;
                        // Both -614 and -641 end the session through logoutAndRedirect, passing on
                        // the server message.
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(data.getMessage());
                            break;

                        default:
                            ResultDialog.showInfo(getActivity(), data.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    // Every failure hides the spinner first, so a failed call leaves no spinner
                    // running.
                    progressBar.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getServiceApi().getAllPackages(type, userNumber, simId, callBack);
        } else {
            // The cached branch shows the list straight away; it skips showUsage, so the
            // status-code check and the scroll animation are not applied here.
            List<DataPackageResponse> dataPackageList = Cache.getDecryptionResponse(cacheKey);
            showPackageList(dataPackageList);
        }
    }

    void reloadData() {
        showMessage(R.string.services_notrino_data_package_usage, "a3");
    }

    /**
     * Sets the chart up hidden, with a 90% hole that leaves a thin ring, rotation off and the
     * legend off. Its text uses the font loaded in onCreateView, so it must run after typeface is
     * set.
     */
    void setupChart() {
        pieChart.setVisibility(View.GONE);
        pieChart.setExtraOffsets(5f, 10f, 5f, 5f);
        pieChart.setDescription("");
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextColor(getResources().getColor(R.color.white));
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(getResources().getColor(R.color.transparent));
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(90f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setCenterTextTypeface(typeface);
        pieChart.setDescriptionTypeface(typeface);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_get_data_package_usage, container, false);
        // Left-to-right layout is forced whatever the device locale, so the chart and list keep
        // one orientation.
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        ButterKnife.inject(this, view);
        scrollView.setVisibility(View.GONE);
        // getArguments() is only set through newInstance; a fragment built another way has no
        // arguments and fails here.
        boolean showHeader = getArguments().getBoolean("showHeader");
        if (showHeader) {
            headerText.setText(R.string.services_notrino_data_package_usage);
            // A tap on the header calls DrawerMainPageFragment.showPage with index 2 and a null
            // bundle.
            headerLayout.setOnClickListener(view1 -> DrawerMainPageFragment.showPage(2, (Bundle) null));
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        FadingCircle fadingCircle = new FadingCircle();
        progressBar.setIndeterminateDrawable(fadingCircle);
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BMitra.ttf");
        Application.setRbtSelection("Service_2_getDataUsageInfo");

        // The fetch starts before setupChart, which is safe because the chart is drawn either
        // after a network reply or through a posted task.
        fetchPackages(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        setupChart();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callBack != null) {
            callBack.setCancelled(true);
            // The spinner showing means a network request had not answered yet; that state is
            // saved before the spinner is hidden.
            reloadOnResume = progressBar.getVisibility() == View.VISIBLE;
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        AdTrace.trackEvent(EnumAdtraceEventItem.notrino_usage.getEvent());
        // The request is repeated only when onPause cancelled it; it goes to the network again
        // unless the cache has since been filled.
        if (reloadOnResume) {
            reloadOnResume = false;
            fetchPackages(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        }
    }


}
