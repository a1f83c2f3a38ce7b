/*
 * Binds SurveyActivity's title, question list and submit button from the source view. It sends
 * submit and toolbar back clicks to the activity's onClick through debouncing listeners.
 * findRequiredView throws if an id is absent, and castView throws if the view is not of the
 * field's type. unbind clears the fields and listeners once and throws IllegalStateException on a
 * repeat call.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SurveyActivity_ViewBinding implements Unbinder {
  public SurveyActivity target;

  public View submitBtnView;

  /**
   * These views are stored here, apart from the activity's fields, so unbind can still remove
   * their listeners; the back icon has no activity field at all.
   */
  public View toolbarBackView;

  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_survey_activity, "field 'recyclerView'"), R.id.recycler_view_survey_activity, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the submitBtn field and the click listener, as the description string
    // used in error messages says.
    view = Utils.findRequiredView(source, R.id.submit_btn_survey_activity, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn_survey_activity, "field 'submitBtn'", MaterialButton.class);
    submitBtnView = view;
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
    SurveyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclerView = null;
    target.submitBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
