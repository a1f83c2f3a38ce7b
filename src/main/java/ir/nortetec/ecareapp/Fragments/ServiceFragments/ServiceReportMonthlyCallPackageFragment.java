/*
 * Shows the subscriber's monthly voice package usage as a donut chart, with the package name,
 * remaining and initial amounts, and validity dates. onCreateView inflates and binds the layout,
 * shows or hides the header from the showHeader argument and configures the chart. It then calls
 * requestReport with the user type, phone number and operator from Application. On return code "0"
 * the callback passes the result to showResult. showResult slides the content in, clamps the
 * percentage into usedPercent and has updateChart draw the slices. onPause marks the stored
 * callback cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * <h1>Report Monthly Call Package Fragment</h1>
 * this fragment shows the usage report of the monthly call package
 */

public class ServiceReportMonthlyCallPackageFragment extends BaseFragment {
    /**
     * The view injector fills these fields by assigning them directly, so they must stay
     * non-private.
     */
    TextView headerTitle;

    RelativeLayout headerLayout;

    TextView packageNameText;

    TextView remainingText;

    SpinKitView progressView;

    TextView minuteTimeText;

    TextView startDateText;

    TextView startTimeText;

    TextView endDateText;

    TextView endTimeText;

    PieChart donutChart;

    NestedScrollView scrollView;

    /**
     * The typeface is loaded from assets in onCreateView and applied to the chart's center and
     * description text.
     */
    Typeface typeface;

    /**
     * This field keeps the latest request callback so that onPause can mark it cancelled. It stays
     * null until requestReport runs, and each call overwrites it.
     */
    private RetrofitCancelCallBack requestCallback;
    /**
     * Holds the used percentage as an integer string. showResult writes it and updateChart parses
     * it.
     */
    private String usedPercent = "";

    /**
     * The first color paints the remaining slice and the second the used slice, matching the entry
     * order built in updateChart.
     */
    public static final int[] chartColors = new int[]{
            Color.rgb(85, 197, 208),
            Color.rgb(241, 114, 35)
    };

    static {
        (new int[1])[0] = Color.rgb(255, 255, 255);
    }

    /**
     * newInstance method gives fragment for initial page
     *
     * @param showHeader define boolean headerValue
     * @return fragment
     */
    public static ServiceReportMonthlyCallPackageFragment newInstance(Boolean showHeader) {
        // The flag is stored under "showHeader", the key that onCreateView reads back.
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);
        ServiceReportMonthlyCallPackageFragment fragment = new ServiceReportMonthlyCallPackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showResult(DecryptionResultModel decryptionResultModel) {

        playEntranceAnimation();

        // Only the first usage entry is read. The caller enters only when the list is null or its size
        // is greater than 0, so get(0) has an element in the non-null branch.
        if (decryptionResultModel.getData().getVoiceUsageInfo() != null) {

            // The percentage is clamped into 0..100 before it reaches the chart. For example, 130
            // becomes "100", -5 and 0 become "0", and 42 stays "42".
            if (decryptionResultModel.getData().getVoiceUsageInfo().get(0).getUsagePercent() > 100) {
                usedPercent = "100";
            } else {
                if (decryptionResultModel.getData().getVoiceUsageInfo().get(0).getUsagePercent() > 0) {
                    usedPercent = String.valueOf(decryptionResultModel.getData().getVoiceUsageInfo().get(0).getUsagePercent());
                } else {
                    usedPercent = "0";
                }
            }
            // updateChart parses usedPercent, so it must run only after usedPercent has been set
            // above.
            updateChart();
            // The center text is the server's formatted text, not the clamped usedPercent.
            donutChart.setCenterText(decryptionResultModel.getData().getVoiceUsageInfo().get(0).getUsagePercentText());
            donutChart.setCenterTextSize(18);

            donutChart.setVisibility(View.VISIBLE);
            donutChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            packageNameText.setText(decryptionResultModel.getData().getVoiceUsageInfo().get(0).getOfferName());

            remainingText.setText(decryptionResultModel.getData().getVoiceUsageInfo().get(0).getUnusedAmountText());

            minuteTimeText.setText(decryptionResultModel.getData().getVoiceUsageInfo().get(0).getInitialAmountText());

            startDateText.setText(decryptionResultModel.getData().getVoiceUsageInfo().get(0).getStartDate());
            startTimeText.setText(decryptionResultModel.getData().getVoiceUsageInfo().get(0).getStartTime());

            endDateText.setText(decryptionResultModel.getData().getVoiceUsageInfo().get(0).getEndDate());
            endTimeText.setText(decryptionResultModel.getData().getVoiceUsageInfo().get(0).getEndTime());

        } else {
            // This branch is reached when the usage list is null, because the caller lets null
            // through. The toast shows a retry message.
            Toast.makeText(Application.getInstance(), "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();

        }

    }

    private void playEntranceAnimation() {
        // Slides the scroll view in over 350 ms and makes it visible. showResult calls this before
        // its null check, so the view appears even on the toast path.
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(scrollView);
        scrollView.setVisibility(View.VISIBLE);
    }

    private void updateChart() {

        // Two slices are built from usedPercent. For "30", y[0] = 70 is the remaining share and
        // y[1] = 30 is the used share.
        int[] y = new int[2];
        y[0] = 100 - Integer.parseInt(usedPercent);
        y[1] = Integer.parseInt(usedPercent);

        ArrayList<com.github.mikephil.charting.data.Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < 2; i++)
            yVals1.add(new com.github.mikephil.charting.data.Entry(y[i], i));

        // Each x label is the value of its own slice.
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < 2; i++)
            xVals.add(String.valueOf(y[i]));

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : chartColors)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        // A value text size of 0 hides the per-slice labels, so the center text carries the
        // reading instead.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);

        donutChart.setData(data);
        // Clears any slice highlighted by a tap, then invalidate redraws the chart with the new
        // data.
        donutChart.highlightValues(null);

        donutChart.invalidate();
    }

    /**
     * Shows the spinner, stores a new callback in requestCallback and sends the voice package
     * usage request.
     */
    public void requestReport(String TypeValue, String subscriberNumber, String operatorCode) {

        progressView.setVisibility(View.VISIBLE);

        requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response arg1) {
                progressView.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        // A null list goes on to showResult, which shows the retry toast. An empty
                        // list shows nothing beyond hiding the spinner.
                        if (decryptionResultModel.getData().getVoiceUsageInfo() == null
                                || decryptionResultModel.getData().getVoiceUsageInfo().size() > 0) {
                            showResult(decryptionResultModel);
                        }
                        break;

                    // Code "27" only hides the spinner, which is already hidden above, so no
                    // message is shown.
                    case "27":
                        progressView.setVisibility(View.GONE);
                        break;

                    // Both of these codes log the user out and redirect with the server's message.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    case "-1005":
                        // When the message is null, nothing is shown for this code.
                        if (decryptionResultModel.getMessage() != null) {
                            ResultDialog.showResult(getActivity(),
                                    new SpannableStringBuilder(decryptionResultModel.getMessage()), Color.BLACK,
                                    false, "back");
                        }
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // A transport failure hides the spinner and hands the error to ErrorHandle.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getServiceApi().getVoicePackageUsageReport(
                TypeValue, subscriberNumber, operatorCode, requestCallback);

    }

    void onFabClicked() {
        // Shows this report's help message with the key "a80" through the inherited showMessage.
        showMessage(R.string.report_usage_monthly_call_package, "a80");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout v = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_report_monthly_call_packages, container, false);

        ButterKnife.inject(this, v);

        // The fragment must have been created through newInstance. Otherwise getArguments() is
        // null and this line throws. When the flag is false, the header is hidden and gets no
        // click listener.
        Boolean temp = getArguments().getBoolean("showHeader");
        if (temp) {
            headerTitle.setText(R.string.report_usage_monthly_call_package);
            // Tapping the header presses back on the activity.
            headerLayout.setOnClickListener(view -> getActivity().onBackPressed());
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BMitra.ttf");

        // The chart stays hidden until showResult makes it visible.
        donutChart.setVisibility(View.GONE);

        donutChart.setExtraOffsets(5f, 10f, 5f, 5f);
        donutChart.setDescription("");
        donutChart.setDragDecelerationFrictionCoef(0.95f);
        donutChart.setCenterTextColor(getResources().getColor(R.color.white));
        donutChart.setDrawHoleEnabled(true);
        donutChart.setHoleColor(getResources().getColor(R.color.transparent));
        donutChart.setTransparentCircleColor(Color.WHITE);
        donutChart.setTransparentCircleAlpha(110);
        // A hole radius of 90 leaves only a thin ring, which is what turns the pie into a donut.
        donutChart.setHoleRadius(90f);
        donutChart.setTransparentCircleRadius(61f);
        donutChart.setDrawCenterText(true);
        donutChart.setRotationAngle(0);
        donutChart.setRotationEnabled(false);
        donutChart.setHighlightPerTapEnabled(true);
        donutChart.setCenterTextTypeface(typeface);
        donutChart.setDescriptionTypeface(typeface);
        donutChart.getLegend().setEnabled(false);

        // Registers this fragment's name through setRbtSelection. onResume later passes
        // Application.rbtSelection to trackScreen.
        Application.setRbtSelection("ServiceReportMonthlyCallPackageFragment");

        // The request is sent each time the view is created, so a recreated view fetches the
        // report again.
        this.requestReport(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The callback is marked cancelled and the spinner hidden only when a request has already
        // been made.
        if (requestCallback != null) {
            requestCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the service tab fragment is found under this tag, its tvTitle view is set to this
        // report's title.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("ir.nortetec.ecareapp.Fragments.TabLayoutFragments.TabServiceFragment") != null)
            ((TextView) getActivity().getSupportFragmentManager().findFragmentByTag("ir.nortetec.ecareapp.Fragments.TabLayoutFragments.TabServiceFragment").getView().findViewById(R.id.tvTitle)).setText(getString(R.string.report_usage_monthly_call_package));

        Application.trackScreen(Application.rbtSelection);
    }
}
