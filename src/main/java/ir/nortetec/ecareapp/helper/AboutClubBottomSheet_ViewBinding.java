/*
 * Butter Knife style binder for AboutClubBottomSheet: the constructor finds five required views in
 * the source view and routes each one's clicks to target.onClick, and unbind releases them.
 * ButterKnife.bind finds this class by the target's class name plus "_ViewBinding", so renaming
 * either one breaks that lookup. It binds no fields on the target, only click handlers.
 */
package ir.nortetec.ecareapp.helper;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class AboutClubBottomSheet_ViewBinding implements Unbinder {
  public AboutClubBottomSheet target;

  /**
   * These references are kept only so unbind can remove the listeners installed here.
   */
  public View closeIv;

  public View aboutClubLl;

  public View guideToJoinLl;

  public View guideToGetScoreLl;

  public View rulesAndCaptionsLl;

  public AboutClubBottomSheet_ViewBinding(final AboutClubBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from source, naming "method 'onClick'" in its
    // message, so the layout must contain all five views.
    view = Utils.findRequiredView(source, R.id.close_iv_about_club_bottom_sheet, "method 'onClick'");
    closeIv = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next frame, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_club_ll_about_club_bottom_sheet, "method 'onClick'");
    aboutClubLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_to_join_ll_about_club_bottom_sheet, "method 'onClick'");
    guideToJoinLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_to_get_score_ll_about_club_bottom_sheet, "method 'onClick'");
    guideToGetScoreLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_and_captions_ll_about_club_bottom_sheet, "method 'onClick'");
    rulesAndCaptionsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; target is cleared first, then each listener is removed and its view
    // reference released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    closeIv.setOnClickListener(null);
    closeIv = null;
    aboutClubLl.setOnClickListener(null);
    aboutClubLl = null;
    guideToJoinLl.setOnClickListener(null);
    guideToJoinLl = null;
    guideToGetScoreLl.setOnClickListener(null);
    guideToGetScoreLl = null;
    rulesAndCaptionsLl.setOnClickListener(null);
    rulesAndCaptionsLl = null;
  }
}
