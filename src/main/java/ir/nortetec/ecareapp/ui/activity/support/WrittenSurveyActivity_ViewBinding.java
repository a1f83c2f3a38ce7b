/*
 * Attaches WrittenSurveyActivity's fields to the inflated layout, wires its back icon and submit
 * button to onClick, and undoes that in unbind. Each lookup throws when a required view is missing
 * or has the wrong class. The back icon, the desired-service border and the NPS question label are
 * only checked and are not stored in any activity field. unbind nulls the stored fields and
 * removes both click listeners, and it may run only once.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class WrittenSurveyActivity_ViewBinding implements Unbinder {
  public WrittenSurveyActivity target;

  /**
   * These views are held only so unbind can detach their click listeners.
   */
  public View submitView;
  public View backView;

  public WrittenSurveyActivity_ViewBinding(final WrittenSurveyActivity binding, View source) {
    this.target = binding;

    View view;
    binding.toolBarTitle = Utils.castView(Utils.findRequiredView(source
    , R.id.toolbar_title_tv, "field 'toolBarTitle'")
    , R.id.toolbar_title_tv, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "field 'back' and method 'onClick'");
    // The cast result is discarded, so this only checks that the back view is an ImageView.
    Utils.castView(view
    , R.id.toolbar_back_iv, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        binding.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn_written_survey_activity, "field 'loadingButton' and method 'onClick'");
    binding.loadingButton = Utils.castView(view, R.id.submit_btn_written_survey_activity
    , "field 'loadingButton'", LoadingButton.class);
    submitView = view;
    // The debouncing listener drops clicks that follow too soon, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        binding.onClick(clickedView);
      }
    });
    binding.desiredTv = Utils.castView(Utils.findRequiredView(source, R.id.desired_service_tv
    , "field 'desiredTv'"), R.id.desired_service_tv, "field 'desiredTv'", TextView.class);
    binding.desiredServiceEt = Utils.castView(Utils.findRequiredView(source, R.id.desired_service_et
    , "field 'desiredServiceEt'"), R.id.desired_service_et, "field 'desiredServiceEt'"
    , EditText.class);
    // Looked up only to require that the border exists; no field receives it.
    Utils.findRequiredView(source, R.id.desired_service_border, "field 'desiredBorder'");
    binding.suggestionEt = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_et
    , "field 'suggestionEt'"), R.id.suggestion_et, "field 'suggestionEt'", EditText.class);
    binding.suggestionTv = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_tv
    , "field 'suggestionTv'"), R.id.suggestion_tv, "field 'suggestionTv'", TextView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.nps_question_tv, "field 'npsTv'")
            , R.id.nps_question_tv, "field 'npsTv'", TextView.class);
    binding.npsEt = Utils.castView(Utils.findRequiredView(source, R.id.nps_question_et
    , "field 'npsEt'"), R.id.nps_question_et, "field 'npsEt'", EditText.class);
  }

  @Override
  public void unbind() {
    WrittenSurveyActivity binding = this.target;
    // A second call finds target already null and throws.
    if (null == binding) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      binding.toolBarTitle = null;
      binding.loadingButton = null;
      binding.desiredTv = null;
      binding.desiredServiceEt = null;
      binding.suggestionEt = null;
      binding.suggestionTv = null;
      binding.npsEt = null;

      backView.setOnClickListener(null);
      this.backView = null;
      submitView.setOnClickListener(null);
      this.submitView = null;
    }
  }
}
