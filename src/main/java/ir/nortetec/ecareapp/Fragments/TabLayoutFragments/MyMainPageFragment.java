/*
 * Builds the home tab. It inflates one of two layouts by screen height, binds views, fills a
 * four-page pager with arrow hints, and starts loads for banners, club score, limited packages and
 * either a bill or a credit amount. Each load builds a cache key. When Cache.shouldRefresh says
 * so, it sends a Retrofit request whose callback maps the return code to a branch and stores
 * successful responses. Otherwise it reads the cached response and hands it to the same show
 * method, which checks isAdded and moves to the UI thread before touching views. Club membership,
 * payment registration and the club banner click share state through Application's pin, survey and
 * call-forwarding flags.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pixplicity.multiviewpager.MultiViewPager;
import com.squareup.picasso.Picasso;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.Adapter.ListView.MainPageFooterBannerAdapter;
import ir.nortetec.ecareapp.Adapter.Usage_PagerAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.SliderFragment.ClubScoreFragment;
import ir.nortetec.ecareapp.Fragments.SliderFragment.HeaderSlider;
import ir.nortetec.ecareapp.Models_Array.BillInfoModel;
import ir.nortetec.ecareapp.Models_Array.ImageURLModel;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.EditTextUtils;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.LoopViewPager;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Views are bound in onCreateView and set up in onViewCreated, which also starts every load;
 * callbacks that touch views re-check isAdded first, since replies can arrive after the fragment
 * is detached.
 */
public class MyMainPageFragment extends BaseFragment {

    /**
     * Copied from Application getters in onViewCreated and passed unchanged to every request, so
     * each load method needs onViewCreated to have run first; billingType is compared with
     * "Post-Paid" and "Pre-Paid" with no null check.
     */
    private String msisdn, sessionId, billingType;
    /**
     * endDate and payableAmount start empty and keep their last value when a bill response lacks
     * the matching entry; startDate is filled but never shown.
     */
    private String startDate, endDate = "", payableAmount = "";
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Index of the selected page in mainPager, written by onPageSelected and stepped by
     * previousPage and nextPage.
     */
    int pageIndex = 0;
    private ProgressDialog progressDialog;
    /**
     * Each load keeps its latest callback here; loadUserCredit and loadBetweenDureBill share
     * billCallBack, which works because loadAccountInfo starts only one of the two.
     */
    private RetrofitCancelCallBack billCallBack, packagesCallBack, clubCallBack, homeImageCallBack, progressCallBack;
    private List<ImageURLModel> bannerImages;
    /**
     * Drives banner auto-scroll; showBanners replaces it and onDestroyView cancels it, so at most
     * one timer runs per view.
     */
    private Timer swipeTimer;
    @BindView(ir.nortetec.ecareapp.R.id.topLayout) RelativeLayout topLayout;
    @BindView(ir.nortetec.ecareapp.R.id.backgroundLayout) RelativeLayout backgroundLayout;
    @BindView(ir.nortetec.ecareapp.R.id.contentLayout) RelativeLayout contentLayout;
    @BindView(ir.nortetec.ecareapp.R.id.packageLayout) RelativeLayout packageLayout;
    @BindView(ir.nortetec.ecareapp.R.id.bannerLayout) RelativeLayout bannerLayout;
    @BindView(ir.nortetec.ecareapp.R.id.pagerIndicator) CircleIndicator pageIndicator;
    @BindView(ir.nortetec.ecareapp.R.id.leftArrow) ImageView leftArrow;
    @BindView(ir.nortetec.ecareapp.R.id.rightArrow) ImageView rightArrow;
    @BindView(ir.nortetec.ecareapp.R.id.mainPager) MultiViewPager mainPager;
    @BindView(R.id.text_amount) TextView amountText;
    /**
     * Static so that setScoreText can be static; it is looked up in onViewCreated rather than
     * bound, and stays null until then, so setScoreText called earlier throws
     * NullPointerException.
     */
    static TextView scoreText;
    @BindView(R.id.text_daterange) TextView dateRangeText;
    @BindView(R.id.bankButton) TextView billDetailsButton;
    @BindView(R.id.text_main_page_title) TextView titleText;
    @BindView(R.id.text_main_page_hint) TextView hintText;
    @BindView(R.id.imageLoaderBanner) LoopViewPager bannerPager;
    @BindView(R.id.logoImage) ImageView logoImage;
    @BindView(R.id.header) RelativeLayout headerLayout;

    /**
     * Converts pixels to density-independent pixels by dividing by densityDpi / 160. For example
     * 1920 px at 480 dpi gives 1920 / 3 = 640, below the 650 threshold, while 2340 px at 440 dpi
     * gives about 851, which selects the large layout.
     */
    public static float pixelsToDp(float px, Context context){
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Runs three loads in a fixed order: banners, club membership with error reporting off, then
     * account info.
     */
    private class DataLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            loadHomePageImages(msisdn, sessionId, billingType);
            loadClubMembership(msisdn, sessionId, billingType, false);
            loadAccountInfo();
            return null;
        }
    }

    /**
     * Fetches the club membership status and score. showErrors is true only from the banner click;
     * it then sends failures to ErrorHandle and lets return code "193" go on to loadPayment. The
     * cached path reads on a plain thread and reuses showClubScore, which posts back to the UI
     * thread.
     */
    private void loadClubMembership(String msisdn,String sessionId, String simCardType,
                                    final Boolean showErrors) {
        String method = "";
        final String cacheKey = Cache.buildCacheKey("/getClubMembershipStatus", method);

        if (Cache.shouldRefresh(cacheKey)) {
            clubCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {

                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                    if (isAdded()) {
                        // Return codes are first mapped to a case number; any code not listed
                        // stays -1 and shares the default branch with "-675".
                        int case_ = -1;
                        switch (decryptionResultModel.getReturnCode()) {
                            case "0":
                                case_ = 0;
                                break;
                            case "193":
                                case_ = 1;
                                break;
                            case "-641":
                                case_ = 3;
                                break;
                            case "-614":
                                case_ = 2;
                                break;
                            case "-675":
                                case_ = 4;
                                break;
                        }

                        switch (case_) {

                            case 0:
                                showClubScore(decryptionResultModel);
                                // Only the "0" branch stores the response; every other branch
                                // leaves the cache as it was.
                                Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                                break;
                            // This sets the same fields showClubScore sets, but directly on the
                            // callback thread. After a user click it then starts the join request.
                            case 1:
                                Application.setTraceId(decryptionResultModel.getData().getScore());
                                setScoreText(Application.getTraceId());
                                ClubScoreFragment.setHeaderText(Application.getTraceId());
                                Application.setCallForwarding(decryptionResultModel.getData().getMember());
                                Application.setSurveyShown(true);
                                if (showErrors) {
                                    loadPayment(msisdn, sessionId, simCardType);
                                }
                                break;
                            case 2:
                            case 3:
                                // Codes "-614" and "-641" hand the server message to
                                // Application.logoutAndRedirect, the same mapping every request
                                // handler in this class uses.
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                            case 4:
                            default:
                                // Within this class the pin flag is set only by onClubBannerClick,
                                // so the server message is shown for click-started requests and
                                // kept silent for the startup load.
                                if (Application.getPinVerified()) {
                                    ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                                }
                                break;
                        }
                    }
                    // Cleared after every result, attached or not, so the banner click can start
                    // another membership request.
                    Application.setPinVerified(false);
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {
                    // Failure clears the flag the same way; errors reach ErrorHandle only for
                    // click-started calls.
                    Application.setPinVerified(false);
                    if (showErrors) {
                        new ErrorHandle().handleError(retrofitError);
                    }
                }

            };
            Application.getRestClient().getClubService().getClubMembershipStatus(msisdn, sessionId, simCardType, clubCallBack);
        } else {
            // Cache hit: the response is read on a new thread, and showClubScore checks isAdded
            // and posts to the UI thread itself.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DecryptionResultModel decryptionResultModel = Cache.getDecryptionResponse(cacheKey);
                    showClubScore(decryptionResultModel);
                }
            }).start();
        }
    }

    /**
     * Sends a package model to each attached child fragment that is a HeaderSlider. getFragments
     * lists only fragments already added, so a model arriving before the pager has created its
     * pages reaches none of them.
     */
    private void pushModelToSliders(DataModel m) {
        if (isAdded()) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof HeaderSlider) {
                    ((HeaderSlider) fragment).showDataModel(m);
                }
            }
        }
    }

    /**
     * Same loop for a plain message; it has no isAdded check of its own and is called only from a
     * callback that has already checked it.
     */
    private void pushTextToSliders(String text) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof HeaderSlider) {
                ((HeaderSlider) fragment).showCenterText(text);
            }
        }
    }

    /**
     * Fetches the home-page banner list, passing the fixed string "android" with the user values.
     * Success goes to showBanners and is cached; failures are dropped without any message.
     */
    private void loadHomePageImages(String msisdn, String sessionId, String simCardType) {
        String method = "";
        final String cacheKey = Cache.buildCacheKey("/getHomePageImageInfo", method);

        if (Cache.shouldRefresh(cacheKey)) {
            homeImageCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {

                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {

                    if (isAdded()) {
                        int case_ = -1;
                        switch (decryptionResultModel.getReturnCode()) {
                            case "0":
                                case_ = 0;
                                break;
                            case "-614":
                                case_ = 1;
                                break;
                            case "-641":
                                case_ = 2;
                                break;
                        }
                        // Unlisted codes leave case_ at -1, and this switch has no default, so
                        // such responses are ignored.
                        switch (case_) {
                            case 0:
                                showBanners(decryptionResultModel);
                                Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                                break;
                            case 1:
                            case 2:
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                        }
                    }
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {
                }
            };
            Application.getRestClient().getGeneralService().getHomePageImageInfo(msisdn, sessionId, simCardType, "android", homeImageCallBack);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DecryptionResultModel decryptionResultModel = Cache.getDecryptionResponse(cacheKey);
                    showBanners(decryptionResultModel);
                }
            }).start();
        }

    }

    /**
     * Formats the score with EditTextUtils.formatWithCommas before display; scoreText must already
     * be set by onViewCreated.
     */
    public static void setScoreText(String score){
        String formatedScore = EditTextUtils.formatWithCommas(score);
        scoreText.setText(formatedScore);
    }

    /**
     * This shows a blocking dialog that cannot be cancelled. A handled result or a failure hides it.
     */
    private void loadPayment(String msisdn, String sessionId, String simCardType) {
        // The dialog is shown before the request is sent, so the user cannot act again until a
        // callback hides it.
        showProgress(getResources().getString(ir.nortetec.ecareapp.R.string.general_progress_wait));
        progressCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                if (isAdded()) {
                    // The dialog is hidden only when the fragment is still attached. The failure
                    // path hides it the same way.
                    hideProgress();

                    int case_ = -1;
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            case_ = 0;
                            break;
                        case "-614":
                            case_ = 1;
                            break;
                        case "-641":
                            case_ = 2;
                            break;
                    }

                    switch (case_) {

                        case 0:
                            // Success sets call forwarding true, which makes the next club banner
                            // click open the club page instead of registering again.
                            Application.setCallForwarding(true);
                            break;
                        case 1:
                        case 2:
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        default:
                            // Any other code, including unlisted ones left at -1, shows the server
                            // message in a dialog.
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                            break;
                    }
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                if (isAdded()) {
                    hideProgress();
                }
                // Errors are reported even when the fragment is detached; only the dialog handling
                // depends on isAdded.
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getClubService().register(msisdn, sessionId, simCardType, progressCallBack);
    }

    private void showProgress(String message){
        // A new dialog is made on each call and the field keeps only the latest, so hideProgress
        // dismisses the most recent one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideProgress(){
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Hides the banner and content areas, sets Application's update-available flag, then asks the
     * drawer fragment to show page 33.
     */
    private void openFirooziClub() {
        bannerLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        Application.setUpdateAvailable(true);
        DrawerMainPageFragment.showPage(33, null);
    }

    /**
     * Fills mainPager with Usage_PagerAdapter pages, starts on page 1 and sets the arrows, then
     * adds a listener that shows or hides each arrow by the selected page and a transformer that
     * shrinks and fades side pages.
     */
    private void setupBannerPager() {
        pagerAdapter = new Usage_PagerAdapter(getChildFragmentManager());
        mainPager.setAdapter(pagerAdapter);
        // This selection happens before the listener is added, so it leaves pageIndex at 0 and the
        // arrows as set just below.
        mainPager.setCurrentItem(1);

        // A duration of 0 makes each YoYo effect apply at once; the visibility change after it
        // decides what is actually seen.
        YoYo.with(Techniques.FadeOutLeft)
                .duration(0)
                .playOn(leftArrow);
        leftArrow.setVisibility(View.GONE);
        YoYo.with(Techniques.FadeInRight)
                .duration(0)
                .playOn(rightArrow);
        rightArrow.setVisibility(View.VISIBLE);

        mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                pageIndex = i;
                // The cases expect four pages, 0 to 3: the first hides the left arrow, the last
                // hides the right arrow, and the middle two show both. Any other index leaves the
                // arrows as they were.
                switch (i) {

                    case 0:
                        YoYo.with(Techniques.FadeOutLeft)
                                .duration(0)
                                .playOn(leftArrow);
                        leftArrow.setVisibility(View.GONE);
                        YoYo.with(Techniques.FadeInRight)
                                .duration(0)
                                .playOn(rightArrow);
                        rightArrow.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                    case 2:
                        YoYo.with(Techniques.FadeInLeft)
                                .duration(0)
                                .playOn(leftArrow);
                        leftArrow.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.FadeInRight)
                                .duration(0)
                                .playOn(rightArrow);
                        rightArrow.setVisibility(View.VISIBLE);
                        break;

                    case 3:
                        YoYo.with(Techniques.FadeOutRight)
                                .duration(0)
                                .playOn(rightArrow);
                        rightArrow.setVisibility(View.GONE);
                        YoYo.with(Techniques.FadeInLeft)
                                .duration(0)
                                .playOn(leftArrow);
                        leftArrow.setVisibility(View.VISIBLE);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        mainPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            public void transformPage(View view, float position) {
                int width = view.getWidth();
                int height = view.getHeight();

                // Pages more than one page width away are made invisible; the negated test also
                // catches NaN.
                if (position < -1 || !(position <= 1)) {
                    view.setAlpha(0);

                } else if (position <= 1) { // [-1,1]

                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);

                    // Modify the default slide transition to shrink the page as well
                    float scaleFactor = Math.max(0.5f, 1 - Math.abs(position));
                    // Example for a 1000 by 800 page at position -0.2: scaleFactor is 0.8,
                    // vertMargin 80 and horzMargin 100, so translationX is 100 - 40 = 60, pulling
                    // the shrunken left page toward the centre. The alpha formula below reduces to
                    // alpha = scaleFactor, so that page is drawn at 0.8 opacity and any page half
                    // a width or more away at 0.5.
                    float vertMargin = height * (1 - scaleFactor) / 2;
                    float horzMargin = width * (1 - scaleFactor) / 2;
                    if (position < 0) {
                        view.setTranslationX(horzMargin - vertMargin / 2);
                    } else {
                        view.setTranslationX(-horzMargin + vertMargin / 2);
                    }

                    // Scale the page down (between 0.5 and 1)
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);

                    // Fade the page relative to its size.
                    view.setAlpha((scaleFactor - 0.5f) / 0.5f * 0.5f + 0.5f);
                }
            }
        });

    }

    /**
     * Reads the bill's dates and amount from name/value lists on the UI thread, where later
     * entries with the same name win, logs an AdTrace event, then shows the bill section. The
     * inner isAdded check guards getString in case the fragment detaches before the posted code
     * runs.
     */
    public void showBillDetails(final DecryptionResultModel decryptionResultModel) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final List<BillInfoModel> periodList = decryptionResultModel.getData().getPeriodInfoList();
                    List<BillInfoModel> paymentList = decryptionResultModel.getData().getPaymentInfoList();
                    for (int i = 0; i < periodList.size(); i++) {
                        if (periodList.get(i).getName().equals("startDate"))
                            startDate = periodList.get(i).getValue();
                        if (periodList.get(i).getName().equals("endDate"))
                            endDate = periodList.get(i).getValue();
                    }
                    for (int i = 0; i < paymentList.size(); i++) {
                        if (paymentList.get(i).getName().equals("payableAmount"))
                            payableAmount = paymentList.get(i).getValue();
                    }
                    AdTrace.trackEvent(EnumAdtraceEventItem.visit_between_dure_bill_detail.getEvent());

                    amountText.setText(payableAmount);
                    if (isAdded()) {
                        // Built from two string resources and endDate, separated by spaces; an
                        // empty endDate leaves a trailing space.
                        String str = getString(R.string.general_to) + " " + getString(R.string.general_date) + " " + endDate;
                        dateRangeText.setText(str);
                    }
                    showBillSection();
                }
            });
        }
    }

    /**
     * Fetches limited packages. "0" caches the response and pushes the model to the sliders,
     * "-1005" pushes the server message as centre text, and "-614" or "-641" log out; other codes
     * and failures are dropped.
     */
    public void loadLimitedPackages(String msisdn,String sessionId,String simCardType) {

        String method = "";
        final String cacheKey = Cache.buildCacheKey("/getLimitedPackages", method);

        if (Cache.shouldRefresh(cacheKey)) {
            packagesCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {

                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {

                    if (isAdded()) {

                        String returnCode = decryptionResultModel.getReturnCode();
                        int case_ = -1;
                        switch (returnCode) {
                            case "0":
                                case_ = 0;
                                break;
                            case "-614":
                                case_ = 2;
                                break;
                            case "-641":
                                case_ = 3;
                                break;
                            case "-1005":
                                case_ = 1;
                                break;
                        }

                        switch (case_) {

                            case 0:
                                Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                                pushModelToSliders(decryptionResultModel.getData());

                                break;

                            case 1:
                                pushTextToSliders(decryptionResultModel.getMessage());
                                break;

                            case 2:
                            case 3:
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                        }
                    }
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {

                }
            };

            Application.getRestClient().getServiceApi().getLimitedPackages(msisdn, sessionId, simCardType, packagesCallBack);

        } else {
            // The cached path posts through a Handler bound to the calling thread's looper, so the
            // caller needs a looper, and the push runs after the current message finishes rather
            // than inline.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    DecryptionResultModel decryptionResultModel = Cache.getDecryptionResponse(cacheKey);
                    pushModelToSliders(decryptionResultModel.getData());
                }
            });
        }
    }

    /**
     * Copies score and member fields from the response into Application, then reads the score back
     * through getTraceId for the score text and ClubScoreFragment's header. It also sets the
     * survey flag, which lets the banner click skip the membership request.
     */
    public void showClubScore(final DecryptionResultModel decryptionResultModel) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Application.setTraceId(decryptionResultModel.getData().getScore());
                    setScoreText(Application.getTraceId());
                    ClubScoreFragment.setHeaderText(Application.getTraceId());
                    Application.setCallForwarding(decryptionResultModel.getData().getMember());
                    Application.setSurveyShown(true);
                }
            });
        }
    }

    /**
     * Fetches bill details. "0" shows and caches them through showBillDetails, "-614" or "-641"
     * log out, and any other result or failure is dropped.
     */
    public void loadBetweenDureBill(String msisdn, String sessionId, String simCardType) {
        String method = "";
        final String cacheKey = Cache.buildCacheKey("/getBetweenDureBill", method);

        if (Cache.shouldRefresh(cacheKey)) {
            billCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {

                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {

                    if (isAdded()) {
                        String returnCode = decryptionResultModel.getReturnCode();
                        int case_ = -1;
                        switch (returnCode) {
                            case "0":
                                case_ = 0;
                                break;
                            case "-614":
                                case_ = 1;
                                break;
                            case "-641":
                                case_ = 2;
                                break;
                        }

                        switch (case_) {

                            case 0:
                                showBillDetails(decryptionResultModel);
                                Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                                break;

                            case 1:
                            case 2:
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                        }
                    }
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {

                }
            };

            Application.getRestClient().getPaymentService().getBetweenDureBill(msisdn, sessionId, simCardType, billCallBack);
        } else
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DecryptionResultModel decryptionResultModel = Cache.getDecryptionResponse(cacheKey);
                    showBillDetails(decryptionResultModel);
                }
            }).start();
    }

    /**
     * Replaces bannerImages with the response list, gives it to MainPageFooterBannerAdapter on
     * bannerPager, links the circle indicator, and restarts auto-scroll.
     */
    public void showBanners(final DecryptionResultModel decryptionResultModel) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerImages = decryptionResultModel.getData().getHomePageImageList();
                    HashMap<String, String> infoHashMap = new HashMap<String, String>();
                    for (int i = 0; i < bannerImages.size(); i++) {
                        infoHashMap.put(bannerImages.get(i).getImageTargetUrl(), bannerImages.get(i).getImageUrl());
                    }

                    if (isAdded()) {
                        MainPageFooterBannerAdapter bannerAdapter = new MainPageFooterBannerAdapter(getActivity(), bannerImages);
                        bannerPager.setAdapter(bannerAdapter);
                        pageIndicator.setViewPager(bannerPager);

                        // Created inside the UI-thread runnable, so the handler belongs to the
                        // main looper and Update runs there even though the timer fires on its own
                        // thread.
                        final Handler handler = new Handler();
                        final Runnable Update = new Runnable() {
                            public void run() {
                                // Each tick moves forward one page with a smooth scroll; what
                                // happens past the last page is left to LoopViewPager and its
                                // adapter.
                                int currentPage = bannerPager.getCurrentItem() + 1;
                                bannerPager.setCurrentItem(currentPage, true);
                            }
                        };

                        // Cancelling the old timer first keeps repeated responses, from the
                        // network or the cache path, from stacking timers.
                        if (swipeTimer != null) {
                            swipeTimer.cancel();
                        }
                        swipeTimer = new Timer();
                        // First tick after 5000 ms, then every 5000 ms until cancelled here or in
                        // onDestroyView.
                        swipeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(Update);
                            }
                        }, 5000, 5000);
                    }
                }
            });
        }
    }

    /**
     * Fetches the remaining credit with the same code mapping as loadBetweenDureBill, storing its
     * callback in the shared billCallBack.
     */
    public void loadUserCredit(String msisdn,String sessionId,String simCardType) {

        String method = "";
        final String cacheKey = Cache.buildCacheKey("/getUserCredit", method);

        if (Cache.shouldRefresh(cacheKey)) {
            billCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {

                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {

                    if (isAdded()) {
                        String returnCode = decryptionResultModel.getReturnCode();
                        int case_ = -1;
                        switch (returnCode) {
                            case "0":
                                case_ = 0;
                                break;
                            case "-614":
                                case_ = 1;
                                break;
                            case "-641":
                                case_ = 2;
                                break;
                        }

                        switch (case_) {

                            case 0:
                                showUserCredit(decryptionResultModel);
                                Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                                break;

                            case 1:
                            case 2:
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                        }
                    }
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {

                }
            };

            Application.getRestClient().getPaymentService().getUserCredit(msisdn, sessionId, simCardType, billCallBack);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DecryptionResultModel decryptionResultModel = Cache.getDecryptionResponse(cacheKey);
                    showUserCredit(decryptionResultModel);
                }
            }).start();
        }
    }

    /**
     * Logs the click, then picks one of three paths. Once showClubScore has set the survey flag, a
     * member opens the club page and a non-member starts registration through loadPayment. Before
     * that, a membership request runs with showErrors true, unless the pin flag marks one as
     * already pending.
     */
    @OnClick(ir.nortetec.ecareapp.R.id.clubImageBanner)
    void onClubBannerClick() {

        AdTrace.trackEvent(EnumAdtraceEventItem.click_club_banner.getEvent());
        if (Application.getSurveyShown()) {
            if (Application.getCallForwarding()) {
                Application.logEvent("HomePage_FiroozeiClub", null);
                openFirooziClub();
            } else
                loadPayment(msisdn, sessionId, billingType);
        } else {
            if (!Application.getPinVerified()) {
                loadClubMembership(msisdn, sessionId, billingType, true);
                // Set after the request is queued; the network callback clears it later, so
                // repeated clicks do nothing while the request is out.
                Application.setPinVerified(true);
            }
        }

    }

    /**
     * Shows the credit from the response as the amount and a fixed remaining-credit label in place
     * of the date range, then reveals the credit section, which leaves the bill-details button as
     * it is.
     */
    public void showUserCredit(final DecryptionResultModel decryptionResultModel) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    amountText.setText(decryptionResultModel.getData().getCredit());
                    if (isAdded()) {
                        dateRangeText.setText(getString(R.string.main_frag_remaining_credit));
                    }
                    showCreditSection();
                }
            });
        }
    }

    /**
     * Runs only when Application.getUserType returns a non-empty value, the same value msisdn
     * holds. Packages always load, then the bill for "Post-Paid" or the credit for any other
     * billingType.
     */
    void loadAccountInfo() {
        if (Application.getUserType() != null && !Application.getUserType().equals("")) {
            loadLimitedPackages(msisdn, sessionId, billingType);
            if (billingType.equals("Post-Paid"))
                loadBetweenDureBill(msisdn, sessionId, billingType);
            else
                loadUserCredit(msisdn, sessionId, billingType);
        }

    }

    /**
     * The index changes before the call; ViewPager limits the item to the adapter range, and
     * onPageSelected writes back the page actually selected.
     */
    void previousPage() {
        mainPager.setCurrentItem(--pageIndex);
    }

    void nextPage() {
        mainPager.setCurrentItem(++pageIndex);
    }

    /**
     * Reveals the date, amount, hint and bill-details button; the zero-length slide effects apply
     * at once, as in setupBannerPager.
     */
    void showBillSection() {
        YoYo.with(Techniques.SlideInRight)
                .duration(0)
                .playOn(dateRangeText);
        dateRangeText.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.SlideInLeft)
                .duration(0)
                .playOn(amountText);
        amountText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.SlideInRight)
                .duration(0)
                .playOn(billDetailsButton);
        billDetailsButton.setVisibility(View.VISIBLE);
    }

    void showCreditSection() {
        YoYo.with(Techniques.SlideInRight)
                .duration(0)
                .playOn(dateRangeText);
        dateRangeText.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.SlideInLeft)
                .duration(0)
                .playOn(amountText);
        amountText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.VISIBLE);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        // Picks the large layout only for a normal size class whose height is over 650 dp;
        // onViewCreated repeats the same test for the package area, so the two must stay in step.
        float px = getResources().getDisplayMetrics().heightPixels;
        float dpi = (MyMainPageFragment.pixelsToDp(px, Application.getAppContext()));
        if(((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) && dpi > 650)
            v = (RelativeLayout) inflater.inflate(R.layout.fragment_my_mainpagelarge, container, false);
        else
            v= (RelativeLayout) inflater.inflate(R.layout.fragment_my_mainpage, container, false);
        // Binds the @BindView fields and the @OnClick handler to this view; every bound field is
        // null before this line.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name held in Application.rbtSelection; onViewCreated passes a name to
        // setRbtSelection before the first resume.
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onDestroyView() {
        // Stops auto-scroll so the timer thread no longer posts page changes to views that are
        // gone.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The banner height below divides before the cast: 2340 px gives 2340 / 8 = 292 as an int,
        // then 292 * 3 = 876 px, not 877.5.
        super.onViewCreated(view, savedInstanceState);

        // Banner area takes three eighths of the screen height
        float screenHeight = getResources().getDisplayMetrics().heightPixels / 8;
        ((RelativeLayout.LayoutParams) bannerLayout.getLayoutParams()).height = (int) screenHeight * 3;

        // Assumes the host is an AppCompatActivity with a support action bar; it shows a custom
        // menu icon as the up indicator with an empty title.
        ActionBar menuBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        menuBar.setHomeAsUpIndicator(R.drawable.ic_custom_menu);
        menuBar.setDisplayHomeAsUpEnabled(true);
        menuBar.setTitle("");

        // These three values feed every request below, so they must be set before the loads start.
        msisdn = Application.getUserType();
        sessionId = Application.getPhoneNumber();
        billingType = Application.getOperatorName();
        bannerImages = new ArrayList<>();

        backgroundLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // scoreText is found with findViewById because it is static and not bound by ButterKnife.
        scoreText = view.findViewById(R.id.text_main_page_score);

        billDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates to drawer page 15 only for "Post-Paid"; for "Pre-Paid" the button is
                // also hidden below.
                if (billingType.equals("Post-Paid")) {
                    Application.logEvent("HomePage_BillDetails", null);
                    bannerLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    DrawerMainPageFragment.showPage(15, null);
                }
            }
        });

        Application.setRbtSelection("MyMainPage_Fragment");
        if (billingType.equals("Pre-Paid")) {
            billDetailsButton.setVisibility(View.GONE);
        }

        // Loads the club banner image from a fixed URL in Constants into logoImage with Picasso.
        Picasso.get().load(Constants.clubBannerUrl).into(logoImage);

        headerLayout.setVisibility(View.VISIBLE);

        if (billingType.equals("Post-Paid"))
            titleText.setText(getString(R.string.Billing_between_dure_bill));
        else
            titleText.setText(getString(R.string.menu_tablayout_6));
        titleText.setVisibility(View.VISIBLE);

        setupBannerPager();

        float px = getResources().getDisplayMetrics().heightPixels;
        float dpi = (MyMainPageFragment.pixelsToDp(px, Application.getAppContext()));
        // Normal-size screens taller than 650 dp get a package area one third of the screen width
        // tall, pinned to the bottom by new layout params that drop any rules from the layout
        // file; a 1080 px width gives 360 px. Shorter normal screens change the existing params'
        // height in place, and other size classes keep the layout file's height.
        if((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            if (dpi > 650) {
                float screenWidth = getResources().getDisplayMetrics().widthPixels;
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) packageLayout.getLayoutParams();
                param.height = ((int) screenWidth) / 3;
                RelativeLayout.LayoutParams viewParam = new RelativeLayout.LayoutParams((int) screenWidth, param.height);
                viewParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                packageLayout.setLayoutParams(viewParam);

            } else {
                float screenWidth = getResources().getDisplayMetrics().widthPixels;
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) packageLayout.getLayoutParams();
                param.height = (int) screenWidth / 3;
            }
        }

        Application.getJsonConfig();
        DataLoadTask dataLoadTask = new DataLoadTask();
        // doInBackground is called directly, so the three loads run in order on the thread running
        // onViewCreated; only network replies and the cache-read threads finish later.
        dataLoadTask.doInBackground();
    }

}
