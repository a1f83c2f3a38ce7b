/*
 * Connects SuggestionActivity's annotated fields and click handler to the views of its layout, and
 * unbind undoes that. The constructor finds each required view in source, casts it to its field's
 * type and stores it. It then hooks the submit button and the toolbar back icon to target.onClick
 * through debouncing listeners. unbind works once: it clears the target, the fields and both
 * listeners, and a second call throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class SuggestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  public SuggestionActivity target;

  public View submitBtnView;

  /**
   * Kept here so that unbind can remove the listener, because the back icon has no field in the
   * activity.
   */
  public View toolbarBackView;

  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    target.subjectEt = Utils.castView(Utils.findRequiredView(source, R.id.subject_et_suggestion_activity, "field 'subjectEt'"), R.id.subject_et_suggestion_activity, "field 'subjectEt'", EditText.class);
    target.bodyEt = Utils.castView(Utils.findRequiredView(source, R.id.body_et_suggestion_activity, "field 'bodyEt'"), R.id.body_et_suggestion_activity, "field 'bodyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn_suggestion_activity, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn_suggestion_activity, "field 'submitBtn'", LoadingButton.class);
    submitBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.subjectEt = null;
    target.bodyEt = null;
    target.submitBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
