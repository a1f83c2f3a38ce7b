/*
 * Binds the discount-code screen's nine views to a ClubShopDiscountCodeFragment. inject finds each
 * required id in the source, casts it to the field's type and stores it on the target, and reset
 * nulls the same nine fields. No click handling is wired here; the fragment attaches its header
 * listener itself in onViewCreated.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ClubShopDiscountCodeFragment$$ViewInjector<T extends ClubShopDiscountCodeFragment>
        implements ButterKnife.Injector<T> {
    /**
     * Reached through ButterKnife.inject in the fragment's onCreateView, before onViewCreated uses
     * any of these fields. A missing id makes findRequiredView fail with the quoted description.
     * castView checks the found view against the field's type, so each id must exist in the layout
     * and hold the matching widget class.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted descriptions use labels that differ from the target's field names. They
        // appear only in failure messages and do not affect which field is set.
        view = finder.findRequiredView(source, R.id.club_shop_online_shop_txt, "field 'tvClubShopOnline'");
        target.onlineShopText =
                finder.castView(view, R.id.club_shop_online_shop_txt, "field 'tvClubShopOnline'");
        view = finder.findRequiredView(source, R.id.club_shop_discount_description_txt,
                                       "field 'tvClubShopdescription'");
        target.descriptionText = finder.castView(view,
                                                 R.id.club_shop_discount_description_txt,
                                                 "field 'tvClubShopdescription'");
        view = finder.findRequiredView(source,
                                       R.id.club_shop_discount_code_txt,
                                       "field 'tvClubShopDiscountCode'");
        target.discountCodeText = finder.castView(view, R.id.club_shop_discount_code_txt,
                                                  "field 'tvClubShopDiscountCode'");
        view = finder.findRequiredView(source, R.id.club_shop_discount_code_value_txt,
                                       "field 'tvClubShopDiscountCodeValue'");
        target.discountCodeValueText = finder.castView(view,
                                                       R.id.club_shop_discount_code_value_txt,
                                                       "field 'tvClubShopDiscountCodeValue'");
        view = finder.findRequiredView(source,
                                       R.id.club_shop_online_shop_description_txt,
                                       "field 'tvClubShopOnlineDescription'");
        target.onlineShopDescriptionText = finder.castView(view,
                                                           R.id.club_shop_online_shop_description_txt,
                                                           "field 'tvClubShopOnlineDescription'");
        view = finder.findRequiredView(source,
                                       R.id.tv_submenu_header_club_shop_discount_code,
                                       "field 'tvSubmenuHeaderClubShopDiscountCode'");
        target.headerText = finder.castView(view,
                                            R.id.tv_submenu_header_club_shop_discount_code,
                                            "field 'tvSubmenuHeaderClubShopDiscountCode'");
        // The spinner and the scroll container are bound the same way as the text views; the
        // fragment toggles their visibility around its network request.
        view = finder.findRequiredView(source,
                                       R.id.progress_shop_discount,
                                       "field 'progress'");
        target.progress = finder.castView(view, R.id.progress_shop_discount, "field 'progress'");
        view = finder.findRequiredView(source,
                                       R.id.r_layout_sub_menu_header_club_shop_discount_code,
                                       "field 'rLayoutHeaderClubShopDiscountCode'");
        // headerLayout is the view that later receives the fragment's close click.
        target.headerLayout =
                finder.castView(view, R.id.r_layout_sub_menu_header_club_shop_discount_code,
                                "field 'rLayoutHeaderClubShopDiscountCode'");
        view = finder.findRequiredView(source,
                                       R.id.scroll_shop_discount,
                                       "field 'scroll_shop_discount'");
        target.scrollView =
                finder.castView(view, R.id.scroll_shop_discount, "field 'scroll_shop_discount'");
    }

    /**
     * Clears only the references; the fragment's header click listener stays on the view itself.
     */
    @Override
    public void reset(T target) {
        target.onlineShopText = null;
        target.descriptionText = null;
        target.discountCodeText = null;
        target.discountCodeValueText = null;
        target.onlineShopDescriptionText = null;
        target.headerText = null;
        target.progress = null;
        target.headerLayout = null;
        target.scrollView = null;
    }
}
