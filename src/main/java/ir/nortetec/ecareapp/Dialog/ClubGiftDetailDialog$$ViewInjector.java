/*
 * Binds the five views of ClubGiftDetailDialog's layout to its fields. inject looks each one up by
 * id, casts it to the field's type and assigns it, and reset sets all five back to null.
 * ButterKnife.inject in the dialog resolves to this class by its name, so the dialog's fields can
 * be used only after that call.
 */
package ir.nortetec.ecareapp.Dialog;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ClubGiftDetailDialog$$ViewInjector<T extends ClubGiftDetailDialog> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is missing from the
        // source, so every listed view must exist in the layout.
        view = finder.findRequiredView(source, R.id.txt_dialog_detail_title, "field 'txt_dialog_detail_title'");
        target.titleText = finder.castView(view, R.id.txt_dialog_detail_title, "field 'txt_dialog_detail_title'");
        view = finder.findRequiredView(source, R.id.txt_dialog_detail_desc, "field 'txt_dialog_detail_desc'");
        target.descriptionText = finder.castView(view, R.id.txt_dialog_detail_desc, "field 'txt_dialog_detail_desc'");
        view = finder.findRequiredView(source, R.id.txt_dialog_detail_link, "field 'txt_dialog_detail_link'");
        target.linkText = finder.castView(view, R.id.txt_dialog_detail_link, "field 'txt_dialog_detail_link'");
        view = finder.findRequiredView(source, R.id.img_dialog_detail_icon, "field 'img_dialog_detail_icon'");
        target.iconImage = finder.castView(view, R.id.img_dialog_detail_icon, "field 'img_dialog_detail_icon'");
        view = finder.findRequiredView(source, R.id.img_dialog_detail_close, "field 'img_dialog_detail_close'");
        target.closeImage = finder.castView(view, R.id.img_dialog_detail_close, "field 'img_dialog_detail_close'");
    }

    @Override
    public void reset(T target) {
        target.titleText = null;
        target.descriptionText = null;
        target.linkText = null;
        target.iconImage = null;
        target.closeImage = null;
    }
}
