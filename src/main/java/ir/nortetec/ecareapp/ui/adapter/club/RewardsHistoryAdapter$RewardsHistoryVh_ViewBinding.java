/*
 * Connects a RewardsHistoryAdapter.RewardsHistoryVh to the views of its row layout, and later
 * releases them, as a ButterKnife Unbinder. The constructor finds each view by resource id inside
 * the given source view, casts it to the expected widget class and stores it in the holder's
 * public fields. unbind then nulls those same fields. Each instance can be unbound once, because
 * the first call clears target.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class RewardsHistoryAdapter$RewardsHistoryVh_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set by the constructor and cleared by unbind, which treats null
     * here as a sign of a second call.
     */
    public RewardsHistoryAdapter.RewardsHistoryVh target;

    /**
     * Utils.findRequiredView throws when source has no view with the id, and Utils.castView throws
     * when the found view is not the requested class; the quoted field name goes into those error
     * messages. Fields are assigned in order, so a failure midway leaves the holder partly filled.
     */
    public RewardsHistoryAdapter$RewardsHistoryVh_ViewBinding(RewardsHistoryAdapter.RewardsHistoryVh target, View source) {
        this.target = target;

        // The title view is only looked up, so a missing view still fails here.
        Utils.castView(Utils.findRequiredView(source, R.id.reward_title_tv, "field 'rewardTitle'"), R.id.reward_title_tv, "field 'rewardTitle'", TextView.class);
        target.rewardDate = Utils.castView(Utils.findRequiredView(source, R.id.reward_date_tv, "field 'rewardDate'"), R.id.reward_date_tv, "field 'rewardDate'", TextView.class);
        target.consumedScore = Utils.castView(Utils.findRequiredView(source, R.id.consumed_score_tv, "field 'consumedScore'"), R.id.consumed_score_tv, "field 'consumedScore'", TextView.class);
        target.rewardCost = Utils.castView(Utils.findRequiredView(source, R.id.reward_cost_tv, "field 'rewardCost'"), R.id.reward_cost_tv, "field 'rewardCost'", TextView.class);
        // Both containers are cast to RelativeLayout, so the row layout must declare these ids as
        // that class or a subclass of it.
        target.rewardCostRel = Utils.castView(Utils.findRequiredView(source, R.id.reward_cost_rel, "field 'rewardCostRel'"), R.id.reward_cost_rel, "field 'rewardCostRel'", RelativeLayout.class);
        target.couponRel = Utils.castView(Utils.findRequiredView(source, R.id.coupon_rel, "field 'couponRel'"), R.id.coupon_rel, "field 'couponRel'", RelativeLayout.class);
        target.voucherCodeTv = Utils.castView(Utils.findRequiredView(source, R.id.voucher_code_tv, "field 'voucherCodeTv'"), R.id.voucher_code_tv, "field 'voucherCodeTv'", TextView.class);
        // The copy control is bound as a TextView, and the adapter attaches its click listener to
        // this view.
        target.voucherCopyTv = Utils.castView(Utils.findRequiredView(source, R.id.copy_btn, "field 'voucherCopyTv'"), R.id.copy_btn, "field 'voucherCopyTv'", TextView.class);
        target.expDateTv = Utils.castView(Utils.findRequiredView(source, R.id.exp_date_tv, "field 'expDateTv'"), R.id.exp_date_tv, "field 'expDateTv'", TextView.class);
        target.expDateRl = Utils.castView(Utils.findRequiredView(source, R.id.exp_rel_item_history_reward, "field 'expDateRl'"), R.id.exp_rel_item_history_reward, "field 'expDateRl'", RelativeLayout.class);
        target.rewardCaption = Utils.castView(Utils.findRequiredView(source, R.id.reward_caption_tv, "field 'rewardCaption'"), R.id.reward_caption_tv, "field 'rewardCaption'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardsHistoryAdapter.RewardsHistoryVh target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the holder once unbind
        // returns.
        this.target = null;

        // Each field the constructor assigned is nulled here, so the holder no longer refers to
        // the row's views.
        target.rewardDate = null;
        target.consumedScore = null;
        target.rewardCost = null;
        target.rewardCostRel = null;
        target.couponRel = null;
        target.voucherCodeTv = null;
        target.voucherCopyTv = null;
        target.expDateTv = null;
        target.expDateRl = null;
        target.rewardCaption = null;
    }
}
