/*
 * Connects the six view fields of ActiveVasServicesAdapter.ViewHolder to views in an inflated
 * service row and releases them again. The constructor resolves each id under source and stores
 * the cast view in the holder. unbind clears the holder reference first and then each field, and
 * throws if it has already run.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class ActiveVasServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses the null value to reject a
   * repeated call.
   */
  public ActiveVasServicesAdapter.ViewHolder target;

  @UiThread
  public ActiveVasServicesAdapter$ViewHolder_ViewBinding(ActiveVasServicesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message when the id is missing under
    // source or the view has a different type, here TextView.
    target.serviceName = Utils.castView(Utils.findRequiredView(source, R.id.vas_service_name_tv_active_vas_item_adapter, "field 'serviceName'"), R.id.vas_service_name_tv_active_vas_item_adapter, "field 'serviceName'", TextView.class);
    target.serviceCost = Utils.castView(Utils.findRequiredView(source, R.id.amount_tv_active_vas_item_adapter, "field 'serviceCost'"), R.id.amount_tv_active_vas_item_adapter, "field 'serviceCost'", TextView.class);
    target.serviceActivationDate = Utils.castView(Utils.findRequiredView(source, R.id.date_activate_tv_active_vas_item_adapter, "field 'serviceActivationDate'"), R.id.date_activate_tv_active_vas_item_adapter, "field 'serviceActivationDate'", TextView.class);
    target.vasServiceId = Utils.castView(Utils.findRequiredView(source, R.id.vas_service_id_tv_active_vas_item_adapter, "field 'vasServiceId'"), R.id.vas_service_id_tv_active_vas_item_adapter, "field 'vasServiceId'", TextView.class);
    // The two buttons are cast to MaterialButton, so the layout must use that class or a subclass
    // for these ids.
    target.moreInfoBtn = Utils.castView(Utils.findRequiredView(source, R.id.more_details_btn_active_vas_item_adapter, "field 'moreInfoBtn'"), R.id.more_details_btn_active_vas_item_adapter, "field 'moreInfoBtn'", MaterialButton.class);
    target.deActivateBtn = Utils.castView(Utils.findRequiredView(source, R.id.deActivate_btn_active_vas_item_adapter, "field 'deActivateBtn'"), R.id.deActivate_btn_active_vas_item_adapter, "field 'deActivateBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ActiveVasServicesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceName = null;
    target.serviceCost = null;
    target.serviceActivationDate = null;
    target.vasServiceId = null;
    target.moreInfoBtn = null;
    target.deActivateBtn = null;
  }
}
