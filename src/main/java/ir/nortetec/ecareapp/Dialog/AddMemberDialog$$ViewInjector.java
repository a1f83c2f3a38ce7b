/*
 * Binds AddMemberDialog's five view fields to their layout ids: inject finds each view in source,
 * casts it to the field's type and assigns it, and reset clears the same fields.
 */
package ir.nortetec.ecareapp.Dialog;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class AddMemberDialog$$ViewInjector<T extends AddMemberDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every
    // listed id must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.spinner_add_member_dialog, "field 'spinner_add_member_dialog'");
    target.spinner = finder.castView(view, R.id.spinner_add_member_dialog, "field 'spinner_add_member_dialog'");
    view = finder.findRequiredView(source, R.id.edt_add_member_dialog_mobile, "field 'edt_add_member_dialog_mobile'");
    target.mobileInput = finder.castView(view, R.id.edt_add_member_dialog_mobile, "field 'edt_add_member_dialog_mobile'");
    view = finder.findRequiredView(source, R.id.btn_add_member_dialog_add, "field 'btn_add_member_dialog_add'");
    target.addButton = finder.castView(view, R.id.btn_add_member_dialog_add, "field 'btn_add_member_dialog_add'");
    view = finder.findRequiredView(source, R.id.progress_add_member_group_dialog, "field 'progress_add_member_group_dialog'");
    target.progress = finder.castView(view, R.id.progress_add_member_group_dialog, "field 'progress_add_member_group_dialog'");
    view = finder.findRequiredView(source, R.id.close_img_dialog_add_member_group, "field 'close_img_dialog_add_member_group'");
    target.closeImage = finder.castView(view, R.id.close_img_dialog_add_member_group, "field 'close_img_dialog_add_member_group'");
  }

  /**
   * Nulling the fields drops this dialog's references to its views once they are no longer needed.
   */
  @Override public void reset(T target) {
    target.spinner = null;
    target.mobileInput = null;
    target.addButton = null;
    target.progress = null;
    target.closeImage = null;
  }
}
