/*
 * Binds the order-result screen's views to fields on ClubCompleteOrderResultFragment. inject looks
 * up each id in the inflated source and stores the view, casting it where the field has a narrower
 * type. reset clears the same eight fields, so the fragment keeps no view references once its
 * layout is gone.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubCompleteOrderResultFragment$$ViewInjector<T extends ClubCompleteOrderResultFragment> implements ButterKnife.Injector<T> {
  /**
   * If source has no view with the id, findRequiredView fails with the quoted description.
   * castView fails the same way if the view is not the field's type. Each lookup stands alone, so
   * their order does not matter.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_complete_order, "field 'progress_complete_order'");
    target.progressView = finder.castView(view, R.id.progress_complete_order, "field 'progress_complete_order'");
    view = finder.findRequiredView(source, R.id.img_activated_digital_gift_1, "field 'img_activated_digital_gift_1'");
    target.activatedGiftImage = finder.castView(view, R.id.img_activated_digital_gift_1, "field 'img_activated_digital_gift_1'");
    view = finder.findRequiredView(source, R.id.image_complete_order, "field 'image_complete_order'");
    target.completeOrderImage = finder.castView(view, R.id.image_complete_order, "field 'image_complete_order'");
    view = finder.findRequiredView(source, R.id.text_complete_order_description, "field 'text_complete_order_description'");
    target.completeOrderDescription = finder.castView(view, R.id.text_complete_order_description, "field 'text_complete_order_description'");
    view = finder.findRequiredView(source, R.id.r_layout_complete_order_back, "field 'r_layout_complete_order_back'");
    // backLayout, submenuHeaderLayout and scrollLayout are plain View fields, so they are stored
    // without a cast.
    target.backLayout = view;
    view = finder.findRequiredView(source, R.id.tv_submenu_header_club_complete_order, "field 'tv_submenu_header_club_complete_order'");
    target.submenuHeaderText = finder.castView(view, R.id.tv_submenu_header_club_complete_order, "field 'tv_submenu_header_club_complete_order'");
    view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header_club_complete_order, "field 'r_layout_sub_menu_header_club_complete_order'");
    target.submenuHeaderLayout = view;
    view = finder.findRequiredView(source, R.id.n_scroll_complete_order_result, "field 'n_scroll_complete_order_result'");
    target.scrollLayout = view;
  }

  /**
   * Only the fields are nulled, and any listeners the fragment set on these views stay attached.
   */
  @Override public void reset(T target) {
    target.progressView = null;
    target.activatedGiftImage = null;
    target.completeOrderImage = null;
    target.completeOrderDescription = null;
    target.backLayout = null;
    target.submenuHeaderText = null;
    target.submenuHeaderLayout = null;
    target.scrollLayout = null;
  }
}
