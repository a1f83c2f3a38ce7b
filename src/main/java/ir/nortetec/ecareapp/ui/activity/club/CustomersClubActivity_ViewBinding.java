/*
 * Connects a CustomersClubActivity to the views of its layout. The constructor finds each required
 * view by id under source, casts it to its expected widget type and assigns it to the activity's
 * field. It also attaches click listeners to eight views, and all of them forward to the
 * activity's single onClick method. The eight clickable views are also held in this object's own
 * fields so that unbind can later detach their listeners. unbind undoes this work once: it clears
 * the activity's view fields, removes the eight listeners and releases the held views, and a
 * second call throws.
 */
package ir.nortetec.ecareapp.ui.activity.club;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class CustomersClubActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public CustomersClubActivity target;
  /**
   * These views are kept only so unbind can clear their listeners. The first four also back
   * activity fields, while the last four have no activity field at all.
   */
  public View lotteryCardView;
  public View charityCardView;
  public View reportsCardView;
  public View helpCardView;
  public View backToHomeView;
  public View seeAllGiftsView;
  public View aboutView;
  public View increaseScoreView;

  /**
   * The layout must already be under source. findRequiredView fails with an exception naming the
   * quoted field or method if an id is absent, and castView fails the same way if the view is not
   * of the given class, so dropping or retyping any of these ids in the layout breaks binding
   * here.
   */
  public CustomersClubActivity_ViewBinding(CustomersClubActivity target, View source) {
    this.target = target;
    // A scratch reference reused for each view that needs both a field and a listener, so one
    // lookup serves both.
    View view;

    target.giftsSpinKit = Utils.castView(Utils.findRequiredView(source, R.id.loading_gifts_rv_customers_club_activity, "field 'giftsSpinKit'"), R.id.loading_gifts_rv_customers_club_activity, "field 'giftsSpinKit'", SpinKitView.class);
    target.loyality = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_score_tv_customers_club_activity, "field 'loyality'"), R.id.loyalty_score_tv_customers_club_activity, "field 'loyality'", TextView.class);
    target.giftsRv = Utils.castView(Utils.findRequiredView(source, R.id.gifts_rv_customers_club_activity, "field 'giftsRv'"), R.id.gifts_rv_customers_club_activity, "field 'giftsRv'", RecyclerView.class);
    target.frame = Utils.castView(Utils.findRequiredView(source, R.id.container_full_page, "field 'frame'"), R.id.container_full_page, "field 'frame'", FrameLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager_club_customers_club_activity, "field 'viewPager'"), R.id.view_pager_club_customers_club_activity, "field 'viewPager'", ViewPager.class);
    target.badgeIv = Utils.castView(Utils.findRequiredView(source, R.id.badge_iv_customer_club_activity, "field 'badgeIv'"), R.id.badge_iv_customer_club_activity, "field 'badgeIv'", ImageView.class);
    target.scoreTv = Utils.castView(Utils.findRequiredView(source, R.id.score_tv_club_activity, "field 'scoreTv'"), R.id.score_tv_club_activity, "field 'scoreTv'", TextView.class);
    target.packagesRel = Utils.castView(Utils.findRequiredView(source, R.id.bonus_rel_customers_club_activity, "field 'packagesRel'"), R.id.bonus_rel_customers_club_activity, "field 'packagesRel'", RelativeLayout.class);
    target.packagesTv = Utils.castView(Utils.findRequiredView(source, R.id.packages_tv_customers_club_activity, "field 'packagesTv'"), R.id.packages_tv_customers_club_activity, "field 'packagesTv'", TextView.class);
    // This view is looked up once and used three ways: it is cast into lotteryCv, kept in
    // lotteryCardView for unbind, and given a listener. Its description names both uses, so an
    // error about a missing view mentions both.
    view = Utils.findRequiredView(source, R.id.game_cv_customers_club_activity, "field 'lotteryCv' and method 'onClick'");
    target.lotteryCv = Utils.castView(view, R.id.game_cv_customers_club_activity, "field 'lotteryCv'", MaterialCardView.class);
    lotteryCardView = view;
    // Every clickable view forwards to the same target.onClick, which gets the clicked view and
    // must tell the views apart by id. The debouncing base class drops repeat clicks that arrive
    // before it re-arms, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lotteryTv = Utils.castView(Utils.findRequiredView(source, R.id.lottery_tv_customers_club_activity, "field 'lotteryTv'"), R.id.lottery_tv_customers_club_activity, "field 'lotteryTv'", TextView.class);
    target.lotteryIv = Utils.castView(Utils.findRequiredView(source, R.id.lottery_iv_customers_club_activity, "field 'lotteryIv'"), R.id.lottery_iv_customers_club_activity, "field 'lotteryIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.charity_cv_customers_club_activity, "field 'charityCv' and method 'onClick'");
    target.charityCv = Utils.castView(view, R.id.charity_cv_customers_club_activity, "field 'charityCv'", MaterialCardView.class);
    charityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.charityTv = Utils.castView(Utils.findRequiredView(source, R.id.charity_tv_customers_club_activity, "field 'charityTv'"), R.id.charity_tv_customers_club_activity, "field 'charityTv'", TextView.class);
    target.charityIv = Utils.castView(Utils.findRequiredView(source, R.id.charity_iv_customers_club_activity, "field 'charityIv'"), R.id.charity_iv_customers_club_activity, "field 'charityIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reports_cv_customers_club_activity, "field 'reportsCv' and method 'onClick'");
    target.reportsCv = Utils.castView(view, R.id.reports_cv_customers_club_activity, "field 'reportsCv'", MaterialCardView.class);
    reportsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reportsTv = Utils.castView(Utils.findRequiredView(source, R.id.reports_tv_customers_club_activity, "field 'reportsTv'"), R.id.reports_tv_customers_club_activity, "field 'reportsTv'", TextView.class);
    target.reportsIv = Utils.castView(Utils.findRequiredView(source, R.id.reports_iv_customers_club_activity, "field 'reportsIv'"), R.id.reports_iv_customers_club_activity, "field 'reportsIv'", ImageView.class);
    // The field is named helpCv but is bound to the invite_friends card id, while its text and
    // image come from the help_ ids below.
    view = Utils.findRequiredView(source, R.id.invite_friends_cv_customers_club_activity, "field 'helpCv' and method 'onClick'");
    target.helpCv = Utils.castView(view, R.id.invite_friends_cv_customers_club_activity, "field 'helpCv'", MaterialCardView.class);
    helpCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.helpTv = Utils.castView(Utils.findRequiredView(source, R.id.help_tv_customers_club_activity, "field 'helpTv'"), R.id.help_tv_customers_club_activity, "field 'helpTv'", TextView.class);
    target.helpIv = Utils.castView(Utils.findRequiredView(source, R.id.help_iv_customers_club_activity, "field 'helpIv'"), R.id.help_iv_customers_club_activity, "field 'helpIv'", ImageView.class);
    // From here on, the views get only a listener and no activity field refers to them, so the
    // reference held in this object is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.back_to_home_iv_customers_club_activity, "method 'onClick'");
    backToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_gifts_tv_customers_club_activity, "method 'onClick'");
    seeAllGiftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_customers_club_activity, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.increase_score_cv_customers_club_activity, "method 'onClick'");
    increaseScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomersClubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.giftsSpinKit = null;
    target.loyality = null;
    target.giftsRv = null;
    target.frame = null;
    target.viewPager = null;
    target.badgeIv = null;
    target.scoreTv = null;
    target.packagesRel = null;
    target.packagesTv = null;
    target.lotteryCv = null;
    target.lotteryTv = null;
    target.lotteryIv = null;
    target.charityCv = null;
    target.charityTv = null;
    target.charityIv = null;
    target.reportsCv = null;
    target.reportsTv = null;
    target.reportsIv = null;
    target.helpCv = null;
    target.helpTv = null;
    target.helpIv = null;

    // The anonymous listeners capture target, so each one is removed from its view before that
    // view reference is released.
    lotteryCardView.setOnClickListener(null);
    lotteryCardView = null;
    charityCardView.setOnClickListener(null);
    charityCardView = null;
    reportsCardView.setOnClickListener(null);
    reportsCardView = null;
    helpCardView.setOnClickListener(null);
    helpCardView = null;
    backToHomeView.setOnClickListener(null);
    backToHomeView = null;
    seeAllGiftsView.setOnClickListener(null);
    seeAllGiftsView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    increaseScoreView.setOnClickListener(null);
    increaseScoreView = null;
  }
}
