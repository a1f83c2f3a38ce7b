/*
 * Fills the title field of a WinnersGroupAdapter header holder from its view, and nulls it on
 * unbind, which may be called only once.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class WinnersGroupAdapter$ViewHolder$HeaderViewHolder_ViewBinding implements Unbinder {
  public WinnersGroupAdapter.ViewHolder.HeaderViewHolder target;

  public WinnersGroupAdapter$ViewHolder$HeaderViewHolder_ViewBinding(
      WinnersGroupAdapter.ViewHolder.HeaderViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.castView(
        Utils.findRequiredView(source, R.id.header_title_tv, "field 'titleTv'"), R.id.header_title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WinnersGroupAdapter.ViewHolder.HeaderViewHolder target = this.target;
    // A second unbind fails here because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

  }
}
