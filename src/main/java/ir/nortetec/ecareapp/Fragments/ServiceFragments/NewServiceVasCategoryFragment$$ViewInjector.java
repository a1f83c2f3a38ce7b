/*
 * Binds the VAS category screen's spinner, header text, list and header layout into the fragment's
 * fields by resource id, with no click handlers. inject runs on the layout inflated in
 * onCreateView. reset nulls the same four fields.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class NewServiceVasCategoryFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.NewServiceVasCategoryFragment> implements ButterKnife.Injector<T> {
    /**
     * Each required lookup throws when its id is missing, and the quoted description appears only
     * in that error message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.progress = finder.castView((View) finder.findRequiredView(source, R.id.progress_new_service_vas_category, "field 'progress_new_service_vas'"), R.id.progress_new_service_vas_category, "field 'progress_new_service_vas'");
        target.subMenuHeader = finder.castView((View) finder.findRequiredView(source, R.id.text_new_service_vas_category_subMenu_header, "field 'text_new_service_vas_category_subMenu_header'"), R.id.text_new_service_vas_category_subMenu_header, "field 'text_new_service_vas_category_subMenu_header'");
        target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler_new_service_vas_category_list, "field 'recycler_category_list'"), R.id.recycler_new_service_vas_category_list, "field 'recycler_category_list'");
        target.subMenuLayout = finder.castView((View) finder.findRequiredView(source, R.id.r_layout_new_service_vas_category_subMenu_header, "field 'r_layout_new_service_vas_category_subMenu_header'"), R.id.r_layout_new_service_vas_category_subMenu_header, "field 'r_layout_new_service_vas_category_subMenu_header'");
    }

    /**
     * Clears the four fields that inject set, releasing the views.
     */
    @Override public void reset(T target) {
        target.progress = null;
        target.subMenuHeader = null;
        target.recycler = null;
        target.subMenuLayout = null;
    }
}
