/*
 * Binds the views of the botanic-garden club screen into the fragment's fields and hooks two taps:
 * the my-gift text calls gotoMyGift and the PDF row calls openBotanicResult. Each view is
 * required, so a missing id stops inject with the quoted description. reset clears the six bound
 * fields and leaves the listeners in place.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

/**
 * T may be this fragment or any subclass of it, and every assignment goes through the target
 * reference.
 */
public class ClubBotanicGardenFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ClubFragment.ClubBotanicGardenFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.progressView = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.progress_botanic_garden, "field 'progress_botanic_garden'"), R.id.progress_botanic_garden, "field 'progress_botanic_garden'");
    target.headerLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.r_layout_sub_menu_header_club_botanic_garden, "field 'r_layout_sub_menu_header_club_botanic_garden'"), R.id.r_layout_sub_menu_header_club_botanic_garden, "field 'r_layout_sub_menu_header_club_botanic_garden'");
    target.headerText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_submenu_header_club_botanic_garden, "field 'tv_submenu_header_club_botanic_garden'"), R.id.tv_submenu_header_club_botanic_garden, "field 'tv_submenu_header_club_botanic_garden'");
    target.scrollView = (NestedScrollView) finder.castView(finder.findRequiredView(source, R.id.n_scroll_botanic_garden, "field 'n_scroll_botanic_garden'"), R.id.n_scroll_botanic_garden, "field 'n_scroll_botanic_garden'");
    // The my-gift text is both a field, whose text the fragment styles, and a click target, so one
    // lookup serves both.
    View view = finder.findRequiredView(source, R.id.text_botanic_garden_my_gift, "field 'text_botanic_garden_my_gift' and method 'gotoMyGift'");
    target.myGiftText = (TextView) finder.castView(view, R.id.text_botanic_garden_my_gift, "field 'text_botanic_garden_my_gift'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.gotoMyGift();
        }
      });
    target.descriptionText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_botan_header, "field 'text_botan_header'"), R.id.text_botan_header, "field 'text_botan_header'");
    // The PDF row is bound for its click only; openBotanicResult ignores the tap until data has
    // loaded.
    view = finder.findRequiredView(source, R.id.r_layout_botanic_garden_pdf, "method 'botanic_result'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.openBotanicResult();
        }
      });
  }

  /**
   * Clears the six fields that inject assigns; the two views that carry listeners keep them.
   */
  @Override public void reset(T target) {
    target.progressView = null;
    target.headerLayout = null;
    target.headerText = null;
    target.scrollView = null;
    target.myGiftText = null;
    target.descriptionText = null;
  }
}
