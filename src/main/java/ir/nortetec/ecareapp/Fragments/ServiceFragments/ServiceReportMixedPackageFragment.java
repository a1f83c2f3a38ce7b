/*
 * Shows the usage of the user's combined packages as a cover-flow pager, with a detail panel for
 * the selected package. onCreateView binds the views and calls loadReport. loadReport either
 * renders a cached response at once or requests one from the service API. handleResult then picks
 * content, a no-data message, logout or a dialog by return code. showReport fills the pager,
 * copies the selected item's amount, dates, times and remaining days into the text views, and
 * updates them on each page change; the request callback is kept in a field so onPause can cancel
 * it.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.MixedPackageReportPagerAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * showMessage, used by onReportClick, is inherited rather than declared here.
 */
public class ServiceReportMixedPackageFragment extends BaseFragment implements IPrePaidPage {

    // views are bound by ServiceReportMixedPackageFragment$$ViewInjector
    SpinKitView loadingView;
    /**
     * Made visible only by startAnimation, which runs at the end of showReport and only when the
     * response carried data.
     */
    NestedScrollView contentScroll;
    /**
     * Wraps the ViewPager that showReport configures. The pager itself is fetched through
     * getViewPager rather than bound.
     */
    PagerContainer pagerContainer;
    TextView initMountText;
    TextView startDateText;
    TextView startTimeText;
    TextView endDateText;
    TextView endTimeText;
    TextView remainDayText;
    /**
     * The network path shows either noDataLayout or contentLayout and hides the other. The cached
     * path leaves both as they are.
     */
    RelativeLayout noDataLayout;
    LinearLayout contentLayout;
    TextView noDataText;

    /**
     * Filled in onCreateView from Application getters and passed to loadReport in that order. No
     * other method reads them.
     */
    private String userNumber, userCode, userType;
    /**
     * Holds the callback of the most recent request. It stays set after the request finishes, so
     * onPause marks even a completed callback as cancelled.
     */
    private RetrofitCancelCallBack reportCallBack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_report_mixed_package, container, false);
        // Must run before loadingView is used on the next lines, since every bound field is null
        // until inject assigns it.
        ButterKnife.inject(this, view);

        FadingCircle fadingCircle = new FadingCircle();
        loadingView.setIndeterminateDrawable(fadingCircle);

        userNumber = Application.getUserType();
        userCode = Application.getPhoneNumber();
        userType = Application.getOperatorName();

        loadReport(userNumber, userCode, userType);

        // Stores this fragment's name in shared Application state. onResume runs after
        // onCreateView and passes Application.rbtSelection to trackScreen, so the screen is
        // tracked under this name.
        Application.setRbtSelection("ServiceReportMixedPackageFragment");

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stays null when loadReport took the cached path and never created a callback. The
        // spinner is hidden together with the cancel.
        if (reportCallBack != null) {
            reportCallBack.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    public void loadReport(String pMsisdn, String pUserCode, String pUserType) {
        // The key is built from the endpoint path alone, so it is the same whatever the three
        // arguments are.
        String key = Cache.buildCacheKey("/getComboPackageUsage", "");
        // use the cached report while it is still valid
        if (!Cache.shouldRefresh(key)) {
            final DecryptionResultModel decryptionResultModel = Cache.getDecryptionResponse(key);
            // Renders straight from the cache. It does not show the spinner or change the
            // visibility of contentLayout and noDataLayout.
            showReport(decryptionResultModel);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            // Created fresh for each request and stored before the call, so onPause can reach it.
            reportCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                    loadingView.setVisibility(View.GONE);
                    // Only code "0" renders and caches the response, so this method stores nothing
                    // but "0" responses. "-1005" swaps the content for the no-data layout with the
                    // server's message.
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            contentLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            showReport(decryptionResultModel);
                            // Stored after showReport, so a "0" response whose data is null is
                            // still cached. Later it is rendered as nothing by showReport's early
                            // return.
                            Cache.storeDecryptionResponse(key, decryptionResultModel);
                            break;
                        case "-1005":
                            contentLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            noDataText.setText(decryptionResultModel.getMessage());
                            break;
                        // Either code logs the user out with the server's message.
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        default:
                            // Any other code leaves both layouts unchanged and only shows the
                            // message in a dialog.
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    // Transport and HTTP failures arrive here rather than in handleResult, and
                    // showing the error is left to ErrorHandle.
                    loadingView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            // The request runs asynchronously, and its outcome arrives in handleResult or
            // handleFailure above.
            Application.getRestClient().getServiceApi().getComboPackageUsage(pMsisdn, pUserCode, pUserType, reportCallBack);
        }
    }

    private void showReport(final DecryptionResultModel decryptionResultModel) {

        ViewPager viewPager = pagerContainer.getViewPager();
        // Stops here when the response carries no data, before getData() is dereferenced.
        if (decryptionResultModel.getData() == null)
            return;
        // Each call sets a new adapter, for cached and fresh responses alike.
        MixedPackageReportPagerAdapter adapter = new MixedPackageReportPagerAdapter(getActivity(), decryptionResultModel.getData().getOfferUsageInfoList());
        viewPager.setAdapter(adapter);

        // Lets scaled neighbouring pages draw outside the pager's bounds, so the side pages of the
        // cover flow stay visible.
        viewPager.setClipChildren(false);

        // Pages away from the centre are scaled by 0.4 and separated by the n_dimen_50 margin,
        // with no extra spacing.
        new CoverFlow.Builder()
                .with(viewPager)
                .scale(0.4f)
                .pagerMargin(getResources().getDimensionPixelSize(R.dimen.n_dimen_50))
                .spaceSize(0.0f)
                .build();

        // Keeps up to three pages attached on each side. A three-item list therefore has all three
        // children present, which the getChildCount checks in onPageSelected expect.
        viewPager.setOffscreenPageLimit(3);

        // Opens on the second page. The listener is only added afterwards, so this call does not
        // trigger onPageSelected and the detail fields are filled directly below instead.
        viewPager.setCurrentItem(1, true);


        // Index 1 matches the page selected above. With zero or one item the guard fails, and the
        // detail texts keep whatever they held before.
        if (decryptionResultModel.getData() != null && decryptionResultModel.getData().getOfferUsageInfoList() != null && decryptionResultModel.getData().getOfferUsageInfoList().size() > 1) {
            initMountText.setText(String.valueOf(decryptionResultModel.getData().getOfferUsageInfoList().get(1).getInitialAmountText()));
            startDateText.setText(decryptionResultModel.getData().getOfferUsageInfoList().get(1).getStartDate());
            startTimeText.setText(decryptionResultModel.getData().getOfferUsageInfoList().get(1).getStartTime());
            endDateText.setText(decryptionResultModel.getData().getOfferUsageInfoList().get(1).getEndDate());
            endTimeText.setText(decryptionResultModel.getData().getOfferUsageInfoList().get(1).getEndTime());
            remainDayText.setText(String.valueOf(decryptionResultModel.getData().getOfferUsageInfoList().get(1).getRemainingDays()));
        }


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position is checked against the list size. For example, with 2 items, selecting
                // position 1 updates the fields, while a larger position would leave them
                // unchanged.
                if (decryptionResultModel.getData() != null && decryptionResultModel.getData().getOfferUsageInfoList() != null && decryptionResultModel.getData().getOfferUsageInfoList().size() > position) {
                    initMountText.setText(String.valueOf(decryptionResultModel.getData().getOfferUsageInfoList().get(position).getInitialAmountText()));
                    startDateText.setText(decryptionResultModel.getData().getOfferUsageInfoList().get(position).getStartDate());
                    startTimeText.setText(decryptionResultModel.getData().getOfferUsageInfoList().get(position).getStartTime());
                    endDateText.setText(decryptionResultModel.getData().getOfferUsageInfoList().get(position).getEndDate());
                    endTimeText.setText(decryptionResultModel.getData().getOfferUsageInfoList().get(position).getEndTime());
                    remainDayText.setText(String.valueOf(decryptionResultModel.getData().getOfferUsageInfoList().get(position).getRemainingDays()));
                }


                // highlight the selected page and show only its header
                switch (position) {
                    case 0:
                        // The styling assumes exactly three child views. With any other count, for
                        // example a two-item list, it returns without changing alpha or headers,
                        // and positions above 2 match no case.
                        if (viewPager.getChildCount() != 3)
                            return;
                        // The selected child becomes fully opaque and the other two are dimmed to
                        // half opacity. Each case does the same with a different index.
                        viewPager.getChildAt(0).setAlpha(1);
                        viewPager.getChildAt(1).setAlpha((float) 0.5);
                        viewPager.getChildAt(2).setAlpha((float) 0.5);

                        viewPager.getChildAt(0).findViewById(R.id.lay_mixed_package_header).setVisibility(View.VISIBLE);
                        viewPager.getChildAt(1).findViewById(R.id.lay_mixed_package_header).setVisibility(View.GONE);
                        viewPager.getChildAt(2).findViewById(R.id.lay_mixed_package_header).setVisibility(View.GONE);

                        break;
                    case 1:
                        if (viewPager.getChildCount() != 3)
                            return;
                        viewPager.getChildAt(0).setAlpha((float) 0.5);
                        viewPager.getChildAt(1).setAlpha(1);
                        viewPager.getChildAt(2).setAlpha((float) 0.5);

                        viewPager.getChildAt(0).findViewById(R.id.lay_mixed_package_header).setVisibility(View.GONE);
                        viewPager.getChildAt(1).findViewById(R.id.lay_mixed_package_header).setVisibility(View.VISIBLE);
                        viewPager.getChildAt(2).findViewById(R.id.lay_mixed_package_header).setVisibility(View.GONE);

                        break;
                    case 2:
                        if (viewPager.getChildCount() != 3)
                            return;
                        viewPager.getChildAt(0).setAlpha((float) 0.5);
                        viewPager.getChildAt(1).setAlpha((float) 0.5);
                        viewPager.getChildAt(2).setAlpha(1);

                        viewPager.getChildAt(0).findViewById(R.id.lay_mixed_package_header).setVisibility(View.GONE);
                        viewPager.getChildAt(1).findViewById(R.id.lay_mixed_package_header).setVisibility(View.GONE);
                        viewPager.getChildAt(2).findViewById(R.id.lay_mixed_package_header).setVisibility(View.VISIBLE);

                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Reached only when data was present, since the early return above skips it. This is what
        // first reveals contentScroll.
        startAnimation();
    }


    void onReportClick() {
        // Called by the debounced click listener that the view injector sets on the floating
        // button.
        showMessage(R.string.mixed_package_report, "a82", SimType.GENERAL);
    }

    /**
     * Starts a 350 ms slide-in on contentScroll and then makes it visible. Both happen in the same
     * call, so the slide plays as the view appears.
     */
    private void startAnimation() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(contentScroll);
        contentScroll.setVisibility(View.VISIBLE);
    }
}
