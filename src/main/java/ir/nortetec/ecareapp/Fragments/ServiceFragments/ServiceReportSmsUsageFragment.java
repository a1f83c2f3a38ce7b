/*
 * Shows a subscriber's SMS package usage by requesting the package list for the current user type,
 * phone number and operator. A successful reply is cached and fills a RecyclerView; the -1005
 * return code instead shows a full-circle donut chart with the server message in its centre.
 * onCreateView injects the views, reads the showHeader argument, loads the font and starts the
 * request before it configures the chart. onPause cancels the callback and records whether a
 * request was still outstanding, and onResume sends it again in that case.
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

import ir.nortetec.ecareapp.Adapter.ListView.SMSPackagesUsageAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
import ir.nortetec.ecareapp.Models_Array.SmsPackageHolder;
import ir.nortetec.ecareapp.Models_Array.SmsPackageResponse;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.SimType;

import java.util.ArrayList;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceReportSmsUsageFragment extends BaseFragment implements IPrePaidPage {


    /**
     * Kept so onPause can cancel it. It stays null until the first network request, which is why
     * onPause checks for null.
     */
    private RetrofitCancelCallBack requestCallback;
    /**
     * True from dispatch until the callback's handleResult or handleFailure runs; onPause copies
     * it into resendOnResume.
     */
    private boolean requestPending;
    /**
     * Set in onPause and cleared in onResume, so a request interrupted by a pause is sent again
     * once.
     */
    private boolean resendOnResume;
    /**
     * This field and the view fields below it are filled by the view injector in onCreateView and
     * set to null by its reset, so they are usable only while the view exists.
     */
    SpinKitView loadingView;
    NestedScrollView scrollView;
    LinearLayout contentLayout;
    LinearLayout smsItemLayout;
    protected TextView submenuHeader;
    protected RelativeLayout subMenuHeaderLayout;
    PieChart usageChart;
    TextView packageNameText;
    TextView packageTotalText;
    TextView packageRemainText;
    TextView lastUpdateText;
    TextView packageMountText;
    TextView packagePriceText;
    TextView packageStartDateText;
    TextView remainSmsText;
    RecyclerView packagesRecyclerView;
    View topConstraintLayout;

    /**
     * Loaded in onCreateView before initChart, which applies it to the chart's centre text and
     * description.
     */
    Typeface typeface;
    /**
     * These three fields hold the user type, phone number and operator name read in onCreateView,
     * so onResume can repeat the same request.
     */
    private String subscriberIdentifier;
    private String accountKey;
    private String serviceKey;

    /**
     * Holds the single white colour; setupChartData puts it first in the dataset's colour list,
     * ahead of holo blue.
     */
    public final int[] chartColors_2;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, which is
     * why arguments are passed through newInstance.
     */
    public ServiceReportSmsUsageFragment() {
        int[] chartColors = {
                Color.rgb(85, 197, 208),
                Color.rgb(241, 114, 35)
        };
        chartColors_2 = new int[]{
                Color.rgb(255, 255, 255)
        };
    }

    /**
     * Stores showHeader in the arguments bundle so it survives recreation. onCreateView reads it
     * back with getBoolean, which yields false when the key is absent.
     */
    public static ServiceReportSmsUsageFragment newInstance(Boolean showHeader){
        Bundle bundle = new Bundle();
        bundle.putBoolean("showHeader",showHeader);
        ServiceReportSmsUsageFragment fragment = new ServiceReportSmsUsageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a one-slice pie: a single entry of 100 at x-index 0, labelled "100". The ring is
     * drawn as one full circle, and the centre text is the only information it carries.
     */
    private void setupChartData(PieChart mChart, String key) {
        int[] mChartPercentage = new int[]{100};
        ArrayList<Entry> yVals1 = new ArrayList<>();
        yVals1.add(new Entry(mChartPercentage[0], 0));

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add(String.valueOf(mChartPercentage[0]));

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // The list becomes [white, holo blue]. With one slice only the first colour is applied, so
        // the ring is drawn white.
        List<Integer> colors = new ArrayList<>();
        for (int c : chartColors_2)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());

        mChart.setCenterText(createCenterText(key));
        mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);

        // Visibility is set here because initChart leaves the chart GONE until data arrives.
        mChart.setVisibility(View.VISIBLE);
        dataSet.setColors(colors);

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        // A text size of 0 keeps the slice value from being drawn, so only the centre text is
        // visible.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues((Highlight[]) null);

        mChart.invalidate();
    }

    /**
     * Does nothing once the fragment is detached, because getContext would then be null.
     */
    private void showPackageList(List<SmsPackageResponse> items){

        if (isAdded()) {
            SMSPackagesUsageAdapter adapterReport = new SMSPackagesUsageAdapter(items);
            packagesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL , false));
            // After the adapter is set, change animations are turned off on the item animator,
            // which is cast to SimpleItemAnimator for that call.
            packagesRecyclerView.setAdapter(adapterReport);
            ((SimpleItemAnimator)packagesRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Both branches pass the holder's package list to showPackageList; on status 0 the list is
     * first copied into a new list through a stream. The scroll content is then revealed on the UI
     * thread whatever the status. This method is called both from the network reply and from the
     * cached path.
     */
    private void handlePackageData(DataModel response){
        int code = response.getSmsPackage().getStatusCode();
        SmsPackageHolder responseHolder = response.getSmsPackage();
        if (code == 0) {
            List<SmsPackageResponse> items = StreamSupport.stream(responseHolder.getSmsPackages()).collect(Collectors.toList());
            showPackageList(items);
        } else {
            List<SmsPackageResponse> items = responseHolder.getSmsPackages();
            showPackageList(items);
        }
        // runOnUiThread calls run on the passed object on the main thread. The Thread here is used
        // only as a Runnable that delegates to the inner one, and no new thread is started.
        getActivity().runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                showScrollContent();
            }
        }));
    }

    /**
     * The centre text is the key string as given, with no spans applied.
     */
    private SpannableString createCenterText(String key) {
        return new SpannableString( key);
    }

    /**
     * Plays a 350 ms slide-up animation on the scroll view and makes it visible. It is used after
     * package data and after the chart-only reply.
     */
    private void showScrollContent(){
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(scrollView);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to chart-only mode: the container is shown, and the item row, spinner and three
     * package text views are hidden. Chart setup is posted to the container's message queue, so it
     * runs on the UI thread after the current work finishes.
     */
    public void showUsageChart(final String key){
        topConstraintLayout.setVisibility(View.VISIBLE);
        smsItemLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        packageNameText.setVisibility(View.GONE);
        packageTotalText.setVisibility(View.GONE);
        packageRemainText.setVisibility(View.GONE);
        topConstraintLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                setupChartData(usageChart , key);
            }
        }));
    }

    /**
     * The cache key is built from the endpoint path alone, not from the arguments. When the cache
     * says the key needs refreshing, the spinner is shown and a network call is made. Otherwise
     * the stored reply's data is rendered at once through handlePackageData.
     */
    public void requestSmsPackages(String subscriber , String account , String operator){

        final String key = Cache.buildCacheKey("/getAllPackages", "");
        if (Cache.shouldRefresh(key)) {
            loadingView.setVisibility(View.VISIBLE);
            requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel response, Response r) {
                    requestPending = false;
                    loadingView.setVisibility(View.GONE);
                    // The reply can arrive after the fragment is detached, so isAdded guards every
                    // view update below. Return codes other than the four listed are ignored, and
                    // the only visible effect is the hidden spinner.
                    if (isAdded()) {
                        DataModel responseData;
                        switch (response.getReturnCode()){
                            case "0" :
                                // Only a "0" reply is cached, so later calls for which the cache
                                // does not ask for a refresh reuse it without a request.
                                Cache.storeDecryptionResponse(key, response);
                                contentLayout.setVisibility(View.VISIBLE);
                                responseData = response.getData();
                                handlePackageData(responseData);
                                break;
                            // Both codes end the session through Application.logoutAndRedirect
                            // with the server's message.
                            case "-614":
                            case "-641" :
                                Application.logoutAndRedirect(response.getMessage());
                                break;
                            // This code shows no package list; the server message becomes the
                            // donut's centre text, and the scroll content is revealed directly.
                            case "-1005":
                                contentLayout.setVisibility(View.VISIBLE);
                                showUsageChart(response.getMessage());
                                showScrollContent();
                                break;

                        }
                    }
                }

                // On a network failure only the flag and the spinner are reset. Nothing is shown,
                // and the request is not retried.
                @Override
                protected void handleFailure(RetrofitError e) {requestPending = false;
                    loadingView.setVisibility(View.GONE);
                }
            };
            // Set before dispatch, so a pause that comes in between records that the request must
            // be sent again.
            requestPending = true;
            Application.getRestClient().getServiceApi().getAllPackages(subscriber, account, operator, requestCallback);
        } else {
            loadingView.setVisibility(View.GONE);
            // The cached path expects a stored reply for this key, which only the case "0" branch
            // saves.
            handlePackageData(Cache.<DecryptionResultModel>getDecryptionResponse(key).getData());
        }
    }

    /**
     * Calls BaseFragment.showMessage with the report title, the string "a95" and SimType.GENERAL.
     */
    void onFabClick() {
        showMessage(R.string.sms_usage_report, "a95" , SimType.GENERAL);
    }

    /**
     * Configures the donut's appearance once and leaves it hidden until setupChartData shows it.
     * The hole radius of 90 leaves a thin ring, and the transparent circle radius is 61. The
     * legend and description are empty, and touch rotation is off.
     */
    void initChart(){
        usageChart.setVisibility(View.GONE);
        usageChart.setExtraOffsets(5, 10, 5, 5);
        usageChart.setDescription("");

        // enable the drawing of the hole and adjust the hole radius of the donut chart
        usageChart.setDragDecelerationFrictionCoef(0.95f);
        usageChart.setCenterTextColor(getResources().getColor(R.color.white));
        usageChart.setDrawHoleEnabled(true);
        usageChart.setHoleColor(getResources().getColor(R.color.transparent));
        usageChart.setTransparentCircleColor(Color.WHITE);
        usageChart.setTransparentCircleAlpha(110);

        usageChart.setHoleRadius(90f);
        usageChart.setTransparentCircleRadius(61f);

        // enable the drawing of the center text
        usageChart.setDrawCenterText(true);

        // disable the rotation of the chart by touch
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
    public View onCreateView(LayoutInflater inflater,final ViewGroup container, Bundle savedInstanceState) {
        // The layout is forced left-to-right regardless of the device locale, so its row order
        // stays fixed in right-to-left languages.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_sms_usage_report, container, false);
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        // Injection must come first, because every statement below reads injected fields.
        ButterKnife.inject(this, view);
        FadingCircle fadingCircle = new FadingCircle();
        loadingView.setIndeterminateDrawable(fadingCircle);
        Boolean showHeader = getArguments().getBoolean("showHeader");
        if (showHeader){
            submenuHeader.setText(R.string.sms_usage_report);
            // Tapping the header opens drawer page 2.
            subMenuHeaderLayout.setOnClickListener(v -> DrawerMainPageFragment.showPage(2, (Bundle) null));

        }else {
            subMenuHeaderLayout.setVisibility(View.GONE);
        }

        subscriberIdentifier = Application.getUserType();
        accountKey = Application.getPhoneNumber();
        serviceKey = Application.getOperatorName();
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BMitra.ttf");
        // The request starts before initChart; the chart is only used later, when a -1005 reply
        // posts setupChartData.
        requestSmsPackages(subscriberIdentifier , accountKey , serviceKey);
        // The screen name is stored on Application, and onResume passes Application.rbtSelection
        // to trackScreen.
        Application.setRbtSelection("ServiceReportSmsUsageFragment");
        initChart();
        return view;
    }

    /**
     * Marks the callback cancelled and hides the spinner. If the request had not finished,
     * resendOnResume becomes true so onResume repeats it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (requestCallback != null) {
            requestCallback.setCancelled(true);
            resendOnResume = requestPending;
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        // The flag is cleared before the request is sent again, so each pause leads to at most one
        // resend.
        if (resendOnResume) {
            resendOnResume = false;
            requestSmsPackages(subscriberIdentifier , accountKey , serviceKey);
        }
    }
}
