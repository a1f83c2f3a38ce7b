/*
 * Wires the club home screen to ClubFragment. inject finds each view by id in source, stores the
 * ones the fragment keeps as fields, and attaches click handlers that forward to fragment methods.
 * Five cards (scoring, invite, charity, gifts and reports) get only a handler and no field. reset
 * nulls the eighteen fields and leaves the ten handlers on their views.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubFragment$$ViewInjector<T extends ClubFragment> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous listeners below capture it. They call target when the
   * tap happens, so they act on the fragment's state at that moment.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing, findRequiredView fails with the quoted description, which names the
    // field and the bound method where there is one. A layout change therefore shows up at inject
    // time, not on first use.
    view = finder.findRequiredView(source, R.id.txt_fragment_club_my_score, "field 'txt_fragment_club_my_score'");
    target.scoreText = finder.castView(view, R.id.txt_fragment_club_my_score, "field 'txt_fragment_club_my_score'");
    view = finder.findRequiredView(source, R.id.crd_fragment_club_gifts, "field 'crd_fragment_club_gifts'");
    target.giftsCard = finder.castView(view, R.id.crd_fragment_club_gifts, "field 'crd_fragment_club_gifts'");
    view = finder.findRequiredView(source, R.id.progress_fragment_club_gift, "field 'progress_fragment_club_gift'");
    target.bonusLoader = finder.castView(view, R.id.progress_fragment_club_gift, "field 'progress_fragment_club_gift'");
    view = finder.findRequiredView(source, R.id.progress_fragment_club_my_score, "field 'progress_fragment_club_my_score'");
    target.membershipLoader = finder.castView(view, R.id.progress_fragment_club_my_score, "field 'progress_fragment_club_my_score'");
    view = finder.findRequiredView(source, R.id.progress_fragment_club_share, "field 'progress_fragment_club_share'");
    target.inviteLoader = finder.castView(view, R.id.progress_fragment_club_share, "field 'progress_fragment_club_share'");
    // The view with the gift_next id is stored in prevIcon, and its tap calls scrollToNext. The
    // gift_previous view below goes into nextIcon and calls scrollToPrevious.
    view = finder.findRequiredView(source, R.id.img_fragment_club_gift_next, "field 'img_fragment_club_gift_next' and method 'right'");
    target.prevIcon = finder.castView(view, R.id.img_fragment_club_gift_next, "field 'img_fragment_club_gift_next'");
    // DebouncingOnClickListener drops taps that come in while an earlier tap is still inside its
    // debounce window, so a quick double tap runs doClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.scrollToNext();
        }
      });
    view = finder.findRequiredView(source, R.id.img_fragment_club_invite_friends, "field 'img_fragment_club_invite_friends'");
    target.shareIcon = finder.castView(view, R.id.img_fragment_club_invite_friends, "field 'img_fragment_club_invite_friends'");
    view = finder.findRequiredView(source, R.id.img_fragment_club_gift_previous, "field 'img_fragment_club_gift_previous' and method 'left'");
    target.nextIcon = finder.castView(view, R.id.img_fragment_club_gift_previous, "field 'img_fragment_club_gift_previous'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.scrollToPrevious();
        }
      });
    view = finder.findRequiredView(source, R.id.rv_fragment_club_gifts, "field 'rv_fragment_club_gifts'");
    target.giftsRecycler = finder.castView(view, R.id.rv_fragment_club_gifts, "field 'rv_fragment_club_gifts'");
    // The lottery card is kept as a plain View in contentView without a cast, and a tap on it
    // calls openLottery.
    view = finder.findRequiredView(source, R.id.crd_fragment_club_lottery, "field 'crd_fragment_club_lottery' and method 'crd_fragment_club_lottery'");
    target.contentView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.openLottery();
        }
      });
    // The buy button is stored in giftButton and forwards its taps to openSelectedGift.
    view = finder.findRequiredView(source, R.id.btn_fragment_club_buy, "field 'btn_fragment_club_buy' and method 'buyClicked'");
    target.giftButton = finder.castView(view, R.id.btn_fragment_club_buy, "field 'btn_fragment_club_buy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.openSelectedGift();
        }
      });
    // giftNameText is bound to the needed-score value text.
    view = finder.findRequiredView(source, R.id.txt_fragment_club_needed_score_value, "field 'txt_fragment_club_needed_score_value'");
    target.giftNameText = finder.castView(view, R.id.txt_fragment_club_needed_score_value, "field 'txt_fragment_club_needed_score_value'");
    view = finder.findRequiredView(source, R.id.fragment_club_charity_timer_cl, "field 'fragment_club_charity_timer_cl'");
    target.timerLayout = finder.castView(view, R.id.fragment_club_charity_timer_cl, "field 'fragment_club_charity_timer_cl'");
    // The three countdown texts use ids spelled with fargment and gift_detail_charity, while their
    // descriptions say fargment_club_charity. The description only feeds error messages, so the id
    // is what must match the layout.
    view = finder.findRequiredView(source, R.id.fargment_club_gift_detail_charity_remained_minute, "field 'fargment_club_charity_remained_minute'");
    target.minutesText = finder.castView(view, R.id.fargment_club_gift_detail_charity_remained_minute, "field 'fargment_club_charity_remained_minute'");
    view = finder.findRequiredView(source, R.id.fargment_club_gift_detail_charity_remained_hour, "field 'fargment_club_charity_remained_hour'");
    target.hoursText = finder.castView(view, R.id.fargment_club_gift_detail_charity_remained_hour, "field 'fargment_club_charity_remained_hour'");
    view = finder.findRequiredView(source, R.id.fargment_club_gift_detail_charity_remained_day, "field 'fargment_club_charity_remained_day'");
    target.daysText = finder.castView(view, R.id.fargment_club_gift_detail_charity_remained_day, "field 'fargment_club_charity_remained_day'");
    view = finder.findRequiredView(source, R.id.fragment_club_gift_detail_charity_timer_img, "field 'fragment_club_charity_timer_img'");
    target.timerIcon = finder.castView(view, R.id.fragment_club_gift_detail_charity_timer_img, "field 'fragment_club_charity_timer_img'");
    // The guide image is stored in backIcon, and a tap on it calls openHelp.
    view = finder.findRequiredView(source, R.id.img_fragment_club_guide, "field 'img_fragment_club_guide' and method 'club_help'");
    target.backIcon = finder.castView(view, R.id.img_fragment_club_guide, "field 'img_fragment_club_guide'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.openHelp();
        }
      });
    // From here on the cards are bound for clicks only. Since they have no field, reset has
    // nothing to clear for them and the fragment cannot reach them through this class.
    view = finder.findRequiredView(source, R.id.crd_fragment_club_get_score, "method 'r_get_score'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.openScoring();
        }
      });
    view = finder.findRequiredView(source, R.id.crd_fragment_club_invite_friends, "method 'l_layout_club_share'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.inviteFriends();
        }
      });
    view = finder.findRequiredView(source, R.id.crd_fragment_club_charity, "method 'l_layout_club_charity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.openCharityPoints();
        }
      });
    view = finder.findRequiredView(source, R.id.crd_fragment_club_show_gift, "method 'my_gift'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.openGifts();
        }
      });
    view = finder.findRequiredView(source, R.id.crd_fragment_club_reports, "method 'crd_fragment_club_reports'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.openReports();
        }
      });
  }

  /**
   * Clears exactly the eighteen fields that inject fills. The listeners stay on the views for as
   * long as the views exist.
   */
  @Override public void reset(T target) {
    target.scoreText = null;
    target.giftsCard = null;
    target.bonusLoader = null;
    target.membershipLoader = null;
    target.inviteLoader = null;
    target.prevIcon = null;
    target.shareIcon = null;
    target.nextIcon = null;
    target.giftsRecycler = null;
    target.contentView = null;
    target.giftButton = null;
    target.giftNameText = null;
    target.timerLayout = null;
    target.minutesText = null;
    target.hoursText = null;
    target.daysText = null;
    target.timerIcon = null;
    target.backIcon = null;
  }
}
