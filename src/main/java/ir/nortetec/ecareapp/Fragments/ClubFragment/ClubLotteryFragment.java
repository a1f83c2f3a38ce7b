/*
 * Shows a club lottery screen. On view creation it styles a pie chart and sends one plan request;
 * the server's return code decides whether a ClubLotteryUiModel is built to drive visible
 * sections, bound text, rule bullets and a countdown. The uiModel field is the shared state: the
 * visibility, binding, countdown and purchase steps all read it, and the purchase dialog also
 * changes its ticket count. A finished countdown or a successful purchase calls loadLotteryData
 * again, which rebuilds the whole screen from a fresh model. In game mode the details are hidden
 * and a WebView posts to a URL taken from the model.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.highlight.Highlight;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_UI.ClubLotteryUiModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Views.BulletTextView;
import ir.nortetec.ecareapp.Views.LockableNestedScrollView;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Relies on BaseFragment for isFragmentActive, which guards every network callback, and for
 * showMessage.
 */
public class ClubLotteryFragment extends BaseFragment {

    protected TextView tvPackageDate;
    protected TextView tvPackageCount;

    protected TextView tvPackagePrice;
    protected TextView tvPackageScore;

    protected TextView tvPrizeFirst;
    protected TextView tvPrizeSecond;
    protected PieChart pieChart;

    protected TextView tvLotteryPrize;
    protected TextView tvRemainingChances;
    protected TextView tvStatus;
    protected ImageView ivChooseState;
    protected TextView tvChooseText;
    protected View loadingView;
    protected LinearLayout bulletContainer;
    /**
     * Null until a "0" or "-400" response arrives; showPurchaseDialog and the visibility and
     * binding methods dereference it, so they may only run after such a response.
     */
    private ClubLotteryUiModel uiModel;
    /**
     * At most one live timer: startCountDown cancels any previous one before replacing it, and
     * onDestroyView cancels it and clears the reference.
     */
    private CountDownTimer countDownTimer;
    /**
     * Both fonts are loaded in onCreateView before setupChart and before any response can build
     * bullets, which use regularFont.
     */
    private Typeface boldFont;
    private Typeface regularFont;

    protected View viewResultSuccess;
    protected View viewResultFailure;


    protected TextView tvHeader;
    protected View viewCountdown;
    protected View viewWaitingNotice;
    protected View viewNotWinnerHint;
    protected View viewRegisterHint;
    protected View viewActiveOption;
    protected View viewRewardOption;
    protected View viewActiveDivider;
    protected View viewTimerSection;
    protected View viewTimerDivider;

    protected LockableNestedScrollView scrollView;
    protected WebView webGame;
    protected LinearLayout layoutDetails;

    protected TextView tvTitle;
    protected TextView tvSubtitle;
    protected TextView tvSeconds;
    protected TextView tvMinutes;
    protected TextView tvHours;
    protected TextView tvDays;
    protected TextView tvPointsTitle;
    protected TextView tvDateLabel;

    /**
     * Stays false until a "0" response sets it; the "-400" branch leaves it unchanged, so it keeps
     * the value from any earlier load.
     */
    private boolean canBuyChance = false;

    /**
     * A null list leaves existing bullets in place; any non-null list, even an empty one, first
     * clears the container so a reload does not duplicate the rules.
     */
    private void showBullets(List<String> dataList) {
        if (dataList != null) {
            bulletContainer.removeAllViews();
            for (String rule : dataList) {
                addBulletItem(rule);
            }
        }
    }

    /**
     * Sizes come from dimension resources already in pixels, so COMPLEX_UNIT_PX keeps the text
     * from being scaled a second time; LinkMovementMethod makes any links in the rule text
     * clickable.
     */
    private void addBulletItem(String content) {
        BulletTextView bullet = new BulletTextView(getActivity());
        bullet.setTextColor(getResources().getColor(R.color.dark));
        bullet.setTypeface(regularFont);
        bullet.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_dimen_16));
        bullet.setGravity(Gravity.RIGHT);
        bullet.setIncludeFontPadding(false);
        bullet.setPadding(0, 0, (int) (getResources().getDimension(R.dimen.dimen_16)), 0);
        bullet.setText(content);
        bullet.setBulletColor(getResources().getColor(R.color.orange));
        bullet.setBulletRMarginTop((int) (getResources().getDimension(R.dimen.dimen_4)));
        bullet.setBulletSize((int) (getResources().getDimension(R.dimen.dimen_8)));
        bullet.setMovementMethod(LinkMovementMethod.getInstance());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Only a top margin is set, so each bullet sits one spacing below the previous one and the
        // first one below the container's top edge.
        params.setMargins(0, (int) (getResources().getDimension(R.dimen.dimen_8)), 0, 0);

        bulletContainer.addView(bullet, params);
    }


    /**
     * Shows the loading view, then requests the plan with the user type, phone number and operator
     * name; the callback alone decides what the screen shows next.
     */
    private void loadLotteryData() {
        loadingView.setVisibility(View.VISIBLE);

        Application.getRestClient().getClubService().getLotteryPlan(
                Application.getUserType(),
                Application.getPhoneNumber(),
                Application.getOperatorName(),
                new Callback<DecryptionResultModel>() {
                    @Override
                    public void success(DecryptionResultModel data, Response response) {

                        // The response can arrive after the fragment has left the screen;
                        // returning here keeps the callback from touching views or resources that
                        // no longer exist.
                        if (!isFragmentActive()) return;

                        // A null body returns without hiding the loading view or showing a
                        // message.
                        if (data == null) return;

                        switch (data.getReturnCode()) {
                            case "0":
                                // The model must be assigned before updateVisibility and
                                // bindUiData read it, and startCountDown runs after binding so the
                                // first tick writes into already-bound views.
                                uiModel = new ClubLotteryUiModel(data);
                                updateVisibility();
                                bindUiData();
                                showBullets(uiModel.getRules());
                                startCountDown();
                                canBuyChance = data.getData().canBuyLotteryChance();
                                break;

                            // lottery shown in empty mode
                            case "-400":
                                // The model is built from the message alone and its mode is forced
                                // to empty, so only the empty-state sections show and no countdown
                                // or bullets are started.
                                uiModel = new ClubLotteryUiModel(data.getMessage());
                                uiModel.mode = ClubLotteryUiModel.LotteryMode.empty;
                                updateVisibility();
                                bindUiData();
                                break;

                            default:
                                // The previous model and content stay as they were; only the
                                // loader is hidden and the server message is shown.
                                loadingView.setVisibility(View.GONE);
                                ResultDialog.showInfo(getActivity(), data.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isFragmentActive()) return;

                        // On a network failure the user is sent to another drawer page before the
                        // error is reported.
                        DrawerMainPageFragment.showPage(33, (Bundle) null);
                        new ErrorHandle().handleError(error);
                    }
                });
    }

    /**
     * Each flag of the model maps to one or more sections; for example isActive shows the
     * countdown, timer section and timer divider, while isEnding shows the active option and its
     * divider and hides the register hint.
     */
    private void updateVisibility() {
        loadingView.setVisibility(View.GONE);

        viewResultSuccess.setVisibility(uiModel.isEmpty() ? View.VISIBLE : View.GONE);
        viewResultFailure.setVisibility(uiModel.isEmpty() ? View.GONE : View.VISIBLE);

        viewCountdown.setVisibility(uiModel.isActive() ? View.VISIBLE : View.GONE);

        viewWaitingNotice.setVisibility(uiModel.isPending() || uiModel.isEnding() ? View.VISIBLE : View.GONE);

        viewNotWinnerHint.setVisibility(uiModel.isEmpty() ? View.GONE : View.VISIBLE);

        viewRegisterHint.setVisibility(uiModel.isEnding() ? View.GONE : View.VISIBLE);

        viewActiveOption.setVisibility(uiModel.isEnding() ? View.VISIBLE : View.GONE);

        viewRewardOption.setVisibility(uiModel.isPending() ? View.VISIBLE : View.GONE);

        viewActiveDivider.setVisibility(uiModel.isEnding() ? View.VISIBLE : View.GONE);


        viewTimerSection.setVisibility(uiModel.isActive() ? View.VISIBLE : View.GONE);

        viewTimerDivider.setVisibility(uiModel.isActive() ? View.VISIBLE : View.GONE);

        // In game mode the outer scroll view is locked and the details are hidden, so the WebView
        // is the only visible content.
        if (uiModel.mode == ClubLotteryUiModel.LotteryMode.game) {
            scrollView.setScrollingEnabled(false);
            layoutDetails.setVisibility(View.GONE);
            webGame.setWebChromeClient(new WebChromeClient());
            webGame.getSettings().setJavaScriptEnabled(true);
            CookieManager cookieManager = CookieManager.getInstance();

            // setAcceptThirdPartyCookies exists only from API 21; older devices get just the
            // global cookie switch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webGame, true);
            } else {
                cookieManager.setAcceptCookie(true);
            }

            webGame.setVisibility(View.VISIBLE);
            // The form body is built by plain concatenation; the values are not encoded before
            // being joined.
            String postparam = "mobile=" +
                    Application.getUserType() + "&password=" + Application.getPhoneNumber();
            // The POST goes to the model's title value, and getBytes converts the body with the
            // platform's default charset.
            webGame.postUrl(uiModel.getTitle(), postparam.getBytes());
        } else {
            scrollView.setScrollingEnabled(true);
        }

    }

    /**
     * Runs once from onCreateView before any data exists, so the 1400 ms Y animation and these
     * styles apply to whatever data bindUiData sets later.
     */
    private void setupChart() {

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDescription("");
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterTextColor(Color.WHITE);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.TRANSPARENT);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setHoleRadius(80f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        pieChart.setRotationEnabled(false);

        pieChart.setCenterTextTypeface(boldFont);
        pieChart.setDescriptionTypeface(boldFont);

        pieChart.setCenterTextSize(16f);

        // Passing null clears any highlighted slice.
        pieChart.highlightValues((Highlight[]) null);

        pieChart.getLegend().setEnabled(false);
    }

    /**
     * Runs for both a full model and a model built only from a message, so every getter here is
     * called even in empty mode.
     */
    private void bindUiData() {

        tvTitle.setText(uiModel.getLink());
        tvSubtitle.setText(uiModel.getLink());
        tvPointsTitle.setText(uiModel.getDescription());
        // The header keeps its layout text when the model has no message.
        if (uiModel.getMessage() != null)
            tvHeader.setText(uiModel.getMessage());
        tvDateLabel.setText(uiModel.getChanceCountText(getActivity()));

        tvPackageDate.setText(uiModel.getChanceCount());
        tvPackageCount.setText(uiModel.getDescription());

        tvPackagePrice.setText(uiModel.getChanceCountText(getActivity()));
        tvPackageScore.setText(uiModel.getChanceCount());

        // Both prize views show the same ticket code wrapped in guillemets.
        tvPrizeFirst.setText(String.format("«%s»", uiModel.getTicketCode()));
        tvPrizeSecond.setText(String.format("«%s»", uiModel.getTicketCode()));

        tvLotteryPrize.setText(uiModel.getPrizeName(getActivity()));
        tvRemainingChances.setText(uiModel.getPrizeDetailsText());
        tvStatus.setText(uiModel.getBuyScoreText(getActivity()));

        // An ended lottery shows the enabled image and the club_choose_true string; any other
        // state shows the disabled pair.
        if (uiModel.isEnded()) {
            ivChooseState.setImageResource(R.drawable.img_enable);
            tvChooseText.setText(getResources().getString(R.string.club_choose_true));
        } else {
            ivChooseState.setImageResource(R.drawable.img_disable);
            tvChooseText.setText(getResources().getString(R.string.club_choose_false));
        }

        // The percent sign comes before the value, for example "% 40".
        pieChart.setCenterText("% " + uiModel.getPercentValue());
        pieChart.setData(uiModel.getPieData());
    }


    /**
     * Only an active lottery starts a timer. When it finishes, the data is reloaded, which may
     * start a new timer if the lottery is still active.
     */
    private void startCountDown() {

        if (uiModel.isActive()) {

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // The 1000L makes the product a long. For example, 3,000,000 seconds times 1000 would
            // pass the int limit of 2,147,483,647, but as a long it stays correct. Ticks come
            // every 1000 ms.
            countDownTimer = new CountDownTimer(uiModel.getRemainingTime() * 1000L, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the milliseconds, so a tick at 89,999 ms shows 89
                    // seconds.
                    updateCountdownText((int) (millisUntilFinished / 1000));
                }

                public void onFinish() {
                    loadLotteryData();
                }
            }.start();
        }
    }


    /**
     * Three outcomes: an ended lottery with canBuyChance opens the purchase dialog; an ended
     * lottery without it shows club_score_you_are_not_suit; a lottery that has not ended shows
     * club_score_not_enough when a chance can be bought, otherwise club_score_you_are_not_suit.
     */
    void showPurchaseDialog() {

        if (uiModel.isEnded()) {

            if (canBuyChance) {

                // Resets the shared ticket count, so each opening starts fresh instead of with the
                // count left from the previous dialog.
                uiModel.resetTicketCount();

                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_lottery);

                TextView tvTotalPoint = (TextView) dialog.findViewById(R.id.tvTotalPoint);
                TextView tvSubJckTitle = (TextView) dialog.findViewById(R.id.tvPackageName);
                TextView tvMainPrice = (TextView) dialog.findViewById(R.id.tvPackagePrice);
                final TextView tvTotalJckCombined = (TextView) dialog.findViewById(R.id.tvTotalPrice);

                final TextView tvPriceDescription = (TextView) dialog.findViewById(R.id.tvConfirmMessage);
                final TextView tvNumberOfJck = (TextView) dialog.findViewById(R.id.tvSelectedPackageCount);

                View btnCancel = dialog.findViewById(R.id.btnCancel);
                View btnPurchase = dialog.findViewById(R.id.btnAccept);
                View btnClose = dialog.findViewById(R.id.ibClose);

                tvTotalPoint.setText(uiModel.getDialogTitle(getActivity()));
                tvSubJckTitle.setText(uiModel.getPrizeTitle());
                tvMainPrice.setText(String.valueOf(uiModel.getBuyScore()));
                tvTotalJckCombined.setText(String.valueOf(uiModel.getTotalChances()));
                tvPriceDescription.setText(uiModel.getDialogDescription(getActivity()));
                tvNumberOfJck.setText(String.valueOf(uiModel.getTicketCount()));

                // Decrease and increase change the count on the shared model, then refresh the
                // count, total and description views so all three match the model.
                dialog.findViewById(R.id.ibDecrease).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uiModel.decreaseTicketCount();

                        tvNumberOfJck.setText(String.valueOf(uiModel.getTicketCount()));
                        tvTotalJckCombined.setText(String.valueOf(uiModel.getTotalChances()));
                        tvPriceDescription.setText(uiModel.getDialogDescription(getActivity()));

                    }
                });

                dialog.findViewById(R.id.ibIncrease).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uiModel.increaseTicketCount();

                        tvNumberOfJck.setText(String.valueOf(uiModel.getTicketCount()));

                        tvTotalJckCombined.setText(String.valueOf(uiModel.getTotalChances()));

                        tvPriceDescription.setText(uiModel.getDialogDescription(getActivity()));

                    }
                });


                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // The dialog closes before the request, and the score step and ticket count are
                // read from the model at the moment of the click.
                btnPurchase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        loadingView.setVisibility(View.VISIBLE);

                        Application.getRestClient().getClubService().buyLotteryChance(
                                Application.getUserType(),
                                Application.getPhoneNumber(),
                                Application.getOperatorName(),
                                uiModel.getScoreStep(),
                                uiModel.getTicketCount(),
                                new Callback<DecryptionResultModel>() {
                                    @Override
                                    public void success(DecryptionResultModel data, Response response) {

                                        // Stops here if the fragment is no longer active, before
                                        // the loading view is touched.
                                        if (!isFragmentActive()) return;

                                        loadingView.setVisibility(View.GONE);

                                        // A null body hides the loader but shows no message.
                                        if (data == null) return;

                                        // Only "0" clears the cached "/buyLotteryChance" response
                                        // and reloads the plan; any non-null response, success or
                                        // not, then shows the server message.
                                        switch (data.getReturnCode()) {
                                            case "0":
                                                Cache.invalidateCache("/buyLotteryChance");
                                                loadLotteryData();
                                                break;
                                        }

                                        ResultDialog.showInfo(getActivity(), data.getMessage());
                                    }

                                    @Override
                                    public void failure(RetrofitError error) {
                                        if (!isFragmentActive()) return;

                                        loadingView.setVisibility(View.GONE);

                                        new ErrorHandle().handleError(error);
                                    }
                                });
                    }
                });

                dialog.show();

                // The close-button animation starts after show, once the dialog's views are
                // attached.
                YoYo.with(Techniques.RotateIn).duration(450).playOn(btnClose);

                // Returning keeps the success path from falling through to the not-suitable
                // message below.
                return;
            }

            ResultDialog.showInfo(getActivity(), getString(R.string.club_score_you_are_not_suit));

        } else {
            if (canBuyChance)
                ResultDialog.showInfo(getActivity(), getString(R.string.club_score_not_enough));
            else
                ResultDialog.showInfo(getActivity(), getString(R.string.club_score_you_are_not_suit));

        }
    }

    /**
     * Hands BaseFragment's showMessage the club_entertainment string and the key "a84".
     */
    void showEntertainmentClub() {
        showMessage(R.string.club_entertainment, "a84");
    }

    /**
     * Splits the seconds with division and remainder. For example, 90061 gives 1 day (86400), then
     * 3661 remaining gives 1 hour, 90061 % 3600 = 61 gives 1 minute, and 61 % 60 gives 1 second.
     */
    public void updateCountdownText(int totalSeconds) {
        int days = totalSeconds / 86400;
        int hours = (totalSeconds % 86400) / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        tvSeconds.setText(String.valueOf(seconds));
        tvMinutes.setText(String.valueOf(minutes));
        tvHours.setText(String.valueOf(hours));
        tvDays.setText(String.valueOf(days));
    }

    /**
     * Asks ClubFragment to open page 11.
     */
    void openClubMenu() {
        ClubFragment.openPage(11);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only logs; all setup happens in onCreateView.
        Log.d("onResume", "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment returns
        // it for the system to attach.
        View v = inflater.inflate(R.layout.fragment_club_lottery, container, false);
        ButterKnife.inject(this, v);
        // Forces left-to-right layout whatever the locale; the bullets set right gravity
        // themselves.
        ViewCompat.setLayoutDirection(v, ViewCompat.LAYOUT_DIRECTION_LTR);
        Application.trackScreen("clubLotteryFragment");

        boldFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BMitraBd.ttf");
        regularFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BMitra.ttf");
        setupChart();

        // One AdTrace event is sent each time the view is created.
        AdTrace.trackEvent(EnumAdtraceEventItem.club_lottery.getEvent());

        // The load comes last, so the fonts, the chart and the injected views exist before any
        // callback uses them.
        loadLotteryData();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is tracked again on every resume, separately from the call in onCreateView.
        Application.trackScreen("ClubLotteryFragment");
        Log.d("onResume", "Lottery");
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps onFinish from calling loadLotteryData after the view is gone. Clearing
        // the reference lets a later startCountDown skip cancelling a dead timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
