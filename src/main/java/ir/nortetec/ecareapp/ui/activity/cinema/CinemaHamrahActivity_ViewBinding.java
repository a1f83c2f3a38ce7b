/*
 * Looks up the cinema activity's views by id inside a source view, checks each one's type and
 * stores it on the activity's fields, then wires four of them (back icon, expand title, expand
 * icon, retry button) to the activity's single onClick through debounced listeners. All binding
 * happens at once in the constructor, so it must run after the layout is inflated. unbind reverses
 * it by nulling the activity fields and detaching the listeners from the views kept here. A second
 * unbind call throws.
 */
package ir.nortetec.ecareapp.ui.activity.cinema;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class CinemaHamrahActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it
   * already ran.
   */
  public CinemaHamrahActivity target;

  /**
   * The clickable views are kept here, apart from the activity, so unbind can remove their
   * listeners; the back icon is held only in this way.
   */
  public View expandTitleView;

  public View expandIconView;

  public View backView;

  public View retryBtnView;

  public CinemaHamrahActivity_ViewBinding(final CinemaHamrahActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not the named class; the quoted text only names the field and method in that error.
    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'titleTv'"), R.id.toolbar_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "field 'backIv' and method 'onClick'");
    // the back icon is only type-checked, it is not kept on the activity
    Utils.castView(view, R.id.toolbar_back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // Every click is forwarded to the same target.onClick, which has to tell the views apart by
    // id; the debouncing listener drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.cinema_recycler_view, "field 'recyclerView'"), R.id.cinema_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.frame = Utils.castView(Utils.findRequiredView(source, R.id.frame_cinema_hamrah_activity, "field 'frame'"), R.id.frame_cinema_hamrah_activity, "field 'frame'", FrameLayout.class);
    target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.container_full_page, "field 'frameLayout'"), R.id.container_full_page, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.expand_title, "field 'expandedTv' and method 'onClick'");
    target.expandedTv = Utils.castView(view, R.id.expand_title, "field 'expandedTv'", TextView.class);
    expandTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });
    target.expandableCv = Utils.castView(Utils.findRequiredView(source, R.id.expandable_cv, "field 'expandableCv'"), R.id.expandable_cv, "field 'expandableCv'", MaterialCardView.class);
    view = Utils.findRequiredView(source, R.id.expand_iv, "field 'expandIv' and method 'onClick'");
    target.expandIv = Utils.castView(view, R.id.expand_iv, "field 'expandIv'", ImageView.class);
    expandIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });
    target.emptyLl = Utils.castView(Utils.findRequiredView(source, R.id.empty_ll, "field 'emptyLl'"), R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.unsuccessfulView = Utils.castView(Utils.findRequiredView(source, R.id.retry_view, "field 'unsuccessfulView'"), R.id.retry_view, "field 'unsuccessfulView'", ConstraintLayout.class);
    target.cinemaLogoIv = Utils.castView(Utils.findRequiredView(source, R.id.cinema_logo_iv, "field 'cinemaLogoIv'"), R.id.cinema_logo_iv, "field 'cinemaLogoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.retry_btn_cinema_detail, "field 'retryBtn' and method 'onClick'");
    target.retryBtn = Utils.castView(view, R.id.retry_btn_cinema_detail, "field 'retryBtn'", MaterialButton.class);
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });
    target.retryOrMessageTv = Utils.castView(Utils.findRequiredView(source, R.id.retry_tv, "field 'retryOrMessageTv'"), R.id.retry_tv, "field 'retryOrMessageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CinemaHamrahActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is moved into a local and the field cleared first, so this binder cannot unbind
    // again even if a later step throws.
    this.target = null;

    // Only fields the constructor assigned on the activity are cleared; the back icon never had
    // one.
    target.titleTv = null;
    target.recyclerView = null;
    target.frame = null;
    target.frameLayout = null;
    target.expandedTv = null;
    target.expandableCv = null;
    target.expandIv = null;
    target.emptyLl = null;
    target.unsuccessfulView = null;
    target.cinemaLogoIv = null;
    target.retryBtn = null;
    target.retryOrMessageTv = null;

    // Removing the listeners releases the anonymous classes' reference to the activity, then the
    // held views are dropped.
    backView.setOnClickListener(null);
    backView = null;
    expandTitleView.setOnClickListener(null);
    expandTitleView = null;
    expandIconView.setOnClickListener(null);
    expandIconView = null;
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
