/*
 * Connects ConvertToPostPaidActivity's annotated fields and click method to its layout;
 * ButterKnife.bind locates this class by its name. The constructor looks up each required view in
 * source, casts it and stores it on the activity. It gives the confirm, back and rules views a
 * debouncing listener that forwards to target.onClick. unbind nulls those fields, detaches the
 * three listeners and throws if it is called a second time.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class ConvertToPostPaidActivity_ViewBinding implements Unbinder {
  public ConvertToPostPaidActivity target;

  /**
   * The three clickable views are kept in fields so unbind can remove their listeners.
   */
  public View confirmationBtnView;

  public View backBtnView;

  public View rulesBtnView;

  public ConvertToPostPaidActivity_ViewBinding(final ConvertToPostPaidActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description if the id is missing, and castView
    // fails if the view is not of the expected class.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_convert_to_post_paid_activity, "field 'recyclerView'"), R.id.recycler_view_convert_to_post_paid_activity, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'titleTv'"), R.id.toolbar_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmation_btn_convert_to_post_paid_activity, "field 'preToPostConfirmationBtn' and method 'onClick'");
    target.preToPostConfirmationBtn = Utils.castView(view, R.id.confirmation_btn_convert_to_post_paid_activity, "field 'preToPostConfirmationBtn'", MaterialButton.class);
    confirmationBtnView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_iv_convert_to_post_paid_activity, "field 'emptyIv'"), R.id.empty_iv_convert_to_post_paid_activity, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.castView(Utils.findRequiredView(source, R.id.empty_tv_convert_to_post_paid_activity, "field 'emptyTv'"), R.id.empty_tv_convert_to_post_paid_activity, "field 'emptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConvertToPostPaidActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.preToPostConfirmationBtn = null;
    target.emptyIv = null;
    target.emptyTv = null;

    confirmationBtnView.setOnClickListener(null);
    confirmationBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rulesBtnView.setOnClickListener(null);
    rulesBtnView = null;
  }
}
