/*
 * Attaches the filter button of a FiltersAdapter.ViewHolder to its inflated layout view and
 * detaches it on unbind. ButterKnife.bind in the holder's constructor finds this class by name and
 * runs its two-argument constructor.
 */
package ir.nortetec.ecareapp.ui.adapter.filters_adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class FiltersAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FiltersAdapter.ViewHolder target;

  public FiltersAdapter$ViewHolder_ViewBinding(FiltersAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the id is missing from the layout, or the view is not a MaterialButton, the lookup throws
    // IllegalStateException naming the field.
    target.button = Utils.castView(Utils.findRequiredView(source, R.id.filter_cv_filters_adapter_item, "field 'button'"), R.id.filter_cv_filters_adapter_item, "field 'button'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    FiltersAdapter.ViewHolder target = this.target;
    // target is nulled before the field, so a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
