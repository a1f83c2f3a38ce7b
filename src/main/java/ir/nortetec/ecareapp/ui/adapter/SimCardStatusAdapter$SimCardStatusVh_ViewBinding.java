/*
 * Finds the nine views of a SIM status row by id: the number and status texts, two action
 * containers, their texts and three SpinKit loading indicators. Each is assigned to a
 * SimCardStatusAdapter.SimCardStatusVh field. unbind nulls target first, so a second call throws,
 * and then clears every field.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class SimCardStatusAdapter$SimCardStatusVh_ViewBinding implements Unbinder {
  public SimCardStatusAdapter.SimCardStatusVh target;

  public SimCardStatusAdapter$SimCardStatusVh_ViewBinding(SimCardStatusAdapter.SimCardStatusVh target,
      View source) {
    this.target = target;

    // Each lookup passes the field name, so the thrown message names which field failed.
    target.simCardNum = Utils.castView(Utils.findRequiredView(source, R.id.sim_card_number_tv, "field 'simCardNum'"), R.id.sim_card_number_tv, "field 'simCardNum'", TextView.class);
    target.simCardStatus = Utils.castView(Utils.findRequiredView(source, R.id.sim_card_status_tv, "field 'simCardStatus'"), R.id.sim_card_status_tv, "field 'simCardStatus'", TextView.class);
    // The cast requires a LinearLayout at this id and a RelativeLayout at the next one, or binding
    // throws.
    target.dispossessionRl = Utils.castView(Utils.findRequiredView(source, R.id.dispossession_ll_item_sim_card_status, "field 'dispossessionRl'"), R.id.dispossession_ll_item_sim_card_status, "field 'dispossessionRl'", LinearLayout.class);
    target.simBlockLl = Utils.castView(Utils.findRequiredView(source, R.id.sim_block_RL_item_sim_card_status, "field 'simBlockLl'"), R.id.sim_block_RL_item_sim_card_status, "field 'simBlockLl'", RelativeLayout.class);
    target.simBlockOrActiveTv = Utils.castView(Utils.findRequiredView(source, R.id.sim_block_or_active_tv_sim_card_status, "field 'simBlockOrActiveTv'"), R.id.sim_block_or_active_tv_sim_card_status, "field 'simBlockOrActiveTv'", TextView.class);
    target.dispossessionOrCancelTv = Utils.castView(Utils.findRequiredView(source, R.id.dispossession_or_de_active_tv_sim_status_adapter, "field 'dispossessionOrCancelTv'"), R.id.dispossession_or_de_active_tv_sim_status_adapter, "field 'dispossessionOrCancelTv'", TextView.class);
    // The three loading views must be SpinKitView instances. All nine lookups are required, so a
    // row layout missing any of these ids makes the holder constructor throw.
    target.simBlockOrActiveBtnLoading = Utils.castView(Utils.findRequiredView(source, R.id.simBlockOrActiveLoading, "field 'simBlockOrActiveBtnLoading'"), R.id.simBlockOrActiveLoading, "field 'simBlockOrActiveBtnLoading'", SpinKitView.class);
    target.simAliveLoading = Utils.castView(Utils.findRequiredView(source, R.id.simAliveLoading, "field 'simAliveLoading'"), R.id.simAliveLoading, "field 'simAliveLoading'", SpinKitView.class);
    target.simStatusLoading = Utils.castView(Utils.findRequiredView(source, R.id.simStatusLoading, "field 'simStatusLoading'"), R.id.simStatusLoading, "field 'simStatusLoading'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    SimCardStatusAdapter.SimCardStatusVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields drops the holder's references even while this binding
    // object stays reachable.
    this.target = null;

    target.simCardNum = null;
    target.simCardStatus = null;
    target.dispossessionRl = null;
    target.simBlockLl = null;
    target.simBlockOrActiveTv = null;
    target.dispossessionOrCancelTv = null;
    target.simBlockOrActiveBtnLoading = null;
    target.simAliveLoading = null;
    target.simStatusLoading = null;
  }
}
