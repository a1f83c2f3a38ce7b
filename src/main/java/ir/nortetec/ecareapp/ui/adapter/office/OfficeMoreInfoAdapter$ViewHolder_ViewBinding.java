/*
 * Binds the title, value and separator views of one office info row into the holder's fields by
 * id. It fails at once if a required view is missing or has the wrong type. Unbind clears those
 * fields again.
 */
package ir.nortetec.ecareapp.ui.adapter.office;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class OfficeMoreInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OfficeMoreInfoAdapter.ViewHolder target;

  public OfficeMoreInfoAdapter$ViewHolder_ViewBinding(OfficeMoreInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_office_more_info_item_adapter, "field 'titleTv'"), R.id.title_tv_office_more_info_item_adapter, "field 'titleTv'", TextView.class);
    target.valueTv = Utils.castView(Utils.findRequiredView(source, R.id.value_tv_office_more_info_item_adapter, "field 'valueTv'"), R.id.value_tv_office_more_info_item_adapter, "field 'valueTv'", TextView.class);
    // The separator stays a plain View, so it needs no cast.
    target.separator = Utils.findRequiredView(source, R.id.line_separator_office_more_info_item_adapter, "field 'separator'");
  }

  @Override
  public void unbind() {
    OfficeMoreInfoAdapter.ViewHolder target = this.target;
    // Unbinding works only once: the target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.valueTv = null;
    target.separator = null;
  }
}
