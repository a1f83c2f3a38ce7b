/*
 * Binds the eight view fields of ShareDataPackageUserAdapter.ViewHolder to the views with matching
 * ids inside a row, and clears them again. ButterKnife.inject, called in the holder's constructor,
 * runs inject with the row view as source. reset sets every field back to null so the holder no
 * longer refers to that row's views.
 */
package ir.nortetec.ecareapp.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

/**
 * Generic over T so one injector serves the holder and any subclass of it; the fields are assigned
 * directly, so they must stay non-private in the holder.
 */
public class ShareDataPackageUserAdapter$ViewHolder$$ViewInjector<T extends ShareDataPackageUserAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup searches source for the id and fails, naming the field through the quoted
        // description, if the view is absent; it then casts the view to the field's declared type.
        target.headerLayout = finder.castView((View) finder.findRequiredView(source, R.id.lay_item_share_data_package_header, "field 'lay_item_share_data_package_header'"), R.id.lay_item_share_data_package_header, "field 'lay_item_share_data_package_header'");
        target.codeText = finder.castView((View) finder.findRequiredView(source, R.id.txt_item_report_shared_data_package_code, "field 'txt_item_report_shared_data_package_code'"), R.id.txt_item_report_shared_data_package_code, "field 'txt_item_report_shared_data_package_code'");
        target.mobileText = finder.castView((View) finder.findRequiredView(source, R.id.txt_item_report_shared_data_package_mobile, "field 'txt_item_report_shared_data_package_mobile'"), R.id.txt_item_report_shared_data_package_mobile, "field 'txt_item_report_shared_data_package_mobile'");
        target.usedText = finder.castView((View) finder.findRequiredView(source, R.id.txt_item_report_shared_data_package_used, "field 'txt_item_report_shared_data_package_used'"), R.id.txt_item_report_shared_data_package_used, "field 'txt_item_report_shared_data_package_used'");
        target.deleteMemberButton = finder.castView((View) finder.findRequiredView(source, R.id.delete_shared_data_package_member, "field 'delete_shared_data_package_member'"), R.id.delete_shared_data_package_member, "field 'delete_shared_data_package_member'");
        target.maxLimitRow = finder.castView((View) finder.findRequiredView(source, R.id.max_limit_row, "field 'max_limit_row'"), R.id.max_limit_row, "field 'max_limit_row'");
        target.deleteRow = finder.castView((View) finder.findRequiredView(source, R.id.delete_row, "field 'delete_row'"), R.id.delete_row, "field 'delete_row'");
        target.maxUseText = finder.castView((View) finder.findRequiredView(source, R.id.txt_item_report_max_use, "field 'txt_item_report_max_use'"), R.id.txt_item_report_max_use, "field 'txt_item_report_max_use'");
    }

    @Override 
    public void reset(T target) {
        // Nulls the same fields inject sets, in the same order, so a field added to one method
        // needs adding to the other.
        target.headerLayout = null;
        target.codeText = null;
        target.mobileText = null;
        target.usedText = null;
        target.deleteMemberButton = null;
        target.maxLimitRow = null;
        target.deleteRow = null;
        target.maxUseText = null;
    }
}
