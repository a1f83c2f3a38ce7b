/*
 * Connects PhoneSubmitFragment's submit button and text field to the fragment's inflated view, and
 * routes clicks on the submit and rules buttons to the fragment's onClick. The constructor finds
 * and casts each required view by id. unbind clears both fields, removes both click listeners and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class PhoneSubmitFragment_ViewBinding implements Unbinder {
  public PhoneSubmitFragment target;

  public View submitView;
  public View rulesView;

  public PhoneSubmitFragment_ViewBinding(final PhoneSubmitFragment target, View source) {
    this.target = target;

    View view;
    // The submit button is both a field and a click source, so one lookup serves both, and the
    // same view is kept in submitView for unbind.
    view = Utils.findRequiredView(source, R.id.submit_btn_phone_submit_fragment, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn_phone_submit_fragment, "field 'submitBtn'", LoadingButton.class);
    submitView = view;
    // DebouncingOnClickListener drops a click that follows another too closely before it calls the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contentEt = Utils.castView(
        Utils.findRequiredView(source, R.id.content_et_phone_submit_fragment, "field 'contentEt'"), R.id.content_et_phone_submit_fragment, "field 'contentEt'", EditText.class);
    // The rules button is not a fragment field; it is kept in rulesView only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneSubmitFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.submitBtn = null;
    target.contentEt = null;

    submitView.setOnClickListener(null);
    submitView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
  }
}
