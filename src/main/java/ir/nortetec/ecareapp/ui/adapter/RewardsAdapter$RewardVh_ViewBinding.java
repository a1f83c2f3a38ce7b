/*
 * Looks up the reward row's text view by id in the inflated row and stores it on a
 * RewardsAdapter.RewardVh, then clears that reference again in unbind, which may run only once per
 * instance.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class RewardsAdapter$RewardVh_ViewBinding implements Unbinder {
  public RewardsAdapter.RewardVh target;

  public RewardsAdapter$RewardVh_ViewBinding(RewardsAdapter.RewardVh target, View source) {
    this.target = target;

    target.rewardTv = Utils.castView(Utils.findRequiredView(source, R.id.reward_item_tv, "field 'rewardTv'"), R.id.reward_item_tv, "field 'rewardTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardsAdapter.RewardVh target = this.target;
    // Because target is cleared first, a second unbind call finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardTv = null;
  }
}
