/*
 * Connects one SaveSimAdapter row holder to the views of its item layout and later releases them.
 * The constructor looks up each of the six views by id under source and assigns it to the matching
 * holder field. unbind sets those fields back to null and drops its own reference to the holder,
 * so it can run only once per binding.
 */
package ir.nortetec.ecareapp.ui.adapter.save_sim;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

public class SaveSimAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the binding as released.
   */
  public SaveSimAdapter.ViewHolder target;

  public SaveSimAdapter$ViewHolder_ViewBinding(SaveSimAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent under
    // source, and castView throws when the view is not a TextView, so a layout mismatch fails here
    // when the holder is created.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.package_title_tv, "field 'title'"), R.id.package_title_tv, "field 'title'", TextView.class);
    target.duration = Utils.castView(Utils.findRequiredView(source, R.id.package_duration_tv, "field 'duration'"), R.id.package_duration_tv, "field 'duration'", TextView.class);
    target.payBtn = Utils.castView(Utils.findRequiredView(source, R.id.activate_package_directly_btn_in_adapter, "field 'payBtn'"), R.id.activate_package_directly_btn_in_adapter, "field 'payBtn'", MaterialButton.class);
    target.activateBtn = Utils.castView(Utils.findRequiredView(source, R.id.activate_package_indirectly_btn_in_adapter, "field 'activateBtn'"), R.id.activate_package_indirectly_btn_in_adapter, "field 'activateBtn'", ThreeDotsLoadingButton.class);
    target.priceTv = Utils.castView(Utils.findRequiredView(source, R.id.package_cost_tv, "field 'priceTv'"), R.id.package_cost_tv, "field 'priceTv'", TextView.class);
    target.shareIv = Utils.castView(Utils.findRequiredView(source, R.id.share_package_iv, "field 'shareIv'"), R.id.share_package_iv, "field 'shareIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SaveSimAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.duration = null;
    target.payBtn = null;
    target.activateBtn = null;
    target.priceTv = null;
    target.shareIv = null;
  }
}
