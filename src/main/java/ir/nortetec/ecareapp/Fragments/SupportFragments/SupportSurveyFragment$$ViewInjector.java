/*
 * Binds the survey fragment's view fields to views found by id in its inflated layout and routes
 * clicks on the floating survey button to the fragment's fab(). The fragment calls inject before
 * it touches any of these fields, and reset clears them again. findRequiredView fails when an id
 * is missing from the layout, so every listed view must exist in it.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class SupportSurveyFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.SupportFragments.SupportSurveyFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_survey, "field 'progress_survey'");
    target.progress_survey = finder.castView(view, R.id.progress_survey, "field 'progress_survey'");
    view = finder.findRequiredView(source, R.id.recycler_survey_descriptive_questions, "field 'recycler_survey_descriptiveQuestions'");
    target.recycler_survey_descriptiveQuestions = finder.castView(view, R.id.recycler_survey_descriptive_questions, "field 'recycler_survey_descriptiveQuestions'");
    view = finder.findRequiredView(source, R.id.recycler_survey_multiple_choice_questions, "field 'recycler_survey_multipleChoiceQuestions'");
    target.recycler_survey_multipleChoiceQuestions = finder.castView(view, R.id.recycler_survey_multiple_choice_questions, "field 'recycler_survey_multipleChoiceQuestions'");
    view = finder.findRequiredView(source, R.id.button_survey_next, "field 'button_survey_next'");
    target.button_survey_next = finder.castView(view, R.id.button_survey_next, "field 'button_survey_next'");
    view = finder.findRequiredView(source, R.id.tv_submenu_header_survey, "field 'tv_submenu_header_survey'");
    target.tv_submenu_header_survey = finder.castView(view, R.id.tv_submenu_header_survey, "field 'tv_submenu_header_survey'");
    view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header_survey, "field 'r_layout_sub_menu_header_survey'");
    target.r_layout_sub_menu_header_survey = finder.castView(view, R.id.r_layout_sub_menu_header_survey, "field 'r_layout_sub_menu_header_survey'");
    // The floating button is not kept in a field; only its click is bound.
    view = finder.findRequiredView(source, R.id.fab_support_survey, "method 'fab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.fab();
        }
      });
  }

  @Override
  public void reset(T target) {
    target.progress_survey = null;
    target.recycler_survey_descriptiveQuestions = null;
    target.recycler_survey_multipleChoiceQuestions = null;
    target.button_survey_next = null;
    target.tv_submenu_header_survey = null;
    target.r_layout_sub_menu_header_survey = null;
  }
}
