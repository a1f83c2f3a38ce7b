/*
 * The constructor takes the fragment and the root view of its layout and writes twenty-nine view
 * fields of the fragment. It also attaches a debouncing listener to ten views and keeps each of
 * them in a field here. unbind, allowed once, nulls those fragment fields and removes the
 * listeners. The two expand icons are both fields and click targets, so each is looked up once and
 * used for both.
 */
package ir.nortetec.ecareapp.ui.activity.cinema;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import ir.nortetec.ecareapp.ui.widgets.CustomCountDownTimer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.card.MaterialCardView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

/** Binds the movie page's fields and its ten click views; every click goes to target.onClick. */
public class CinemaDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value afterwards marks the bindings as
   * cleared.
   */
  public CinemaDetailFragment target;

  /**
   * Each click view is kept so that unbind can detach its listener. For eight of the ten, the
   * fragment holds no field of its own.
   */
  public View watchMovieBtnCinemaDetailFragmentView;
  public View cashPurchaseBtnView;
  public View nonCashPurchaseBtnView;
  public View storyExpandIvView;
  public View ruleExpandIvView;
  public View activatePackageCashWayView;
  public View shareIvView;
  public View activatePackageNonCashWayView;
  public View retryBtnCinemaDetailView;
  public View toolbarBackIvView;

  /**
   * source must hold every id looked up below; a missing id, or a view of the wrong class, stops
   * the binding with an exception naming the field.
   */
  public CinemaDetailFragment_ViewBinding(final CinemaDetailFragment target, View source) {
    this.target = target;

    // One local is reused for each click lookup, so every value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds and casts in one step, for the views that are fields only and
    // take no click.
    target.movieIv = Utils.findRequiredViewAsType(source, R.id.movie_iv, "field 'movieIv'", ImageView.class);
    target.discountCv = Utils.findRequiredViewAsType(source, R.id.discount_cv, "field 'discountCv'", MaterialCardView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    target.discountAmountTv = Utils.findRequiredViewAsType(source, R.id.discount_amount_tv, "field 'discountAmountTv'", TextView.class);
    target.displayAmountTv = Utils.findRequiredViewAsType(source, R.id.display_amount_tv, "field 'displayAmountTv'", TextView.class);
    target.storyDescTv = Utils.findRequiredViewAsType(source, R.id.story_desc_tv, "field 'storyDescTv'", TextView.class);
    target.storyCv = Utils.findRequiredViewAsType(source, R.id.story_cv, "field 'storyCv'", MaterialCardView.class);
    target.movieTitleTv = Utils.findRequiredViewAsType(source, R.id.movie_title_tv, "field 'movieTitleTv'", TextView.class);
    target.directorNameTv = Utils.findRequiredViewAsType(source, R.id.director_name_tv, "field 'directorNameTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.movieDurationTv = Utils.findRequiredViewAsType(source, R.id.movie_duration_tv, "field 'movieDurationTv'", TextView.class);
    target.genreTv = Utils.findRequiredViewAsType(source, R.id.genre_tv, "field 'genreTv'", TextView.class);
    target.ruleDescTv = Utils.findRequiredViewAsType(source, R.id.rule_desc_tv, "field 'ruleDescTv'", TextView.class);
    target.ruleCv = Utils.findRequiredViewAsType(source, R.id.rule_cv, "field 'ruleCv'", MaterialCardView.class);
    target.activePackageLayout = Utils.findRequiredViewAsType(source, R.id.active_package_layout, "field 'activePackageLayout'", ConstraintLayout.class);
    target.inactivePackageLayout = Utils.findRequiredViewAsType(source, R.id.inactive_package_layout, "field 'inactivePackageLayout'", ConstraintLayout.class);
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
    target.buyForOtherCv = Utils.findRequiredViewAsType(source, R.id.buy_for_other_cv, "field 'buyForOtherCv'", MaterialCardView.class);
    target.amountForOtherTv = Utils.findRequiredViewAsType(source, R.id.amount_for_other_tv, "field 'amountForOtherTv'", TextView.class);
    target.timeForOtherTv = Utils.findRequiredViewAsType(source, R.id.time_for_other_tv, "field 'timeForOtherTv'", TextView.class);
    // count_down_timer must be a CustomCountDownTimer in the layout; any other view class there
    // fails the cast.
    target.countDownTimer = Utils.findRequiredViewAsType(source, R.id.count_down_timer, "field 'countDownTimer'", CustomCountDownTimer.class);
    target.packageDurationTv = Utils.findRequiredViewAsType(source, R.id.package_duration_tv, "field 'packageDurationTv'", TextView.class);
    target.displayAmountForOtherTv = Utils.findRequiredViewAsType(source, R.id.display_amount_for_other_tv, "field 'displayAmountForOtherTv'", TextView.class);
    target.discountAmountForOtherTv = Utils.findRequiredViewAsType(source, R.id.discount_amount_for_other_tv, "field 'discountAmountForOtherTv'", TextView.class);
    target.movieTimeForOtherTv = Utils.findRequiredViewAsType(source, R.id.movie_time_for_other_tv, "field 'movieTimeForOtherTv'", TextView.class);
    target.priceWithDiscountLl = Utils.findRequiredViewAsType(source, R.id.price_with_discount_ll, "field 'priceWithDiscountLl'", LinearLayout.class);
    target.priceAndTimeWithoutDiscountLl = Utils.findRequiredViewAsType(source, R.id.time_and_price_without_discount_ll, "field 'priceAndTimeWithoutDiscountLl'", LinearLayout.class);
    // Click only: the description names just the method, and watchMovieBtnCinemaDetailFragmentView
    // is the only reference kept.
    view = Utils.findRequiredView(source, R.id.watch_movie_btn_cinema_detail_fragment, "method 'onClick'");
    watchMovieBtnCinemaDetailFragmentView = view;
    // The debounce state is shared by every debouncing listener, so after one click all the others
    // are blocked until the next main-thread turn; two quick taps on different buttons run only
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten views call the same onClick, so that method must branch on the view it is given.
        target.onClick(p0);
      }
    });
    // Click only, like the watch button.
    view = Utils.findRequiredView(source, R.id.cash_purchase_btn, "method 'onClick'");
    cashPurchaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click only; nonCashPurchaseBtnView keeps the reference for unbind.
    view = Utils.findRequiredView(source, R.id.non_cash_purchase_btn, "method 'onClick'");
    nonCashPurchaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field and click: the view found here is cast into storyExpandIv and also kept in
    // storyExpandIvView, so unbind clears both.
    view = Utils.findRequiredView(source, R.id.story_expand_iv, "field 'storyExpandIv' and method 'onClick'");
    target.storyExpandIv = Utils.castView(view, R.id.story_expand_iv, "field 'storyExpandIv'", ImageView.class);
    storyExpandIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the story icon, this time for ruleExpandIv.
    view = Utils.findRequiredView(source, R.id.rule_expand_iv, "field 'ruleExpandIv' and method 'onClick'");
    target.ruleExpandIv = Utils.castView(view, R.id.rule_expand_iv, "field 'ruleExpandIv'", ImageView.class);
    ruleExpandIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click only; activatePackageCashWayView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.activate_package_cash_way, "method 'onClick'");
    activatePackageCashWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click only; shareIvView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click only, like the cash-way view above.
    view = Utils.findRequiredView(source, R.id.activate_package_non_cash_way, "method 'onClick'");
    activatePackageNonCashWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // CinemaHamrahActivity's onClick also has a case for this id, but this listener sends the
    // click to the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.retry_btn_cinema_detail, "method 'onClick'");
    retryBtnCinemaDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar_back_iv id also appears in the activity's switch; here the click still goes to
    // the fragment.
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May run at most once. It leaves the fragment with null view fields, so no code may touch those
   * fields after this.
   */
  @Override
  public void unbind() {
    CinemaDetailFragment target = this.target;
    // The check reads the local copy, so a second call fails here before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be garbage-collected while the
    // fragment instance itself lives on.
    target.movieIv = null;
    target.discountCv = null;
    target.discountTv = null;
    target.discountAmountTv = null;
    target.displayAmountTv = null;
    target.storyDescTv = null;
    // The two expand icons are cleared here as fields, and again below as click views.
    target.storyExpandIv = null;
    target.storyCv = null;
    target.movieTitleTv = null;
    target.directorNameTv = null;
    target.yearTv = null;
    target.movieDurationTv = null;
    target.genreTv = null;
    target.ruleDescTv = null;
    target.ruleExpandIv = null;
    target.ruleCv = null;
    target.activePackageLayout = null;
    target.inactivePackageLayout = null;
    target.toolbarTv = null;
    target.buyForOtherCv = null;
    target.amountForOtherTv = null;
    target.timeForOtherTv = null;
    target.countDownTimer = null;
    target.packageDurationTv = null;
    target.displayAmountForOtherTv = null;
    target.discountAmountForOtherTv = null;
    target.movieTimeForOtherTv = null;
    target.priceWithDiscountLl = null;
    target.priceAndTimeWithoutDiscountLl = null;

    // Each listener is an anonymous class that holds the fragment, so it is removed before the
    // view reference is dropped.
    watchMovieBtnCinemaDetailFragmentView.setOnClickListener(null);
    watchMovieBtnCinemaDetailFragmentView = null;
    cashPurchaseBtnView.setOnClickListener(null);
    cashPurchaseBtnView = null;
    nonCashPurchaseBtnView.setOnClickListener(null);
    nonCashPurchaseBtnView = null;
    storyExpandIvView.setOnClickListener(null);
    storyExpandIvView = null;
    ruleExpandIvView.setOnClickListener(null);
    ruleExpandIvView = null;
    activatePackageCashWayView.setOnClickListener(null);
    activatePackageCashWayView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    activatePackageNonCashWayView.setOnClickListener(null);
    activatePackageNonCashWayView = null;
    retryBtnCinemaDetailView.setOnClickListener(null);
    retryBtnCinemaDetailView = null;
    toolbarBackIvView.setOnClickListener(null);
    toolbarBackIvView = null;
  }
}
