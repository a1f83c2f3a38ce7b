/*
 * Binds the views of a ClubLotteryFragment from a layout source into its fields and wires three
 * click handlers, following ButterKnife's Injector contract: inject runs once the layout exists,
 * and reset later clears the fields. Each view is looked up by resource id, and the field it lands
 * in is fixed here rather than by the id's name, so R.id.vLotteryEmpty fills viewResultSuccess.
 * Because the injector writes the target's fields and calls its methods directly, those members
 * must be reachable from this package.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

/**
 * Generic over T so the same injector serves ClubLotteryFragment and any subclass of it.
 */
public class ClubLotteryFragment$$ViewInjector<T extends ClubLotteryFragment> implements ButterKnife.Injector<T> {
    /**
     * Every lookup goes through findRequiredView, which throws with the quoted description if the
     * id is absent from source. A layout missing any one of these ids therefore stops injection
     * part-way, with earlier fields already set and later ones still null.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Scratch variable reused by every lookup; each assignment below reads it before the next
        // lookup overwrites it.
        View view;
        // Fields declared as plain View take the found view as it is, with no cast.
        view = finder.findRequiredView(source, R.id.vLotteryEmpty, "field 'vLotteryEmpty'");
        target.viewResultSuccess = view;
        view = finder.findRequiredView(source, R.id.vMessage, "field 'vMessage'");
        target.viewResultFailure = view;
        view = finder.findRequiredView(source, R.id.clubLotteryNotFoundTV, "field 'clubLotteryNotFoundTV'");
        // castView casts to the type of the field being assigned, which is inferred from the
        // assignment. If the view has another type, it fails with the quoted description instead
        // of a bare ClassCastException.
        target.tvHeader = finder.castView(view, R.id.clubLotteryNotFoundTV, "field 'clubLotteryNotFoundTV'");
        view = finder.findRequiredView(source, R.id.vRemainingTimeEnable, "field 'vRemainingTimeEnable'");
        target.viewCountdown = view;
        view = finder.findRequiredView(source, R.id.vRemainingTimeDisable, "field 'vRemainingTimeDisable'");
        target.viewWaitingNotice = view;
        view = finder.findRequiredView(source, R.id.vDetail, "field 'vDetail'");
        target.viewNotWinnerHint = view;
        view = finder.findRequiredView(source, R.id.vLotteryTimeEnable, "field 'vLotteryTimeEnable'");
        target.viewRegisterHint = view;
        view = finder.findRequiredView(source, R.id.vLotteryTimeDisable, "field 'vLotteryTimeDisable'");
        target.viewActiveOption = view;
        view = finder.findRequiredView(source, R.id.vWait, "field 'vWait'");
        target.viewRewardOption = view;
        view = finder.findRequiredView(source, R.id.vWinner, "field 'vWinner'");
        target.viewActiveDivider = view;
        // The description names both a field and a method because this one view is stored in
        // viewTimerSection and also carries the purchase click handler below.
        view = finder.findRequiredView(source, R.id.vCard, "field 'vCard' and method 'buyChance'");
        target.viewTimerSection = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap calls showPurchaseDialog once rather than twice.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View v
            ) {
              // target is declared final in inject's signature so the anonymous listener can
              // capture it; the listener keeps the fragment reachable for as long as the view
              // holds the listener.
              target.showPurchaseDialog();
            }
          });
        view = finder.findRequiredView(source, R.id.vGuide, "field 'vGuide'");
        target.viewTimerDivider = view;
        view = finder.findRequiredView(source, R.id.lockableScrollView, "field 'lockableScrollView'");
        // The lockableScrollView id is cast to the field's own type, so the layout must use a view
        // of that class there, not a plain ScrollView subclass of something else.
        target.scrollView = finder.castView(view, R.id.lockableScrollView, "field 'lockableScrollView'");
        view = finder.findRequiredView(source, R.id.gamificationWebview, "field 'gamificationWebview'");
        // A mismatch between the layout's widget and the webGame field type surfaces here at
        // inject time, not later when the fragment uses the field.
        target.webGame = finder.castView(view, R.id.gamificationWebview, "field 'gamificationWebview'");
        view = finder.findRequiredView(source, R.id.lotteryView, "field 'lotteryView'");
        target.layoutDetails = finder.castView(view, R.id.lotteryView, "field 'lotteryView'");
        view = finder.findRequiredView(source, R.id.tvRegistrationDeadline, "field 'tvRegistrationDeadline'");
        target.tvTitle = finder.castView(view, R.id.tvRegistrationDeadline, "field 'tvRegistrationDeadline'");
        view = finder.findRequiredView(source, R.id.tvRegistrationDeadline2, "field 'tvRegistrationDeadline2'");
        target.tvSubtitle = finder.castView(view, R.id.tvRegistrationDeadline2, "field 'tvRegistrationDeadline2'");
        view = finder.findRequiredView(source, R.id.tvRemainingTimeSecond, "field 'tvRemainingTimeSecond'");
        // The four countdown text fields (seconds, minutes, hours, days) are bound independently;
        // a missing one fails the whole inject even if the others exist.
        target.tvSeconds = finder.castView(view, R.id.tvRemainingTimeSecond, "field 'tvRemainingTimeSecond'");
        view = finder.findRequiredView(source, R.id.tvRemainingTimeMinute, "field 'tvRemainingTimeMinute'");
        target.tvMinutes = finder.castView(view, R.id.tvRemainingTimeMinute, "field 'tvRemainingTimeMinute'");
        view = finder.findRequiredView(source, R.id.tvRemainingTimeHour, "field 'tvRemainingTimeHour'");
        target.tvHours = finder.castView(view, R.id.tvRemainingTimeHour, "field 'tvRemainingTimeHour'");
        view = finder.findRequiredView(source, R.id.tvRemainingTimeDay, "field 'tvRemainingTimeDay'");
        target.tvDays = finder.castView(view, R.id.tvRemainingTimeDay, "field 'tvRemainingTimeDay'");
        view = finder.findRequiredView(source, R.id.tvLotteryDate, "field 'tvLotteryDate'");
        target.tvPointsTitle = finder.castView(view, R.id.tvLotteryDate, "field 'tvLotteryDate'");
        view = finder.findRequiredView(source, R.id.tvLotteryChanceTitle, "field 'tvLotteryChanceTitle'");
        target.tvDateLabel = finder.castView(view, R.id.tvLotteryChanceTitle, "field 'tvLotteryChanceTitle'");
        view = finder.findRequiredView(source, R.id.tvLotteryChance, "field 'tvLotteryChance'");
        target.tvPackageDate = finder.castView(view, R.id.tvLotteryChance, "field 'tvLotteryChance'");
        view = finder.findRequiredView(source, R.id.tvLotteryDate2, "field 'tvLotteryDate2'");
        target.tvPackageCount = finder.castView(view, R.id.tvLotteryDate2, "field 'tvLotteryDate2'");
        view = finder.findRequiredView(source, R.id.tvLotteryChanceTitle2, "field 'tvLotteryChanceTitle2'");
        target.tvPackagePrice = finder.castView(view, R.id.tvLotteryChanceTitle2, "field 'tvLotteryChanceTitle2'");
        view = finder.findRequiredView(source, R.id.tvLotteryChance2, "field 'tvLotteryChance2'");
        target.tvPackageScore = finder.castView(view, R.id.tvLotteryChance2, "field 'tvLotteryChance2'");
        view = finder.findRequiredView(source, R.id.tvWaitText, "field 'tvWaitText'");
        target.tvPrizeFirst = finder.castView(view, R.id.tvWaitText, "field 'tvWaitText'");
        view = finder.findRequiredView(source, R.id.tvWinnerText, "field 'tvWinnerText'");
        target.tvPrizeSecond = finder.castView(view, R.id.tvWinnerText, "field 'tvWinnerText'");
        view = finder.findRequiredView(source, R.id.pcClubPoint, "field 'pcClubPoint'");
        target.pieChart = finder.castView(view, R.id.pcClubPoint, "field 'pcClubPoint'");
        view = finder.findRequiredView(source, R.id.tvCardLotteryTitle, "field 'tvCardLotteryTitle'");
        target.tvLotteryPrize = finder.castView(view, R.id.tvCardLotteryTitle, "field 'tvCardLotteryTitle'");
        view = finder.findRequiredView(source, R.id.tvCardGiftList, "field 'tvCardGiftList'");
        target.tvRemainingChances = finder.castView(view, R.id.tvCardGiftList, "field 'tvCardGiftList'");
        view = finder.findRequiredView(source, R.id.tvCardPointAmount, "field 'tvCardPointAmount'");
        target.tvStatus = finder.castView(view, R.id.tvCardPointAmount, "field 'tvCardPointAmount'");
        view = finder.findRequiredView(source, R.id.ivCanBuy, "field 'ivCanBuy'");
        target.ivChooseState = finder.castView(view, R.id.ivCanBuy, "field 'ivCanBuy'");
        view = finder.findRequiredView(source, R.id.tvCanBuy, "field 'tvCanBuy'");
        target.tvChooseText = finder.castView(view, R.id.tvCanBuy, "field 'tvCanBuy'");
        view = finder.findRequiredView(source, R.id.skv, "field 'skv'");
        // R.id.skv is kept as a plain View, so the fragment can only use View-level calls such as
        // visibility on it without casting.
        target.loadingView = view;
        view = finder.findRequiredView(source, R.id.llGuide, "field 'llGuide'");
        target.bulletContainer = finder.castView(view, R.id.llGuide, "field 'llGuide'");
        // This id gets no field, only a click listener that calls openClubMenu, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.vWinnerList, "method 'winnerList'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View v
            ) {
              target.openClubMenu();
            }
          });
        // Like vWinnerList, this id is bound for its click only; a tap runs showEntertainmentClub
        // on the target.
        view = finder.findRequiredView(source, R.id.fab_club_lottery_fragment, "method 'favClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View v
            ) {
              target.showEntertainmentClub();
            }
          });
    }

    /**
     * Nulls each of the 37 fields that inject assigns, so the target drops its view references and
     * a stale view is not used after the layout is gone. The click listeners set in inject stay
     * attached to their views, and the two listener-only ids have no field to clear.
     */
    @Override public void reset(T target) {
        target.viewResultSuccess = null;
        target.viewResultFailure = null;
        target.tvHeader = null;
        target.viewCountdown = null;
        target.viewWaitingNotice = null;
        target.viewNotWinnerHint = null;
        target.viewRegisterHint = null;
        target.viewActiveOption = null;
        target.viewRewardOption = null;
        target.viewActiveDivider = null;
        target.viewTimerSection = null;
        target.viewTimerDivider = null;
        target.scrollView = null;
        target.webGame = null;
        target.layoutDetails = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.tvSeconds = null;
        target.tvMinutes = null;
        target.tvHours = null;
        target.tvDays = null;
        target.tvPointsTitle = null;
        target.tvDateLabel = null;
        target.tvPackageDate = null;
        target.tvPackageCount = null;
        target.tvPackagePrice = null;
        target.tvPackageScore = null;
        target.tvPrizeFirst = null;
        target.tvPrizeSecond = null;
        target.pieChart = null;
        target.tvLotteryPrize = null;
        target.tvRemainingChances = null;
        target.tvStatus = null;
        target.ivChooseState = null;
        target.tvChooseText = null;
        target.loadingView = null;
        target.bulletContainer = null;
    }
}
