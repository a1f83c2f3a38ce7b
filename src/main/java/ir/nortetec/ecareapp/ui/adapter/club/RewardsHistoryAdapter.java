/*
 * Shows a list of reward history entries in a RecyclerView, one item_reward_history row per entry.
 * onCreateViewHolder inflates the row, saves the parent's Context, and wraps the row in a
 * RewardsHistoryVh whose views ButterKnife binds. onBindViewHolder then fills that holder from the
 * entry at its position. Binding and the coupon copy handler both use the saved Context, so a
 * holder must be created before any row is bound, which is the order RecyclerView uses.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.club.RewardsHistoryResult;

import java.util.List;


/**
 * adapter تاریخچه مصرف جایزه ها
 */
public class RewardsHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Captured in onCreateViewHolder and null until the first holder exists. It is used for
     * clipboard access, strings and number formatting.
     */
    public Context context;
    /**
     * Stored as given, not copied. getItemCount reads its size, so it must not be null.
     */
    public List<RewardsHistoryResult.Result.Data> rewards;

    public RewardsHistoryAdapter(List<RewardsHistoryResult.Result.Data> rewards) {
        this.rewards = rewards;
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    // Every position has its own view type.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a RewardsHistoryVh for every view
        // type.
        final RewardsHistoryVh historyVh = (RewardsHistoryVh) holder;
        final RewardsHistoryResult.Result.Data reward = rewards.get(position);
        // Coupon visibility changes only when the entry has a type. A coupon-type entry with a
        // coupon shows the coupon block, and any other typed entry hides it. An untyped entry
        // leaves the block as it already was.
        if (reward.getType() != null) {
            if (reward.getType().equals(RewardsHistoryResult.Result.Data.COUPON_REWARD)) {
                if (reward.getCoupon()!= null) {
                    historyVh.couponRel.setVisibility(View.VISIBLE);
                    historyVh.voucherCodeTv.setText(reward.getCoupon().getCode());
                    // The listener captures reward, so a click copies this entry's code under the
                    // clip label "Coupon" and confirms with a long toast.
                    historyVh.voucherCopyTv.setOnClickListener(v -> {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("Coupon", reward.getCoupon().getCode()));
                        Toast.makeText(context, context.getString(R.string.copy_coupon_to_clipboard), Toast.LENGTH_LONG).show();
                    });
                }else {
                    historyVh.couponRel.setVisibility(View.GONE);
                }
            } else {
                historyVh.couponRel.setVisibility(View.GONE);
            }
        }

        historyVh.rewardDate.setText(AppUtils.formatDateTime(reward.getCreatedts()));
        // The expiry row is shown for any entry that has a coupon, whatever its type. Without a
        // coupon, the row is not changed here.
        if (reward.getCoupon() != null) {
            historyVh.expDateRl.setVisibility(View.VISIBLE);
            historyVh.expDateTv.setText(AppUtils.formatDateTime(reward.getCoupon().getExpts()));
        }
        // The score is turned into a string first, then localized with the saved context.
        historyVh.consumedScore.setText(AppUtils.localizeNumber(context, String.valueOf(reward.getScore())));

        // Only an amount of exactly zero hides the cost row. For example, 0 hides it, while 5000
        // shows it with the text from AppUtils.formatPrice.
        if (reward.getAmount() == 0) {
            historyVh.rewardCostRel.setVisibility(View.GONE);
        } else {
            historyVh.rewardCostRel.setVisibility(View.VISIBLE);
            historyVh.rewardCost.setText(AppUtils.formatPrice(context, reward.getAmount()));
        }
        // setSelected(true) lets a marquee-ellipsized TextView scroll, if the layout sets that
        // mode. A null title leaves the caption untouched.
        if (reward.getTitle()!=null) {
            historyVh.rewardCaption.setText(reward.getTitle());
            historyVh.rewardCaption.setSelected(true);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new RewardsHistoryVh(CommonUtils.inflate(parent, R.layout.item_reward_history, parent, false));
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter. The
     * constructor has ButterKnife fill the annotated fields from itemView.
     */
    public class RewardsHistoryVh extends RecyclerView.ViewHolder {
        @BindView(R.id.reward_date_tv)
        public TextView rewardDate;
        @BindView(R.id.consumed_score_tv)
        public TextView consumedScore;
        @BindView(R.id.reward_cost_tv)
        public TextView rewardCost;
        @BindView(R.id.reward_cost_rel)
        public RelativeLayout rewardCostRel;
        @BindView(R.id.coupon_rel)
        public RelativeLayout couponRel;
        @BindView(R.id.voucher_code_tv)
        public TextView voucherCodeTv;
        @BindView(R.id.copy_btn)
        public TextView voucherCopyTv;
        @BindView(R.id.exp_date_tv)
        public TextView expDateTv;
        @BindView(R.id.exp_rel_item_history_reward)
        public RelativeLayout expDateRl;
        @BindView(R.id.reward_caption_tv)
        public TextView rewardCaption;

        public RewardsHistoryVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
