/*
 * Wires ClubGamesActivity to its inflated layout: the constructor looks up each required view
 * under the given root, stores most of them in the activity's fields, and attaches a debounced
 * click listener to eleven views, each of which forwards the tapped view to the activity's single
 * onClick. The views that carry listeners are also kept in this object's own fields so that unbind
 * can detach them later. The constructor must run after the layout is in place, and unbind may run
 * only once, after which the activity's view fields are null again.
 */
package ir.nortetec.ecareapp.ui.activity.club;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.CustomCountDownTimer;
import ir.nortetec.ecareapp.ui.widgets.CustomScrollView;
import ir.nortetec.ecareapp.ui.widgets.lucky_wheel.LuckyWheel;

public class ClubGamesActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; unbind sets it to null, and a second unbind call uses
     * that null to detect the repeat and throw.
     */
    public ClubGamesActivity target;

    /**
     * Each of these holder fields keeps one click-bound view only so that unbind can remove its
     * listener; they are assigned in the constructor and cleared in unbind.
     */
    public View retryToGetLotteryPlanBtnView;

    public View cancelIncreaseChanceBtnView;

    public View backToClubBtnView;

    public View luckWheelGuideView;

    public View returnToGameBtnView;

    public View winnersCvView;

    public View increaseChanceBtnView;

    public View confirmIncreaseChanceBtnView;

    public View chanceMinusIvView;

    public View chancePlusIvView;

    public View gamesClubGuideView;

    /**
     * source is the root searched for every id. All lookups are required ones, so a missing id or
     * a view of the wrong class throws IllegalStateException, and the quoted description names the
     * field or method in that message. If a lookup fails partway, the fields assigned before it
     * stay set on the activity.
     */
    public ClubGamesActivity_ViewBinding(final ClubGamesActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each click-bound view: it is looked up once, then copied
        // into a holder field and given its listener.
        View view;
        target.scorePerChanceTv = Utils.findRequiredViewAsType(source, R.id.score_per_chance_tv_club_games_activity, "field 'scorePerChanceTv'", TextView.class);
        target.luckyWheelRel = Utils.findRequiredViewAsType(source, R.id.lucky_wheel_view_rel, "field 'luckyWheelRel'", RelativeLayout.class);
        target.luckyWheelResultRel = Utils.findRequiredViewAsType(source, R.id.lucky_wheel_result_rel, "field 'luckyWheelResultRel'", RelativeLayout.class);
        target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
        target.giftHintTv = Utils.findRequiredViewAsType(source, R.id.gift_hint_tv, "field 'giftHintTv'", TextView.class);
        target.giftResultTv = Utils.findRequiredViewAsType(source, R.id.gift_result_tv, "field 'giftResultTv'", TextView.class);
        // The class check means the layout must declare this id with the custom LuckyWheel type or
        // a subclass of it, not a plain View.
        target.luckyWheel = Utils.findRequiredViewAsType(source, R.id.lucky_wheel_view, "field 'luckyWheel'", LuckyWheel.class);
        target.loyaltyScoreTv = Utils.findRequiredViewAsType(source, R.id.loyalty_score_game_tv_club_games_activity, "field 'loyaltyScoreTv'", TextView.class);
        target.spinTheWheelTv = Utils.findRequiredViewAsType(source, R.id.spin_the_wheel_tv, "field 'spinTheWheelTv'", TextView.class);
        target.luckyWheelStatusTv = Utils.findRequiredViewAsType(source, R.id.lucky_wheel_status_tv, "field 'luckyWheelStatusTv'", TextView.class);
        target.luckyWheelArrow = Utils.findRequiredViewAsType(source, R.id.lucky_wheel_arrow_iv, "field 'luckyWheelArrow'", ImageView.class);
        target.disableLuckyWheelIv = Utils.findRequiredViewAsType(source, R.id.disable_lucky_wheel_iv, "field 'disableLuckyWheelIv'", ImageView.class);
        // Looked up only to verify that the view exists; it is not kept on the activity.
        CustomScrollView clubScrollView = Utils.findRequiredViewAsType(source, R.id.club_scroll_view_club_games_activity, "field 'clubScrollView'", CustomScrollView.class);
        target.customCdt = Utils.findRequiredViewAsType(source, R.id.custom_cdt_club_games_activity, "field 'customCdt'", CustomCountDownTimer.class);
        target.lotteryTimeRemains = Utils.findRequiredViewAsType(source, R.id.lottery_remains_lin_club_games_activity, "field 'lotteryTimeRemains'", LinearLayout.class);
        target.increaseChaneRel = Utils.findRequiredViewAsType(source, R.id.increase_chance_rel_club_games_activity, "field 'increaseChaneRel'", RelativeLayout.class);
        target.chanceEdt = Utils.findRequiredViewAsType(source, R.id.chance_et_club_games_activity, "field 'chanceEdt'", EditText.class);
        target.lotteryChanceTv = Utils.findRequiredViewAsType(source, R.id.lottery_chance_tv_club_games_activity, "field 'lotteryChanceTv'", TextView.class);
        target.loadingLotteryRel = Utils.findRequiredViewAsType(source, R.id.loading_lottery_rel_club_games_activity, "field 'loadingLotteryRel'", RelativeLayout.class);
        target.loadingLotteryView = Utils.findRequiredViewAsType(source, R.id.loading_lottery_plan_view_club_games_activity, "field 'loadingLotteryView'", SpinKitView.class);
        // When a view is both an activity field and a click target, it is found once as a plain
        // View and then narrowed with castView. The same object then goes to the activity field,
        // the holder field and the listener.
        view = Utils.findRequiredView(source, R.id.retry_to_get_lottery_plan_btn_club_games_activity, "field 'retryToGetLotteryPlanBtn' and method 'onClick'");
        target.retryToGetLotteryPlanBtn = Utils.castView(view, R.id.retry_to_get_lottery_plan_btn_club_games_activity, "field 'retryToGetLotteryPlanBtn'", MaterialButton.class);
        retryToGetLotteryPlanBtnView = view;
        // A tap reaches DebouncingOnClickListener first, and it calls doClick only when no other
        // debounced click is still pending on the main thread. Quick double taps on this button,
        // or on any other bound view, therefore produce one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through unchanged, so ClubGamesActivity.onClick must
                // tell its eleven sources apart by view id.
                target.onClick(p0);
            }
        });
        target.lotteryTitleTv = Utils.findRequiredViewAsType(source, R.id.lottery_title_tv_club_games_activity, "field 'lotteryTitleTv'", TextView.class);
        target.lotteryExpDateTv = Utils.findRequiredViewAsType(source, R.id.lottery_exp_date_tv_club_games_activity, "field 'lotteryExpDateTv'", TextView.class);
        target.currentChanceRl = Utils.findRequiredViewAsType(source, R.id.needed_score_rl, "field 'currentChanceRl'", RelativeLayout.class);
        target.maxChanceAllowed = Utils.findRequiredViewAsType(source, R.id.max_chance_allowed_tv_club_games_activity, "field 'maxChanceAllowed'", TextView.class);
        target.loadingLoyaltyScoreView = Utils.findRequiredViewAsType(source, R.id.loading_loyalty_score_view, "field 'loadingLoyaltyScoreView'", SpinKitView.class);
        target.lotteryCv = Utils.findRequiredViewAsType(source, R.id.lottery_cv_club_games_activity, "field 'lotteryCv'", MaterialCardView.class);
        // The activity field increaseChanceBtn receives the view stored under the cancel id, and
        // its holder is cancelIncreaseChanceBtnView. The view under the increase id is bound
        // further down for clicks only.
        view = Utils.findRequiredView(source, R.id.cancel_increase_chance_btn_club_games_activity, "field 'increaseChanceBtn' and method 'onClick'");
        target.increaseChanceBtn = Utils.castView(view, R.id.cancel_increase_chance_btn_club_games_activity, "field 'increaseChanceBtn'", MaterialButton.class);
        cancelIncreaseChanceBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.notAvailableLotteryRel = Utils.findRequiredViewAsType(source, R.id.not_available_lottery_rel_club_games_activity, "field 'notAvailableLotteryRel'", RelativeLayout.class);
        TextView notAvailableLotteryDescriptionTv = Utils.findRequiredViewAsType(source, R.id.not_available_lottery_description_tv_club_games_activity, "field 'notAvailableLotteryDescriptionTv'", TextView.class);
        TextView notAvailableLotteryTv = Utils.findRequiredViewAsType(source, R.id.not_available_lottery_tv_club_games_activity, "field 'notAvailableLotteryTv'", TextView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover_fl_club_games_activity, "field 'cover'", FrameLayout.class);
        target.scoreCalculatorTv = Utils.findRequiredViewAsType(source, R.id.score_calc_tv, "field 'scoreCalculatorTv'", TextView.class);
        // Looked up without a cast, so the layout may use any View type for this id.
        target.borderView = Utils.findRequiredView(source, R.id.border_view, "field 'borderView'");
        LinearLayout hideableLl = Utils.findRequiredViewAsType(source, R.id.hideable_ll, "field 'hideableLl'", LinearLayout.class);
        TextView scoreTitleTv = Utils.findRequiredViewAsType(source, R.id.score_per_chance_title_tv, "field 'scoreTitleTv'", TextView.class);
        target.lotteryDateTv = Utils.findRequiredViewAsType(source, R.id.lottery_date_tv, "field 'lotteryDateTv'", TextView.class);
        target.maxChanceLl = Utils.findRequiredViewAsType(source, R.id.max_chance_allowed_ll_club_games_activity, "field 'maxChanceLl'", LinearLayout.class);
        target.increaseDecreaseLl = Utils.findRequiredViewAsType(source, R.id.increase_decrese_ll, "field 'increaseDecreaseLl'", LinearLayout.class);
        target.expRl = Utils.findRequiredViewAsType(source, R.id.exp_rl, "field 'expRl'", RelativeLayout.class);
        target.blockedUserTv = Utils.findRequiredViewAsType(source, R.id.blocked_user_tv, "field 'blockedUserTv'", TextView.class);
        target.yourChanceRl = Utils.findRequiredViewAsType(source, R.id.your_chance_rl, "field 'yourChanceRl'", RelativeLayout.class);
        target.gameBannerIv = Utils.findRequiredViewAsType(source, R.id.club_banner_iv, "field 'gameBannerIv'", ImageView.class);
        // Click-only binding: the description names just the method, no activity field is set, and
        // only the holder keeps the view.
        view = Utils.findRequiredView(source, R.id.back_to_club_btn_club_games_activity, "method 'onClick'");
        backToClubBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The luck-wheel guide and the games-club guide further down are separate ids. Both go to
        // the same onClick, which has to branch on the id.
        view = Utils.findRequiredView(source, R.id.guid_tv_luck_wheel_layout, "method 'onClick'");
        luckWheelGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_to_game_btn, "method 'onClick'");
        returnToGameBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.winners_cv_club_games_activity, "method 'onClick'");
        winnersCvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the click is bound under this id; the activity field with the similar name was
        // filled from the cancel id above.
        view = Utils.findRequiredView(source, R.id.increase_chance_btn_club_games_activity, "method 'onClick'");
        increaseChanceBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_increase_chance_btn_club_games_activity, "method 'onClick'");
        confirmIncreaseChanceBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The minus and plus images both go through the same onClick. Any change to the chance
        // count happens in the activity, keyed on which of these two ids was tapped.
        view = Utils.findRequiredView(source, R.id.chance_minus_iv_club_games_activity, "method 'onClick'");
        chanceMinusIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chance_plus_iv_club_games_activity, "method 'onClick'");
        chancePlusIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guid_tv_games_club_activity, "method 'onClick'");
        gamesClubGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The target is copied to a local before the field is cleared, so the rest of the method can
     * still reach the activity. A second call sees null and throws instead of touching the views
     * again.
     */
    @Override
    public void unbind() {
        ClubGamesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views. Code in the activity
        // that still reads one of them after unbind gets null.
        target.scorePerChanceTv = null;
        target.luckyWheelRel = null;
        target.luckyWheelResultRel = null;
        target.giftIv = null;
        target.giftHintTv = null;
        target.giftResultTv = null;
        target.luckyWheel = null;
        target.loyaltyScoreTv = null;
        target.spinTheWheelTv = null;
        target.luckyWheelStatusTv = null;
        target.luckyWheelArrow = null;
        target.disableLuckyWheelIv = null;
        target.customCdt = null;
        target.lotteryTimeRemains = null;
        target.increaseChaneRel = null;
        target.chanceEdt = null;
        target.lotteryChanceTv = null;
        target.loadingLotteryRel = null;
        target.loadingLotteryView = null;
        target.retryToGetLotteryPlanBtn = null;
        target.lotteryTitleTv = null;
        target.lotteryExpDateTv = null;
        target.currentChanceRl = null;
        target.maxChanceAllowed = null;
        target.loadingLoyaltyScoreView = null;
        target.lotteryCv = null;
        target.increaseChanceBtn = null;
        target.notAvailableLotteryRel = null;
        target.cover = null;
        target.scoreCalculatorTv = null;
        target.borderView = null;
        target.lotteryDateTv = null;
        target.maxChanceLl = null;
        target.increaseDecreaseLl = null;
        target.expRl = null;
        target.blockedUserTv = null;
        target.yourChanceRl = null;
        target.gameBannerIv = null;

        // Each anonymous listener captured the activity, so removing it breaks the
        // view-to-activity reference. The holders are not null-checked because a completed
        // constructor has set all eleven.
        retryToGetLotteryPlanBtnView.setOnClickListener(null);
        retryToGetLotteryPlanBtnView = null;
        cancelIncreaseChanceBtnView.setOnClickListener(null);
        cancelIncreaseChanceBtnView = null;
        backToClubBtnView.setOnClickListener(null);
        backToClubBtnView = null;
        luckWheelGuideView.setOnClickListener(null);
        luckWheelGuideView = null;
        returnToGameBtnView.setOnClickListener(null);
        returnToGameBtnView = null;
        winnersCvView.setOnClickListener(null);
        winnersCvView = null;
        increaseChanceBtnView.setOnClickListener(null);
        increaseChanceBtnView = null;
        confirmIncreaseChanceBtnView.setOnClickListener(null);
        confirmIncreaseChanceBtnView = null;
        chanceMinusIvView.setOnClickListener(null);
        chanceMinusIvView = null;
        chancePlusIvView.setOnClickListener(null);
        chancePlusIvView = null;
        gamesClubGuideView.setOnClickListener(null);
        gamesClubGuideView = null;
    }
}
