/*
 * Shows the subscriber's voice package usage as a list of packages or as a one-slice ring chart
 * with a message. onCreateView binds the views, reads the user identifiers, styles the chart and
 * calls loadUsage. loadUsage either shows a cached response or requests all packages over
 * Retrofit, and the callback routes the return code to the list, the chart, a logout or an info
 * dialog. displayUsage chooses between the list and the chart by the voice package status code,
 * then slides the content in. The fields retrofitCallBack and reloadOnResume tie loadUsage,
 * onPause and onResume together: a request still pending at pause is cancelled and issued again on
 * the next resume.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.ListView.CallPackagesUsageAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
import ir.nortetec.ecareapp.Models_Array.VoicePackageHolder;
import ir.nortetec.ecareapp.Models_Array.VoicePackageResponse;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import java.util.ArrayList;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceReportCallUsageFragment extends BaseFragment implements IPrePaidPage {

    /**
     * Slice colors for populateChart, which appends holo blue after these; with its single entry
     * only this white is used for the one slice.
     */
    public final int[] chartColors = {Color.rgb(255, 255, 255)};
    //IMPORT REOURCES
    SpinKitView loadingView;
    NestedScrollView scrollView;
    LinearLayout contentLayout;
    LinearLayout itemCallLayout;
    protected TextView subMenuHeaderText;
    protected RelativeLayout subMenuHeaderLayout;
    PieChart usageChart;
    TextView packageNameText;
    TextView packageTotalText;
    TextView packageRemainText;
    TextView lastUpdateText;
    TextView mountText;
    TextView priceText;
    TextView startDateText;
    TextView entireRemainText;
    RecyclerView packagesRecycler;
    View topLayout;

    /**
     * Non-null only from the start of a request in loadUsage until its result, its failure or a
     * cancel in onPause.
     */
    private RetrofitCancelCallBack retrofitCallBack;
    /**
     * Set only when onPause cancels a pending request; onResume clears it and loads again once.
     */
    private boolean reloadOnResume;
    /**
     * Read from Application in onCreateView and passed unchanged to every loadUsage call,
     * including the reload in onResume.
     */
    private String primaryId;
    private String secondaryId;
    private String tertiaryId;
    /**
     * Loaded in onCreateView before setupChart, which applies it to the chart's center and
     * description text.
     */
    Typeface typeface;

    public ServiceReportCallUsageFragment() {
        // Not used
        int[] defaultColors = {Color.rgb(85, 197, 208), Color.rgb(241, 114, 35)};
    }

    /**
     * onCreateView reads "showHeader" from getArguments(), so the fragment needs the Bundle that
     * this method sets.
     */
    public static ServiceReportCallUsageFragment newInstance(Boolean showHeaderFlag) {
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeaderFlag);
        ServiceReportCallUsageFragment fragment = new ServiceReportCallUsageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A voice package status of 0 fills the recycler with the packages; any other status shows the
     * package description in the chart center. The content slides in on both paths.
     */
    private void displayUsage(DecryptionResultModel model) {
        DataModel data = model.getData();
        int callAllUsageResponseStatusCode = data.getVoicePackage().getStatusCode();
        VoicePackageHolder voicePackageHolder = data.getVoicePackage();
        if (callAllUsageResponseStatusCode == 0) {
            List<VoicePackageResponse> voicePackageResponsesList = StreamSupport.stream(voicePackageHolder.getVoicePackages())
                    .collect(Collectors.toList());
            setupPackageList(voicePackageResponsesList);

        } else {
            showUsageChart(voicePackageHolder.getDescription(), usageChart);
        }
        animateContent();
    }

    /**
     * Each call builds a new adapter and layout manager, so a response replaces the whole list.
     * The cast assumes the recycler's item animator is a SimpleItemAnimator; turning off change
     * animations stops rebound rows from cross-fading.
     */
    private void setupPackageList(List<VoicePackageResponse> list) {
        CallPackagesUsageAdapter callPackagesUsageAdapter = new CallPackagesUsageAdapter(list);
        packagesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        packagesRecycler.setAdapter(callPackagesUsageAdapter);
        ((SimpleItemAnimator) packagesRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Draws a full ring: data {100} gives one Entry(100, 0) with x label "100", so one slice
     * covers the circle and centerText carries the message.
     */
    private void populateChart(PieChart chart, String centerText) {
        int[] data = {100};
        String[] mParties = {String.valueOf(data[0])};

        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < data.length; i++)
            yVals1.add(new Entry(data[i], i));

        ArrayList<String> xVals = new ArrayList<>();

        for (int i = 0; i < mParties.length; i++)
            xVals.add(mParties[i % mParties.length]);

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : chartColors)
            colors.add(c);
        // Colors become [white, holo blue], and the single slice takes index 0.
        colors.add(ColorTemplate.getHoloBlue());
        chart.setCenterText(buildCenterText(centerText));
        chart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        chart.setVisibility(View.VISIBLE);

        dataSet.setColors(colors);

        PieData data1 = new PieData(xVals, dataSet);
        data1.setValueFormatter(new PercentFormatter());
        // A value text size of 0 hides the percent label on the slice, leaving only the center
        // text visible.
        data1.setValueTextSize(0f);
        data1.setValueTextColor(Color.WHITE);
        chart.setData(data1);
        // Clears any slice highlight left from a tap before the new data is redrawn.
        chart.highlightValues(null);
        chart.invalidate();
    }

    private SpannableString buildCenterText(String centerText) {
        return new SpannableString(centerText);

    }

    /**
     * Slides the scroll view up over 350 ms; both the list path and the chart path call it after
     * their content is set.
     */
    private void animateContent() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(scrollView);
    }


    /**
     * Hides the package name, total and remain texts, the call item layout and the spinner, and
     * shows topLayout. populateChart is posted to topLayout, so it runs on the UI thread after the
     * current work has finished and these visibility changes are in place.
     */
    public void showUsageChart(String description, PieChart chart) {
        topLayout.setVisibility(View.VISIBLE);
        packageNameText.setVisibility(View.GONE);
        packageTotalText.setVisibility(View.GONE);
        packageRemainText.setVisibility(View.GONE);
        itemCallLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        topLayout.post(() -> populateChart(chart, description));
    }

    /**
     * When the cache reports that no refresh is needed, the stored response is displayed and no
     * request is made.
     */
    public void loadUsage(String primaryId, String secondaryId, String tertiaryId) {
        final String cacheKey = Cache.buildCacheKey("/getAllPackages", "");
        if (Cache.shouldRefresh(cacheKey)) {
            loadingView.setVisibility(View.VISIBLE);
            // Stored in the field before the request starts, so onPause can cancel it while it is
            // pending.
            retrofitCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel model, Response response) {
                    // Clearing the field first marks that no request is pending, so a later
                    // onPause neither cancels nor schedules a reload.
                    retrofitCallBack = null;
                    loadingView.setVisibility(View.GONE);
                    // Only "0" stores the response in the cache and reaches displayUsage. "-614"
                    // and "-641" log out with the server message, "-1005" shows that message in
                    // the chart, and any other code shows it in a dialog.
                    switch (model.getReturnCode()) {
                        case "0":
                            Cache.storeDecryptionResponse(cacheKey, model);
                            contentLayout.setVisibility(View.VISIBLE);
                            displayUsage(model);
                            break;
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(model.getMessage());
                            break;
                        case "-1005":
                            contentLayout.setVisibility(View.VISIBLE);
                            showUsageChart(model.getMessage(), usageChart);
                            // This path skips displayUsage, so it runs the slide-in animation
                            // itself.
                            animateContent();
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), model.getMessage());
                            break;
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    retrofitCallBack = null;
                    loadingView.setVisibility(View.GONE);
                    // Failures are only hidden and reported; nothing retries the request, and the
                    // cache is left unchanged.
                    new ErrorHandle().handleError(error);
                }
            };

            Application.getRestClient().getServiceApi().getAllPackages(primaryId, secondaryId, tertiaryId, retrofitCallBack);
        } else {
            loadingView.setVisibility(View.GONE);
            DecryptionResultModel model = Cache.getDecryptionResponse(cacheKey);
            displayUsage(model);
        }
    }

    /**
     * Bound to the floating button by the injector; passes the report title, a fixed key and
     * SimType.GENERAL to the base fragment's showMessage.
     */
    void onFabClick() {
        showMessage(R.string.call_usage_report, "a94", SimType.GENERAL);
    }

    /**
     * Leaves the chart hidden until populateChart makes it visible. A hole radius of 90 leaves a
     * thin ring, rotation is disabled, the legend is off and the selection listener does nothing.
     */
    void setupChart() {
        usageChart.setVisibility(View.GONE);
        usageChart.setExtraOffsets(5f, 10f, 5f, 5f);
        usageChart.setDescription("");
        usageChart.setDragDecelerationFrictionCoef(0.95f);
        usageChart.setCenterTextColor(getResources().getColor(R.color.white));
        usageChart.setDrawHoleEnabled(true);
        usageChart.setHoleColor(getResources().getColor(R.color.transparent));
        usageChart.setTransparentCircleColor(Color.WHITE);
        usageChart.setTransparentCircleAlpha(110);
        usageChart.setHoleRadius(90f);
        usageChart.setTransparentCircleRadius(61f);
        usageChart.setDrawCenterText(true);
        usageChart.setRotationAngle(0);
        usageChart.setRotationEnabled(false);
        usageChart.setHighlightPerTapEnabled(true);
        usageChart.setCenterTextTypeface(typeface);
        usageChart.setDescriptionTypeface(typeface);
        usageChart.getLegend().setEnabled(false);
        usageChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root is cast to CoordinatorLayout, so fragment_call_usage_report must have
        // one as its root.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_call_usage_report, container, false);
        // Forces left-to-right layout whatever the device locale.
        ViewCompat.setLayoutDirection(coordinatorLayout, ViewCompat.LAYOUT_DIRECTION_LTR);
        // Must run before any bound field is used below.
        ButterKnife.inject(this, coordinatorLayout);
        FadingCircle fadingCircle = new FadingCircle();
        Boolean showHeaderFlag = getArguments().getBoolean("showHeader");
        if (showHeaderFlag) {
            subMenuHeaderText.setText(R.string.call_usage_report);
            // Clicking the header asks the drawer's main page to show page 2, with no arguments.
            subMenuHeaderLayout.setOnClickListener(view -> DrawerMainPageFragment.showPage(2, (Bundle) null));
        } else {
            subMenuHeaderLayout.setVisibility(View.GONE);
        }
        loadingView.setIndeterminateDrawable(fadingCircle);
        primaryId = Application.getUserType();
        secondaryId = Application.getPhoneNumber();
        tertiaryId = Application.getOperatorName();
        // The typeface has to be loaded before setupChart, which reads the field.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BMitra.ttf");
        setupChart();
        loadUsage(primaryId, secondaryId, tertiaryId);
        // Stores this screen name; onResume passes Application.rbtSelection to trackScreen.
        Application.setRbtSelection("ServiceReportCallUsageFragment");
        return coordinatorLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling marks the pending request so its result is dropped once the fragment is
        // paused. The spinner is hidden because no result will come to hide it; onResume reloads.
        if (retrofitCallBack != null) {
            retrofitCallBack.setCancelled(true);
            retrofitCallBack = null;
            reloadOnResume = true;
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        // The flag is cleared before loadUsage, so one cancelled request causes exactly one
        // reload.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadUsage(primaryId, secondaryId, tertiaryId);
        }
    }
}
