/*
 * Wires the main-page fragment's views to its fields and click handlers. inject looks up each view
 * by resource id in source, casts it to the field's declared type and stores it on target. Three
 * of those views also get debounced click listeners: the left arrow calls previousPage, the club
 * banner layout calls onClubBannerClick and the right arrow calls nextPage. reset clears every
 * field inject set, so the two methods must list the same fields, and adding a bound view means
 * editing both; reset leaves the click listeners on the views as they are.
 */
package ir.nortetec.ecareapp.Fragments.TabLayoutFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class MyMainPageFragment$$ViewInjector<T extends MyMainPageFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes findRequiredView fail
   * with an error naming the quoted description, and the fields after it stay unset. The
   * descriptions appear only in such error text, which is why they can name things like 'vpPager'
   * that differ from the real field names.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.multi_view_pager_main, "field 'vpPager'");
    target.mainPager = finder.castView(view, R.id.multi_view_pager_main, "field 'vpPager'");
    // The one view local is reused for each id, so each setOnClickListener call below acts on the
    // view fetched just before it.
    view = finder.findRequiredView(source, R.id.image_arrow_left, "field 'arrow_left' and method 'setArrow_left'");
    target.leftArrow = finder.castView(view, R.id.image_arrow_left, "field 'arrow_left'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap moves the pager only once; target is final so the
    // anonymous listener can capture it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.previousPage();
        }
      });
    // Clicks on the club banner layout run onClubBannerClick; the description names a method
    // 'club_banner', but the call below is what actually runs.
    view = finder.findRequiredView(source, R.id.r_layout_main_page_club_banner, "field 'r_layout_main_page_club_banner' and method 'club_banner'");
    target.headerLayout = finder.castView(view, R.id.r_layout_main_page_club_banner, "field 'r_layout_main_page_club_banner'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClubBannerClick();
        }
      });
    view = finder.findRequiredView(source, R.id.image_arrow_right, "field 'arrow_right' and method 'setArrow_right'");
    target.rightArrow = finder.castView(view, R.id.image_arrow_right, "field 'arrow_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.nextPage();
        }
      });
    // From here on the views are bound without listeners; the order of lookups only decides which
    // missing id is reported first.
    view = finder.findRequiredView(source, R.id.image_main_page_club_banner, "field 'image_main_page_club_banner'");
    target.logoImage = finder.castView(view, R.id.image_main_page_club_banner, "field 'image_main_page_club_banner'");
    view = finder.findRequiredView(source, R.id.text_my_mainpage_header, "field 'text_my_mainpage_header'");
    target.titleText = finder.castView(view, R.id.text_my_mainpage_header, "field 'text_my_mainpage_header'");
    view = finder.findRequiredView(source, R.id.text_my_mainpage_date, "field 'text_my_mainpage_date'");
    target.dateRangeText = finder.castView(view, R.id.text_my_mainpage_date, "field 'text_my_mainpage_date'");
    view = finder.findRequiredView(source, R.id.text_my_mainpage_cost, "field 'text_my_mainpage_cost'");
    target.amountText = finder.castView(view, R.id.text_my_mainpage_cost, "field 'text_my_mainpage_cost'");
    view = finder.findRequiredView(source, R.id.text_my_mainpage_details, "field 'text_my_mainpage_details'");
    target.billDetailsButton = finder.castView(view, R.id.text_my_mainpage_details, "field 'text_my_mainpage_details'");
    view = finder.findRequiredView(source, R.id.text_my_mainpage_rial, "field 'text_my_mainpage_rial'");
    target.hintText = finder.castView(view, R.id.text_my_mainpage_rial, "field 'text_my_mainpage_rial'");
    view = finder.findRequiredView(source, R.id.r_layout_my_main_page, "field 'r_layout_my_main_page'");
    target.topLayout = finder.castView(view, R.id.r_layout_my_main_page, "field 'r_layout_my_main_page'");
    view = finder.findRequiredView(source, R.id.r_layout_my_main_large, "field 'r_layout_my_main_large'");
    target.backgroundLayout = finder.castView(view, R.id.r_layout_my_main_large, "field 'r_layout_my_main_large'");
    view = finder.findRequiredView(source, R.id.r_layout_my_mainpage, "field 'r_layout_my_mainpage'");
    target.contentLayout = finder.castView(view, R.id.r_layout_my_mainpage, "field 'r_layout_my_mainpage'");
    view = finder.findRequiredView(source, R.id.r_layout_main_page_top_slider, "field 'r_layout_main_page_top_slider'");
    target.bannerLayout = finder.castView(view, R.id.r_layout_main_page_top_slider, "field 'r_layout_main_page_top_slider'");
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.packageLayout = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.mainPage_footer_banner_circleIndicator, "field 'circleIndicator'");
    target.pageIndicator = finder.castView(view, R.id.mainPage_footer_banner_circleIndicator, "field 'circleIndicator'");
    view = finder.findRequiredView(source, R.id.mainpage_footer_banner_viewpager, "field 'footerBannerViewpager'");
    target.bannerPager = finder.castView(view, R.id.mainpage_footer_banner_viewpager, "field 'footerBannerViewpager'");
  }

  /**
   * Nulls all seventeen fields that inject bound, dropping the fragment's references to those
   * views; code that reads them after reset sees null.
   */
  @Override public void reset(T target) {
    target.mainPager = null;
    target.leftArrow = null;
    target.headerLayout = null;
    target.rightArrow = null;
    target.logoImage = null;
    target.titleText = null;
    target.dateRangeText = null;
    target.amountText = null;
    target.billDetailsButton = null;
    target.hintText = null;
    target.topLayout = null;
    target.backgroundLayout = null;
    target.contentLayout = null;
    target.bannerLayout = null;
    target.packageLayout = null;
    target.pageIndicator = null;
    target.bannerPager = null;
  }
}
