/*
 * Wires a survey row's views into its holder and later clears them. The constructor finds each of
 * the six views in the inflated row by resource id, casts it to the declared widget type and
 * stores it in the holder's public field. unbind nulls the same fields and drops the holder
 * reference, so each binding can be released exactly once.
 */
package ir.nortetec.ecareapp.ui.adapter.survry_items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class SurveyItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call, which is how a second call is detected.
   */
  public SurveyItemsAdapter.ViewHolder target;

  public SurveyItemsAdapter$ViewHolder_ViewBinding(SurveyItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView and castView raise an error naming the quoted field when the id is absent
    // from the row or the view is of another type, so a layout change surfaces at bind time rather
    // than as a later null.
    target.veryHighBtn = Utils.castView(Utils.findRequiredView(source, R.id.very_high_btn_survey_items_adapter, "field 'veryHighBtn'"), R.id.very_high_btn_survey_items_adapter, "field 'veryHighBtn'", MaterialButton.class);
    target.highBtn = Utils.castView(Utils.findRequiredView(source, R.id.high_btn_survey_items_adapter, "field 'highBtn'"), R.id.high_btn_survey_items_adapter, "field 'highBtn'", MaterialButton.class);
    target.middleBtn = Utils.castView(Utils.findRequiredView(source, R.id.middle_survey_items_adapter, "field 'middleBtn'"), R.id.middle_survey_items_adapter, "field 'middleBtn'", MaterialButton.class);
    target.veryLowBtn = Utils.castView(Utils.findRequiredView(source, R.id.vey_low_btn_survey_items_adapter, "field 'veryLowBtn'"), R.id.vey_low_btn_survey_items_adapter, "field 'veryLowBtn'", MaterialButton.class);
    target.lowBtn = Utils.castView(Utils.findRequiredView(source, R.id.low_survey_items_adapter, "field 'lowBtn'"), R.id.low_survey_items_adapter, "field 'lowBtn'", MaterialButton.class);
    target.questionTv = Utils.castView(Utils.findRequiredView(source, R.id.question_tv, "field 'questionTv'"), R.id.question_tv, "field 'questionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyItemsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing the row's views.
    target.veryHighBtn = null;
    target.highBtn = null;
    target.middleBtn = null;
    target.veryLowBtn = null;
    target.lowBtn = null;
    target.questionTv = null;
  }
}
