/*
 * Looks up every view a cinema item row needs and stores most of them in the fields of a
 * CinemaItemsAdapter.ViewHolder. unbind nulls those fields again. Each lookup uses
 * findRequiredView, so a missing id in the row layout throws while the binding is built, and
 * castView then checks the view's type. Some lookups are kept only in locals or discarded: the
 * card, the discount icon, the more-info text, the image frame and the shadow view. They still
 * require the view to exist but give the holder no reference. unbind clears exactly the fields the
 * constructor assigned, and a second call throws.
 */
package ir.nortetec.ecareapp.ui.adapter.cinema;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.CustomCountDownTimer;

public class CinemaItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Current holder, set by the constructor and nulled by unbind so that a repeated call is caught.
   */
  public CinemaItemsAdapter.ViewHolder target;

  @UiThread
  public CinemaItemsAdapter$ViewHolder_ViewBinding(CinemaItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each statement resolves the id against source and then casts the result to the named class;
    // the quoted field description appears in the error raised when either step fails.
    target.backgroundIv = Utils.castView(Utils.findRequiredView(source, R.id.image_background, "field 'backgroundIv'"), R.id.image_background, "field 'backgroundIv'", ImageView.class);
    CardView cardView = Utils.castView(Utils.findRequiredView(source, R.id.container_cardView, "field 'cardView'"), R.id.container_cardView, "field 'cardView'", CardView.class);
    target.amountWithDiscountTv = Utils.castView(Utils.findRequiredView(source, R.id.amount_with_discount, "field 'amountWithDiscountTv'"), R.id.amount_with_discount, "field 'amountWithDiscountTv'", TextView.class);
    target.displayAmountTv = Utils.castView(Utils.findRequiredView(source, R.id.display_amount_tv, "field 'displayAmountTv'"), R.id.display_amount_tv, "field 'displayAmountTv'", TextView.class);
    ImageView discountIv = Utils.castView(Utils.findRequiredView(source, R.id.discount_iv, "field 'discountIv'"), R.id.discount_iv, "field 'discountIv'", ImageView.class);
    target.descTv = Utils.castView(Utils.findRequiredView(source, R.id.mini_description_tv, "field 'descTv'"), R.id.mini_description_tv, "field 'descTv'", TextView.class);
    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'", TextView.class);
    target.directorTv = Utils.castView(Utils.findRequiredView(source, R.id.director_tv, "field 'directorTv'"), R.id.director_tv, "field 'directorTv'", TextView.class);
    target.movieTimeTv = Utils.castView(Utils.findRequiredView(source, R.id.movie_time_tv, "field 'movieTimeTv'"), R.id.movie_time_tv, "field 'movieTimeTv'", TextView.class);
    target.genreTv = Utils.castView(Utils.findRequiredView(source, R.id.genre_tv, "field 'genreTv'"), R.id.genre_tv, "field 'genreTv'", TextView.class);
    target.yearTv = Utils.castView(Utils.findRequiredView(source, R.id.year_tv, "field 'yearTv'"), R.id.year_tv, "field 'yearTv'", TextView.class);
    target.packageDurationTv = Utils.castView(Utils.findRequiredView(source, R.id.package_duration_tv, "field 'packageDurationTv'"), R.id.package_duration_tv, "field 'packageDurationTv'", TextView.class);
    target.discountRateTv = Utils.castView(Utils.findRequiredView(source, R.id.discount_rate_tv, "field 'discountRateTv'"), R.id.discount_rate_tv, "field 'discountRateTv'", TextView.class);
    target.shareIv = Utils.castView(Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv'"), R.id.share_iv, "field 'shareIv'", ImageView.class);
    TextView moreInfoTv = Utils.castView(Utils.findRequiredView(source, R.id.more_info_tv, "field 'moreInfoTv'"), R.id.more_info_tv, "field 'moreInfoTv'", TextView.class);
    // The countdown view must be the custom timer widget class, so castView fails here if the
    // layout places a different view class under this id.
    target.countDownTimer = Utils.castView(Utils.findRequiredView(source, R.id.count_down_time_tv, "field 'countDownTimer'"), R.id.count_down_time_tv, "field 'countDownTimer'", CustomCountDownTimer.class);
    target.watchBtn = Utils.castView(Utils.findRequiredView(source, R.id.watch_movie_btn, "field 'watchBtn'"), R.id.watch_movie_btn, "field 'watchBtn'", MaterialButton.class);
    FrameLayout frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.image_frame_layout, "field 'frameLayout'"), R.id.image_frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.discountBadgeIv = Utils.castView(Utils.findRequiredView(source, R.id.discount_badge_iv, "field 'discountBadgeIv'"), R.id.discount_badge_iv, "field 'discountBadgeIv'", ImageView.class);
    target.watchMovieLayout = Utils.castView(Utils.findRequiredView(source, R.id.watch_movie_ll, "field 'watchMovieLayout'"), R.id.watch_movie_ll, "field 'watchMovieLayout'", LinearLayout.class);
    // Only the presence of the shadow view is checked; the view found is not kept.
    Utils.findRequiredView(source, R.id.gray_shadow, "field 'shadowView'");
    target.genreIv = Utils.castView(Utils.findRequiredView(source, R.id.genre_iv, "field 'genreIv'"), R.id.genre_iv, "field 'genreIv'", ImageView.class);
    target.dateIv = Utils.castView(Utils.findRequiredView(source, R.id.date_iv, "field 'dateIv'"), R.id.date_iv, "field 'dateIv'", ImageView.class);
    target.timeIv = Utils.castView(Utils.findRequiredView(source, R.id.time_iv, "field 'timeIv'"), R.id.time_iv, "field 'timeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CinemaItemsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran for this binding, so the second call throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every holder field assigned in the constructor so the holder no longer references the
    // row's views; the constructor's locals leave nothing to clear.
    target.backgroundIv = null;
    target.amountWithDiscountTv = null;
    target.displayAmountTv = null;
    target.descTv = null;
    target.titleTv = null;
    target.directorTv = null;
    target.movieTimeTv = null;
    target.genreTv = null;
    target.yearTv = null;
    target.packageDurationTv = null;
    target.discountRateTv = null;
    target.shareIv = null;
    target.countDownTimer = null;
    target.watchBtn = null;
    target.discountBadgeIv = null;
    target.watchMovieLayout = null;
    target.genreIv = null;
    target.dateIv = null;
    target.timeIv = null;
  }
}
