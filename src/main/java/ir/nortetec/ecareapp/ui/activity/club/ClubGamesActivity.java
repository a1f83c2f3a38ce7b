/*
 * Runs the club lottery screen: it loads the current lottery plan, lets the user buy extra chances
 * with club score through plus and minus buttons and a confirmation sheet, and offers a lucky
 * wheel whose spin buys one chance. loadLotteryPlan fetches the plan off the main thread, and
 * showLotteryPlan and updateUserChance copy its numbers into shared fields (chance, maxChance,
 * scorePerChance, planCode, userScore). setupLuckyWheel then reads userScore to choose the
 * inactive or the playable wheel. Purchases go through buyChances or spinChance, which pass the
 * returned score to updateScore, and that score is handed back to the calling screen as the
 * activity result. All subscriptions sit in one CompositeDisposable, and onDestroy disposes them
 * and clears pending timer and handler work before unbinding the views.
 */
package ir.nortetec.ecareapp.ui.activity.club;

import io.reactivex.observers.DisposableSingleObserver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.transition.Transition;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.data.model.operator_service.LoyaltyScoreInquiryResult;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.Glide;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.club.LotteryPlanResult;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.CustomCountDownTimer;
import ir.nortetec.ecareapp.ui.widgets.lucky_wheel.LuckyWheel;
import ir.nortetec.ecareapp.ui.widgets.lucky_wheel.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.repository.ClubDataSource;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.LotteryPlanCall;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.data.model.club.WheelItem;

public class ClubGamesActivity extends BaseActivity {
    public String TAG14 = ClubGamesActivity.class.getName();
    /**
     * Zero is the starting chance count, and also the value the chance input and cost text are
     * reset to after a purchase or a cancel.
     */
    public static final int DEFAULT_CHANCE = 0;
    /**
     * Club score as text. updateScore keeps it as a whole number such as "1500", so spinChance can
     * read it back with Integer.parseInt. It starts as the intent extra, which may be null.
     */
    public String scoreText = "0";
    /**
     * Not the raw score but how many chances the score can buy: updateUserChance sets it to the
     * score divided by the plan's score per chance. Below 1, the wheel is shown inactive.
     */
    public int userScore = 0;
    /**
     * Sector index the next spin stops on, picked in setupLuckyWheel.
     */
    public int targetIndex;
    /**
     * Created again on each active setupLuckyWheel. spinChance posts pendingRunnable on it, and
     * onDestroy clears and nulls it.
     */
    public Handler handler;
    public Runnable pendingRunnable;
    /**
     * The twelve colored sectors for the playable wheel, built once in onCreate.
     */
    public List<WheelItem> wheelItems;
    /**
     * Holds every plan and purchase subscription so onDestroy can dispose them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public Unbinder unbinder;
    /**
     * Highest number of chances the plan allows, copied in showLotteryPlan. The increase button
     * and the plus button use it as the cap.
     */
    public int maxChance = 0;
    /**
     * Score cost of one chance, from the plan. It multiplies the chosen count for the cost text
     * and divides the score in spinChance.
     */
    public int scorePerChance = 0;
    /**
     * Chances already held, from the plan. spinChance adds one locally after a successful spin.
     */
    public int chance = DEFAULT_CHANCE;
    public int wheelSize = 0;
    /**
     * Plan identifier set by showLotteryPlan. Both purchase calls send it, so they need a loaded
     * plan.
     */
    public String planCode;

    @BindView(R.id.loading_loyalty_score_view)
    public SpinKitView loadingLoyaltyScoreView;
    @BindView(R.id.loyalty_score_game_tv_club_games_activity)
    public TextView loyaltyScoreTv;
    @BindView(R.id.lottery_chance_tv_club_games_activity)
    public TextView lotteryChanceTv;
    @BindView(R.id.max_chance_allowed_tv_club_games_activity)
    public TextView maxChanceAllowed;
    @BindView(R.id.lucky_wheel_view)
    public LuckyWheel luckyWheel;
    @BindView(R.id.spin_the_wheel_tv)
    public TextView spinTheWheelTv;
    @BindView(R.id.lucky_wheel_status_tv)
    public TextView luckyWheelStatusTv;

    @BindView(R.id.lottery_title_tv_club_games_activity)
    public TextView lotteryTitleTv;
    @BindView(R.id.your_chance_rl)
    public RelativeLayout yourChanceRl;

    @BindView(R.id.exp_rl)
    public RelativeLayout expRl;

    @BindView(R.id.lottery_remains_lin_club_games_activity)
    public LinearLayout lotteryTimeRemains;
    @BindView(R.id.lottery_exp_date_tv_club_games_activity)
    public TextView lotteryExpDateTv;
    @BindView(R.id.custom_cdt_club_games_activity)
    public CustomCountDownTimer customCdt;

    @BindView(R.id.cancel_increase_chance_btn_club_games_activity)
    public MaterialButton increaseChanceBtn;
    @BindView(R.id.score_calc_tv)
    public TextView scoreCalculatorTv;
    @BindView(R.id.score_per_chance_tv_club_games_activity)
    public TextView scorePerChanceTv;
    @BindView(R.id.chance_et_club_games_activity)
    public EditText chanceEdt;
    @BindView(R.id.cover_fl_club_games_activity)
    public FrameLayout cover;
    @BindView(R.id.blocked_user_tv)
    public TextView blockedUserTv;
    @BindView(R.id.border_view)
    public View borderView;
    @BindView(R.id.lottery_date_tv)
    public TextView lotteryDateTv;
    @BindView(R.id.increase_decrese_ll)
    public LinearLayout increaseDecreaseLl;
    @BindView(R.id.club_banner_iv)
    public ImageView gameBannerIv;
    @BindView(R.id.max_chance_allowed_ll_club_games_activity)
    public LinearLayout maxChanceLl;
    @BindView(R.id.needed_score_rl)
    public RelativeLayout currentChanceRl;

    @BindView(R.id.increase_chance_rel_club_games_activity)
    public RelativeLayout increaseChaneRel;
    @BindView(R.id.loading_lottery_rel_club_games_activity)
    public RelativeLayout loadingLotteryRel;
    @BindView(R.id.loading_lottery_plan_view_club_games_activity)
    public SpinKitView loadingLotteryView;
    @BindView(R.id.retry_to_get_lottery_plan_btn_club_games_activity)
    public MaterialButton retryToGetLotteryPlanBtn;

    @BindView(R.id.lottery_cv_club_games_activity)
    public MaterialCardView lotteryCv;
    @BindView(R.id.not_available_lottery_rel_club_games_activity)
    public RelativeLayout notAvailableLotteryRel;

    @BindView(R.id.lucky_wheel_result_rel)
    public RelativeLayout luckyWheelResultRel;
    @BindView(R.id.gift_result_tv)
    public TextView giftResultTv;
    @BindView(R.id.gift_hint_tv)
    public TextView giftHintTv;
    @BindView(R.id.gift_iv)
    public ImageView giftIv;

    @BindView(R.id.lucky_wheel_view_rel)
    public RelativeLayout luckyWheelRel;
    @BindView(R.id.disable_lucky_wheel_iv)
    public ImageView disableLuckyWheelIv;
    @BindView(R.id.lucky_wheel_arrow_iv)
    public ImageView luckyWheelArrow;

    @OnClick({R.id.retry_to_get_lottery_plan_btn_club_games_activity, R.id.cancel_increase_chance_btn_club_games_activity, R.id.back_to_club_btn_club_games_activity, R.id.guid_tv_luck_wheel_layout, R.id.return_to_game_btn, R.id.winners_cv_club_games_activity, R.id.increase_chance_btn_club_games_activity, R.id.confirm_increase_chance_btn_club_games_activity, R.id.chance_minus_iv_club_games_activity, R.id.chance_plus_iv_club_games_activity, R.id.guid_tv_games_club_activity})
    public void onClick(View view) {
        // Clicks act only when isClickAllowed returns true.
        if (isClickAllowed()) {
            RulesDialog rulesDialog;
            switch (view.getId()) {
                case R.id.guid_tv_games_club_activity:
                    AnalyticsTracker.logEvent("guide_game");
                    new RulesDialog(this, RulesSource.RulesType.CLUB_GAME_GUID).showDialog();
                    break;
                case R.id.winners_cv_club_games_activity:
                    AnalyticsTracker.logEvent("winner");
                    startActivity(new Intent(ClubGamesActivity.this, ClubWinnersActivity.class));
                    break;
                case R.id.back_to_club_btn_club_games_activity:
                    AnalyticsTracker.logEvent("back_to_club_from_game");
                    onBackPressed();
                    break;
                case R.id.increase_chance_btn_club_games_activity:
                    AnalyticsTracker.logEvent("increase_chance");
                    // Opening the purchase panel is refused when the held chances already equal
                    // the cap, or when userScore (the chances the score can pay for) is zero. Each
                    // refusal shows a snackbar and leaves the layout as it is.
                    if (chance == maxChance) {
                        showErrorSnackbar(getString(R.string.max_chance_warning));
                        return;
                    } else if (userScore == 0) {
                        showErrorSnackbar(getString(R.string.no_scores_to_get_chance));
                        return;
                    } else {
                        // Passing false hides the remaining-time row and fades in the purchase
                        // panel.
                        animateChanceLayout(false);
                        break;
                    }
                case R.id.confirm_increase_chance_btn_club_games_activity:
                    AnalyticsTracker.logEvent("confirm_increase_chance");
                    // The field is written only by changeChanceValue and the cancel and purchase
                    // resets, because touches on it are blocked in onCreate, so it holds a whole
                    // number. An empty field or zero is rejected with a hint.
                    if (chanceEdt.getText().toString().isEmpty() || Integer.parseInt(chanceEdt.getText().toString()) < 1) {
                        showErrorSnackbar(getString(R.string.increase_chance_hint));
                    } else {
                        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
                        confirmationBottomSheet.show(getSupportFragmentManager(), "confirmation");
                        // Every letter x in the template becomes the chosen count, and every
                        // letter y becomes the total cost. For example, 3 chances at 50 score each
                        // turn y into 150.
                        String description = " " + getString(R.string.confirmForParticipateLottery)
                                .replace("x", chanceEdt.getText().toString())
                                .replace("y", scorePerChance * Integer.parseInt(chanceEdt.getText().toString()) + "");

                        String positiveText = (getString(R.string.confirm));
                        String negativeText = (getString(R.string.cancel));
                        confirmationBottomSheet.description = description;
                        confirmationBottomSheet.positiveText = positiveText;
                        confirmationBottomSheet.negativeText = negativeText;
                        // The count is read from the field again when the user confirms, not
                        // captured at this point.
                        confirmationBottomSheet.positiveListener = new ItemCallback<Object>() {
                            @Override
                            public <T> void onItemClick(T item) {
                                buyChances(Integer.parseInt(chanceEdt.getText().toString()));
                            }
                        };
                        confirmationBottomSheet.negativeListener = new ItemCallback<Object>() {
                            @Override
                            public <T> void onItemClick(T item) {
                                AnalyticsTracker.logEvent("cancel_confirm_chance");
                            }
                        };
                    }
                    break;
                case R.id.cancel_increase_chance_btn_club_games_activity:
                    AnalyticsTracker.logEvent("cancel_increase_chance");
                    hideKeyboardFrom(view);
                    // Cancel clears the chosen count and its cost before returning to the
                    // remaining-time row.
                    chanceEdt.setText(DEFAULT_CHANCE + "");
                    scoreCalculatorTv.setText(DEFAULT_CHANCE + "");
                    animateChanceLayout(true);
                    break;
                case R.id.chance_plus_iv_club_games_activity:
                    AnalyticsTracker.logEvent("chance_increase");
                    // false means add one; changeChanceValue holds the limit checks.
                    changeChanceValue(false);
                    break;
                case R.id.chance_minus_iv_club_games_activity:
                    AnalyticsTracker.logEvent("chance_minus");
                    changeChanceValue(true);
                    break;
                case R.id.retry_to_get_lottery_plan_btn_club_games_activity:
                    AnalyticsTracker.logEvent("retry_chance");
                    // Retry repeats the whole plan request, loading state included.
                    loadLotteryPlan();
                    break;
                case R.id.return_to_game_btn: {
                    // Rebuilds the wheel from the result panel. While userScore is still at least
                    // 1, this picks a new target and shows the wheel again.
                    setupLuckyWheel();
                    break;
                }
                case R.id.guid_tv_luck_wheel_layout:
                    rulesDialog = new RulesDialog(this, RulesSource.RulesType.CLUB_GAME_GUID);
                    if (!rulesDialog.isShowing()) {
                        rulesDialog.showDialog();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_games);

        applyHomeStatusBarColor();

        // Binding must come before any @BindView field is used below.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        if (getIntent() != null) {
            String score = getIntent().getStringExtra("score");
            // A missing extra leaves scoreText null, and updateUserChance then treats the score as
            // 0.
            scoreText = score;
            loyaltyScoreTv.setText(score);

            String lotteryTitle = getIntent().getStringExtra("lottery_title");
            if (lotteryTitle != null && !lotteryTitle.isEmpty()) {
                lotteryTitleTv.setText(lotteryTitle);
            }

        }

        List<WheelItem> items = new ArrayList<>();
        // The color array needs at least eight entries. The last four of the twelve sectors reuse
        // indexes 5, 3, 1 and 4.
        final int[] colors = getResources().getIntArray(R.array.lucky_wheel_item_colors);
        items.add(new WheelItem(colors[0], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        items.add(new WheelItem(colors[1], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        items.add(new WheelItem(colors[2], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        items.add(new WheelItem(colors[3], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        items.add(new WheelItem(colors[4], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        items.add(new WheelItem(colors[5], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        items.add(new WheelItem(colors[6], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        items.add(new WheelItem(colors[7], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        items.add(new WheelItem(colors[5], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        items.add(new WheelItem(colors[3], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        items.add(new WheelItem(colors[1], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        items.add(new WheelItem(colors[4], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
        wheelItems = (items);
        // userScore is still 0 here, so the inactive wheel shows until the plan loads and
        // updateUserChance rebuilds it.
        setupLuckyWheel();
        // The chance count changes only through the plus and minus buttons.
        chanceEdt.setOnTouchListener((v, event) -> true);

        // The plan request supplies the chance counts, the score per chance and, through
        // updateUserChance, userScore.
        loadLotteryPlan();

        // Falls back to a direct lookup if the bound banner field is null.
        if (gameBannerIv == null) {
            gameBannerIv = findViewById(R.id.club_banner_iv);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int measuredWidth = displayMetrics.widthPixels;
        // 98 percent of the screen width in pixels, cut to an int; a width of 1080 gives 1058.
        wheelSize = (int) (measuredWidth * 0.98);

        List<ConfigResult.Result.Data.Banners.LoyaltyBanners> banners =
                MciApp.instance.getConfigResult().getResult().getData().getBanners().getLoyaltyBanners();

        // The banner request runs only when the loyalty and lottery banner lists are non-null and
        // non-empty.
        if (banners != null) {
            if (!banners.isEmpty()
                    && MciApp.instance.getConfigResult().getResult().getData().getBanners().getLotteryBanners() != null
                    && !MciApp.instance.getConfigResult().getResult().getData().getBanners().getLotteryBanners().isEmpty()) {
                // Only the first lottery banner's image is loaded, and the view becomes visible
                // once Glide delivers it.
                String url = MciApp.instance.getConfigResult().getResult().getData().getBanners().getLotteryBanners().get(0).getImageUrl();
                Glide.with(getApplicationContext())
                        .load(url)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                gameBannerIv.setImageDrawable(resource);
                                gameBannerIv.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        }
    }

    /**
     * Copies the plan's numbers into the activity's fields and views and starts the expiry
     * countdown. When isAllowable is false, it hides the purchase, timing and chance rows and
     * shows the blocked-user text instead.
     */
    public static void showLotteryPlan(ClubGamesActivity activity, LotteryPlanResult.Result.Data data, boolean isAllowable) {
        activity.lotteryTitleTv.setText(data.getTitle());
        activity.lotteryChanceTv.setText(data.getChance().intValue() + "");
        activity.scorePerChance = data.getScore().intValue();
        activity.maxChanceAllowed.setText(data.getMaxChance().intValue() + "");
        activity.scorePerChanceTv.setText(data.getScore().intValue() + "");
        activity.maxChance = data.getMaxChance().intValue();
        // The chance and maxChance set here are what changeChanceValue and the increase button
        // compare.
        activity.chance = data.getChance().intValue();
        activity.lotteryDateTv.setText(activity.getString(R.string.lotteryDateAndResult).concat(AppUtils.formatDate(data.getLotteryDate())));
        activity.lotteryExpDateTv.setText(new StringBuilder("  ").append(activity.getString(R.string.date_to_get_chanse)).append("  ").append(AppUtils.formatDate(data.getExpDate())).toString());
        activity.planCode = data.getPlanCode();
        Date today = new Date(Calendar.getInstance().getTimeInMillis());
        Date endDate = null;
        try {
            endDate = new SimpleDateFormat("yyyy-MM-dd").parse(data.getExpDate());
            int result = today.compareTo(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!isAllowable) {
            activity.increaseChaneRel.setVisibility(View.GONE);
            activity.lotteryTimeRemains.setVisibility(View.GONE);
            activity.blockedUserTv.setVisibility(View.VISIBLE);
            activity.yourChanceRl.setVisibility(View.GONE);
            activity.expRl.setVisibility(View.GONE);
        }
        AppUtils.parseDateToMillis(data.getExpDate());

        // The countdown length is the expiry instant minus now, in milliseconds. An expiry one
        // hour ahead starts the timer at 3,600,000.
        activity.customCdt.startTimer(AppUtils.parseDateToMillis(data.getExpDate()) - System.currentTimeMillis());

    }

    /**
     * Sets userScore to how many chances the current score pays for, using integer division, then
     * rebuilds the wheel to match. For a score text of "250" and a cost of 100 per chance, p is
     * 250 and userScore becomes 2.
     */
    public static void updateUserChance(ClubGamesActivity activity, int score) {
        int p;
        if (activity.scoreText != null) {
            // Parsing as a float first also accepts decimal text such as "250.0"; the cast drops
            // the fraction.
            p = (int) Float.parseFloat(activity.scoreText);
        } else {
            p = 0;
        }
        if (p != 0) {
            activity.userScore = p / score;
        } else {
            activity.userScore = 0;
        }

        // The rebuild runs even when userScore is 0, so the inactive wheel replaces an active one.
        activity.setupLuckyWheel();
    }

    /**
     * Hides only the loading panel; the caller sets the cover and the other rows.
     */
    public static void hideLoadingLottery(ClubGamesActivity activity) {
        activity.loadingLotteryRel.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("club_games", ClubGamesActivity.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown that showLotteryPlan started.
        CountDownTimer countDownTimer = customCdt.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Disposing the subscriptions first keeps late network results from reaching views that
        // are unbound below.
        disposeSubscription(disposables);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); //remove @pendingRunnable
        }
        // Nulling the handler makes a late spinChance success skip posting the result panel.
        handler = null;
        // Unbinding comes last, after every callback that could use the views has been stopped.
        unbinder.unbind();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Chooses between an inactive grey wheel, when the score cannot buy a chance, and the playable
     * wheel with a preset target. The same method resets the screen after a result or a failed
     * spin.
     */
    public final void setupLuckyWheel() {
        if (userScore < 1) {
            disableLuckyWheelIv.setVisibility(View.VISIBLE);
            luckyWheelRel.setVisibility(View.VISIBLE);
            luckyWheelResultRel.setVisibility(View.GONE);
            luckyWheelArrow.setVisibility(View.GONE);
            // The inactive wheel has eight sectors from a separate color array, which needs at
            // least eight entries.
            List<WheelItem> items = new ArrayList<>();
            int[] drawablesArray = getResources().getIntArray(R.array.inactive_lucky_wheel_colors);
            items.add(new WheelItem(drawablesArray[0], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
            items.add(new WheelItem(drawablesArray[1], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
            items.add(new WheelItem(drawablesArray[2], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
            items.add(new WheelItem(drawablesArray[3], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
            items.add(new WheelItem(drawablesArray[4], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
            items.add(new WheelItem(drawablesArray[5], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
            items.add(new WheelItem(drawablesArray[6], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
            items.add(new WheelItem(drawablesArray[7], ((BitmapDrawable) createCircleDrawable(this, 1)).getBitmap()));
            WheelView wheelView = luckyWheel.wheel;
            // The sectors are swapped on the wheel's own view, and invalidate makes it redraw with
            // them.
            wheelView.sectors = items;
            wheelView.invalidate();
            spinTheWheelTv.setTextColor(ContextCompat.getColor(this, R.color.grey_500));
            if (userScore < 1) {
                // change status text
                luckyWheelStatusTv.setText(R.string.not_enough_score_to_play);
            } else {
                // change status text
                luckyWheelStatusTv.setText(R.string.limitation_of_service);
            }
        } else {
            disableLuckyWheelIv.setVisibility(View.GONE);
            luckyWheelRel.setVisibility(View.VISIBLE);
            luckyWheelResultRel.setVisibility(View.GONE);
            WheelView wheelView = luckyWheel.wheel;
            wheelView.sectors = wheelItems;
            wheelView.invalidate();
            // random target slice, never the first one
            Random rand = new Random();
            // With the twelve items built in onCreate, nextInt(11) returns 0 to 10, so the target
            // lies between 1 and 11.
            targetIndex = rand.nextInt(wheelItems.size() - 1) + 1;
            wheelItems.size();

            luckyWheel.setTarget(targetIndex);
            // A fresh Handler on each call. The runnable is posted on it only after a spin's
            // purchase succeeds.
            handler = new Handler();
            // The result panel comes a moment after the wheel stops.
            pendingRunnable = () -> {
                luckyWheelRel.setVisibility(View.GONE);
                luckyWheelResultRel.setVisibility(View.VISIBLE);
            };
            // A spin that reaches its slice takes one chance.
            luckyWheel.setLuckyWheelReachTheTarget(() -> spinChance());
        }
    }

    /**
     * Draws a filled circle of one fixed color on a square bitmap of side size and wraps it as a
     * BitmapDrawable. Callers unwrap it with getBitmap for each sector.
     */
    public static Drawable createCircleDrawable(Context context, int size) {
        Paint paint = new Paint();
        Bitmap mutableBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        paint.setColor(-15584170);
        // size / 2 is integer division before widening, so for size 1 the center and radius are
        // both 0.
        float half = size / 2;
        canvas.drawCircle(half, half, half, paint);
        return new BitmapDrawable(context.getResources(), mutableBitmap);
    }

    /**
     * Moves the chosen chance count by one and updates the field and the cost text. Minus stops at
     * 0. Plus needs the count to stay below userScore and the held chances plus the count to stay
     * below maxChance; otherwise the value stays and a snackbar explains why. For chance 1,
     * maxChance 5, userScore 3 and a field of 2, plus gives 3, since 1 + 2 < 5.
     */
    public final void changeChanceValue(boolean minus) {
        int newValue;
        int fromUser;
        if (chanceEdt.getText().toString().isEmpty()) {
            fromUser = 0;
        } else {
            fromUser = Integer.parseInt(chanceEdt.getText().toString());
        }
        newValue = fromUser;
        if (minus) {
            if (fromUser > 0) {
                newValue = fromUser - 1;
            }
        } else {
            if (fromUser < userScore) {
                if (chance + fromUser < maxChance) {
                    newValue = fromUser + 1;
                } else {
                    showErrorSnackbar(getString(R.string.max_chance_warning));
                }
            } else {
                showErrorSnackbar(getString(R.string.no_scores_to_get_chance));
            }

        }
        // The cost shown is the count times scorePerChance, for example 3 × 50 = 150.
        scoreCalculatorTv.setText(String.valueOf(newValue * scorePerChance));
        chanceEdt.setText(String.valueOf(newValue));
    }

    /**
     * Shows the loading state, fetches the plan on the io scheduler and handles it on the main
     * thread. onSuccess picks a layout from isAllowable and the plan dates, and onError offers a
     * retry.
     */
    public final void loadLotteryPlan() {
        showLoadingDialog();
        loadingLotteryRel.setVisibility(View.VISIBLE);
        loadingLotteryView.setVisibility(View.VISIBLE);
        retryToGetLotteryPlanBtn.setVisibility(View.GONE);
        increaseChaneRel.setVisibility(View.GONE);
        lotteryTimeRemains.setVisibility(View.GONE);
        ClubDataSource clubDataSource = DataManager.getInstance().getClubDataSource();
        Scheduler scheduler = Schedulers.io();
        // The call is built from LotteryPlanCall on the io scheduler and passed through
        // CommonUtils.retryWithDelayOn with 2 and 2000. Results are observed on the main thread
        // because every callback touches views.
        Single<LotteryPlanResult> lotteryPlanSingle = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.applySchedulers(Single.fromCallable(new LotteryPlanCall(clubDataSource)).subscribeOn(scheduler), scheduler)
                        .onErrorResumeNext(new ProfileMapper<>(clubDataSource)), scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<LotteryPlanResult> observer = new DisposableSingleObserver<LotteryPlanResult>() {
            @Override
            public void onSuccess(LotteryPlanResult lotteryPlanResult) {
                dismissLoadingDialog();
                // An allowed user gets the plan, a fresh userScore based on the plan's score per
                // chance, and the remaining-time row.
                if (lotteryPlanResult.getResult().getData().isAllowable()) {
                    showLotteryPlan(ClubGamesActivity.this, lotteryPlanResult.getResult().getData(), true);
                    updateUserChance(ClubGamesActivity.this, lotteryPlanResult.getResult().getData().getScore().intValue());
                    hideLoadingLottery(ClubGamesActivity.this);
                    lotteryTimeRemains.setVisibility(View.VISIBLE);
                    cover.setVisibility(View.GONE);
                } else if (!lotteryPlanResult.getResult().getData().isAllowable() && AppUtils.isInDateRange(lotteryPlanResult.getResult().getData().getEffDate(), lotteryPlanResult.getResult().getData().getExpDate())) {
                    showLotteryPlan(ClubGamesActivity.this, lotteryPlanResult.getResult().getData(), false);
                    hideLoadingLottery(ClubGamesActivity.this);
                    cover.setVisibility(View.GONE);
                } else if (!lotteryPlanResult.getResult().getData().isAllowable() && lotteryPlanResult.getResult().getData().getExpDate() != null
                        && AppUtils.isInDateRange(lotteryPlanResult.getResult().getData().getEffDate(), lotteryPlanResult.getResult().getData().getExpDate())) {
                    updateUserChance(ClubGamesActivity.this, lotteryPlanResult.getResult().getData().getScore().intValue());
                    hideLoadingLottery(ClubGamesActivity.this);
                    lotteryTimeRemains.setVisibility(View.VISIBLE);
                    showLotteryPlan(ClubGamesActivity.this, lotteryPlanResult.getResult().getData(), false);
                    cover.setVisibility(View.GONE);
                } else {
                    // Otherwise the plan is shown read-only: the purchase, chance and timing rows
                    // are hidden, and only the title, the lottery date and the held chances are
                    // filled in.
                    LotteryPlanResult.Result.Data data = lotteryPlanResult.getResult().getData();
                    loadingLotteryRel.setVisibility(View.GONE);
                    cover.setVisibility(View.GONE);
                    maxChanceLl.setVisibility(View.GONE);
                    increaseDecreaseLl.setVisibility(View.GONE);
                    expRl.setVisibility(View.GONE);
                    currentChanceRl.setVisibility(View.GONE);
                    lotteryTimeRemains.setVisibility(View.GONE);
                    increaseChaneRel.setVisibility(View.GONE);
                    borderView.setVisibility(View.GONE);
                    lotteryDateTv.setText(getString(R.string.lotteryDateAndResult).concat(AppUtils.formatDate(data.getLotteryDate())));
                    lotteryChanceTv.setText(data.getChance().intValue() + "");
                    lotteryTitleTv.setText(data.getTitle());
                    // A missing expiry date shows a fixed message in the blocked-user text view.
                    if (data.getExpDate() == null) {
                        blockedUserTv.setVisibility(View.VISIBLE);
                        borderView.setVisibility(View.VISIBLE);
                        blockedUserTv.setText("مهلت شرکت در قرعه کشی به پایان رسیده است.");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                e.printStackTrace();
                loadingLotteryView.setVisibility(View.GONE);
                retryToGetLotteryPlanBtn.setVisibility(View.VISIBLE);
                customCdt.setVisibility(View.GONE);
                increaseChanceBtn.setClickable(false);
                // The not-available panel is sized to the lottery card's current height and
                // revealed after 200 ms.
                notAvailableLotteryRel.postDelayed(() -> notAvailableLotteryRel.setVisibility(View.VISIBLE), 200);
                notAvailableLotteryRel.getLayoutParams().height = lotteryCv.getHeight();
                notAvailableLotteryRel.requestLayout();
            }
        };
        // Adding the observer to disposables lets onDestroy cancel a request still in flight.
        lotteryPlanSingle.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Buys chances of the lottery with club score; the new score goes back to the club page and
     * the plan is read again.
     */
    public final void buyChances(int count) {
        // count is the value confirmed in the sheet. The confirm case has already checked that it
        // is at least 1.
        showLoadingDialog();
        disposables.add(DataManager.getInstance().getClubService().buyLotteryChances(planCode, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<LoyaltyScoreInquiryResult>() {
                    @Override
                    public void onSuccess(LoyaltyScoreInquiryResult result) {
                        dismissLoadingDialog();
                        // The returned score replaces the local one. The plan is then fetched
                        // again, which refreshes chance and userScore.
                        updateScore(result.getResult().getData().getScore());
                        chanceEdt.setText(DEFAULT_CHANCE + "");
                        scoreCalculatorTv.setText(DEFAULT_CHANCE + "");
                        animateChanceLayout(true);
                        showSuccessSnackbar(getString(R.string.chances_added).replace("x", String.valueOf(count)));
                        loadLotteryPlan();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // On failure the chosen count stays in the field and the panel stays open,
                        // so the user can confirm again.
                        showErrorMessage(e);
                    }
                }));
    }

    /**
     * A spin of the wheel takes one chance; the result panel follows.
     */
    public final void spinChance() {
        // Buys exactly one chance for the spin. No loading dialog is shown, so the wheel stays on
        // screen while the request runs.
        disposables.add(DataManager.getInstance().getClubService().buyLotteryChances(planCode, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<LoyaltyScoreInquiryResult>() {
                    @Override
                    public void onSuccess(LoyaltyScoreInquiryResult result) {
                        updateScore(result.getResult().getData().getScore());
                        // The chance counts now; the wheel is built again from "return to game".
                        chance++;
                        lotteryChanceTv.setText(String.valueOf(chance));
                        // userScore is recomputed locally from the new score instead of reloading
                        // the plan. A score of 120 at 50 per chance gives 2, and a zero cost gives
                        // 0.
                        userScore = scorePerChance == 0 ? 0 : Integer.parseInt(scoreText) / scorePerChance;
                        giftResultTv.setText(getString(R.string.chances_added).replace("x", "1"));
                        // After 500 ms the wheel hides and the result panel shows. The null check
                        // skips this once onDestroy has run.
                        if (handler != null) handler.postDelayed(pendingRunnable, 500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorMessage(e);
                        // A failed purchase rebuilds the wheel, with a new target while userScore
                        // is at least 1, so the user can spin again.
                        setupLuckyWheel();
                    }
                }));
    }

    /** Shows the new club score and hands it back to the club page. */
    public final void updateScore(String score) {
        // Decimal text is cut to its whole part, so "1500.0" becomes "1500". Text that is not a
        // number throws NumberFormatException.
        scoreText = String.valueOf((int) Float.parseFloat(score));
        loyaltyScoreTv.setText(scoreText);
        Intent data = new Intent();
        data.putExtra("update_loyalty_score", scoreText);
        // Each call replaces the result, so the caller sees the latest score when this activity
        // finishes.
        setResult(RESULT_OK, data);
    }

    /**
     * Swaps the purchase panel and the remaining-time row with a 300 ms fade: true shows the time
     * row, false shows the purchase panel. beginDelayedTransition must run before the visibility
     * changes, because it records the scene and animates the changes that follow.
     */
    public final void animateChanceLayout(boolean isShowChange) {
        Transition transition = new Fade();
        transition.setDuration(300L);
        if (isShowChange) {
            transition.addTarget(lotteryTimeRemains);
            TransitionManager.beginDelayedTransition(increaseChaneRel, transition);
            increaseChaneRel.setVisibility(View.GONE);
            lotteryTimeRemains.setVisibility(View.VISIBLE);
        } else {
            transition.addTarget(increaseChaneRel);
            TransitionManager.beginDelayedTransition(lotteryTimeRemains, transition);
            lotteryTimeRemains.setVisibility(View.GONE);
            increaseChaneRel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Performs the same fade swap as animateChanceLayout, but between the loading panel and the
     * purchase panel; true shows the loading panel.
     */
    public final void animateLoadingLottery(boolean isShow) {
        Transition transition = new Fade();
        transition.setDuration(300L);
        if (isShow) {
            transition.addTarget(loadingLotteryRel);
            TransitionManager.beginDelayedTransition(increaseChaneRel, transition);
            increaseChaneRel.setVisibility(View.GONE);
            loadingLotteryRel.setVisibility(View.VISIBLE);
        } else {
            transition.addTarget(increaseChaneRel);
            TransitionManager.beginDelayedTransition(loadingLotteryRel, transition);
            loadingLotteryRel.setVisibility(View.GONE);
            increaseChaneRel.setVisibility(View.VISIBLE);
        }
    }

}
