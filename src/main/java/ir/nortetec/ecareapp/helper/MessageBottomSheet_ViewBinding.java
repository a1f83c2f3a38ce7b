/*
 * Binds the views of a MessageBottomSheet, found under a source view, to its fields. Clicks on
 * four views (the ok button, close, and the android and ios images) all go to its single onClick
 * method. The constructor does every lookup and sets every listener. unbind later nulls the
 * target's fields and removes each listener, and it works only once for each binding.
 */
package ir.nortetec.ecareapp.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class MessageBottomSheet_ViewBinding implements Unbinder {
  public MessageBottomSheet target;

  /**
   * These views keep their listeners so unbind can remove them; okBtnView is the same view as
   * target.okBtn.
   */
  public View okBtnView;

  public View closeView;

  public View androidIvView;

  public View iosIvView;

  public MessageBottomSheet_ViewBinding(final MessageBottomSheet target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener, so each result is copied into its own
    // field before the next lookup overwrites it.
    View view;
    target.messageTv = Utils.castView(Utils.findRequiredView(source, R.id.bottom_sheet_message_tv, "field 'messageTv'"), R.id.bottom_sheet_message_tv, "field 'messageTv'", TextView.class);
    target.osBadgesLl = Utils.castView(Utils.findRequiredView(source, R.id.os_badges_ll, "field 'osBadgesLl'"), R.id.os_badges_ll, "field 'osBadgesLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ok_btn_bottom_sheet, "field 'okBtn' and method 'onClick'");
    target.okBtn = Utils.castView(view, R.id.ok_btn_bottom_sheet, "field 'okBtn'", MaterialButton.class);
    okBtnView = view;
    // Each listener passes clicks to doClick with rapid repeats filtered out, and all four call
    // the same target.onClick, so the clicked view passed in is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_bottom_sheet_message, "field 'titleTv'"), R.id.title_tv_bottom_sheet_message, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_message_bottom_sheet, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.android_iv, "method 'onClick'");
    androidIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ios_iv, "method 'onClick'");
    iosIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageBottomSheet target = this.target;
    // The first call set target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.osBadgesLl = null;
    target.okBtn = null;
    target.titleTv = null;

    // Listeners are removed before the view references are dropped so these views stop calling
    // into the released target.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    androidIvView.setOnClickListener(null);
    androidIvView = null;
    iosIvView.setOnClickListener(null);
    iosIvView = null;
  }
}
