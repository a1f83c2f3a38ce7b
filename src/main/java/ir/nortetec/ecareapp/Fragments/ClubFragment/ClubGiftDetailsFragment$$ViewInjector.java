/*
 * Binds the gift details screen's views to ClubGiftDetailsFragment and routes three kinds of tap
 * to it. The close image goes to hideHeaderCard, the participation statistics text to openLink,
 * and the floating button to showTitle. reset clears all twelve fields but leaves those handlers
 * attached.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubGiftDetailsFragment$$ViewInjector<T extends ClubGiftDetailsFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup fails with its quoted description if source lacks the id, and castView fails if
   * the view is not the field's type. Every id used here must therefore exist in the inflated
   * layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_gift_details, "field 'progress_gift_details'");
    target.loadingView = finder.castView(view, R.id.progress_gift_details, "field 'progress_gift_details'");
    view = finder.findRequiredView(source, R.id.recycler_gift_details, "field 'recycler_gift_details'");
    target.recyclerView = finder.castView(view, R.id.recycler_gift_details, "field 'recycler_gift_details'");
    view = finder.findRequiredView(source, R.id.l_layout_gift_details, "field 'l_layout_gift_details'");
    target.contentLayout = finder.castView(view, R.id.l_layout_gift_details, "field 'l_layout_gift_details'");
    view = finder.findRequiredView(source, R.id.club_gift_detail_participate_des_cv, "field 'club_gift_detail_participate_des_cv'");
    target.headerCard = finder.castView(view, R.id.club_gift_detail_participate_des_cv, "field 'club_gift_detail_participate_des_cv'");
    // The close image is also stored as headerImage, and tapping it hides the header card.
    view = finder.findRequiredView(source, R.id.img_item_club_gift_detail_close, "field 'img_item_club_gift_detail_close' and method 'closecharityView'");
    target.headerImage = finder.castView(view, R.id.img_item_club_gift_detail_close, "field 'img_item_club_gift_detail_close'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.hideHeaderCard();
        }
      });
    // The statistics text is kept as headerText and also acts as a link that calls openLink.
    view = finder.findRequiredView(source, R.id.txt_item_gift_detail_participation_statistics, "field 'txt_item_gift_detail_participation_statistics' and method 'clickCharityHeaderLink'");
    target.headerText = finder.castView(view, R.id.txt_item_gift_detail_participation_statistics, "field 'txt_item_gift_detail_participation_statistics'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.openLink();
        }
      });
    view = finder.findRequiredView(source, R.id.r_layout_fragment_club_gift_details, "field 'r_layout_fragment_club_gift_details'");
    target.headerLayout = finder.castView(view, R.id.r_layout_fragment_club_gift_details, "field 'r_layout_fragment_club_gift_details'");
    view = finder.findRequiredView(source, R.id.spinner_fragment_club_gift_detail_category, "field 'spinner_fragment_club_gift_detail_category'");
    target.categorySpinner = finder.castView(view, R.id.spinner_fragment_club_gift_detail_category, "field 'spinner_fragment_club_gift_detail_category'");
    view = finder.findRequiredView(source, R.id.f_layout_fragment_club_gift, "field 'f_layout_fragment_club_gift'");
    target.resultContainer = finder.castView(view, R.id.f_layout_fragment_club_gift, "field 'f_layout_fragment_club_gift'");
    // The description here says mainLayout rather than the id. Only error messages use it; the id
    // alone decides the lookup.
    view = finder.findRequiredView(source, R.id.c_layout_fragment_club_gift_details, "field 'mainLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.c_layout_fragment_club_gift_details, "field 'mainLayout'");
    // The floating button is stored in floatingButton, and each tap calls showTitle.
    view = finder.findRequiredView(source, R.id.fab_club_gift_detail_fragment, "field 'fab_club_gift_detail_fragment' and method 'favClicked'");
    target.floatingButton = finder.castView(view, R.id.fab_club_gift_detail_fragment, "field 'fab_club_gift_detail_fragment'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.showTitle();
        }
      });
    // txt_fragment_club_my_score is the same id the club home screen binds to scoreText. Here it
    // fills titleText, so this screen's layout must contain it too.
    view = finder.findRequiredView(source, R.id.txt_fragment_club_my_score, "field 'txt_fragment_club_my_score'");
    target.titleText = finder.castView(view, R.id.txt_fragment_club_my_score, "field 'txt_fragment_club_my_score'");
  }

  /**
   * Nulls the same twelve fields that inject sets.
   */
  @Override public void reset(T target) {
    target.loadingView = null;
    target.recyclerView = null;
    target.contentLayout = null;
    target.headerCard = null;
    target.headerImage = null;
    target.headerText = null;
    target.headerLayout = null;
    target.categorySpinner = null;
    target.resultContainer = null;
    target.coordinatorLayout = null;
    target.floatingButton = null;
    target.titleText = null;
  }
}
