/*
 * Shows each SIM's phone number with a status label and two actions: block or activate, and
 * dispossession or cancel. onBindViewHolder maps the status string to the label text, its colors,
 * and whether the block/activate container is enabled. Taps on that container go to
 * SimActionListener with the number, position and current status. Taps on the dispossession
 * container go to ActivationListener with the number only. The context field is set in
 * onCreateViewHolder and read during binding, so a holder must be created before any bind.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.SimStatusModel;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.SimActionListener;

import java.util.ArrayList;

public class SimCardStatusAdapter extends RecyclerView.Adapter {

    public final String TAG = SimCardStatusAdapter.class.getSimpleName();
    public ArrayList<SimStatusModel> simStatuses;
    public ActivationListener clickListener;
    /**
     * Captured from the parent in onCreateViewHolder and used for the status label colors; it
     * stays null until the first holder is created.
     */
    public Context context;
    public SimActionListener callback;

    public SimCardStatusAdapter(ArrayList<SimStatusModel> simStatuses, ActivationListener clickListener, SimActionListener callback) {
        this.simStatuses = simStatuses;
        this.clickListener = clickListener;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        if (simStatuses == null) {
            return 0;
        }
        return simStatuses.size();
    }

    /**
     * Every branch except loading hides simStatusLoading and simBlockOrActiveBtnLoading. After the
     * switch, simAliveLoading is always hidden, and the dispossession container is always shown
     * with its fixed label.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SimCardStatusVh) holder).simCardNum.setText(simStatuses.get(position).getPhoneNumber());
        // This is a switch on a String, so a null status throws NullPointerException here.
        // Matching is case-sensitive, so "active" falls to the default branch.
        switch (simStatuses.get(position).getSimStatus()) {
            // OWB and TWB render the same way except for the label string: red status text, a
            // brand-colored activate action, and an enabled block container.
            case "OWB":
                ((SimCardStatusVh) holder).simCardStatus.setVisibility(View.VISIBLE);
                ((SimCardStatusVh) holder).simStatusLoading.setVisibility(View.GONE);
                ((SimCardStatusVh) holder).simBlockOrActiveBtnLoading.setVisibility(View.GONE);
                ((SimCardStatusVh) holder).simCardStatus.setText(holder.itemView.getContext().getString(R.string.owb));
                ((SimCardStatusVh) holder).simCardStatus.setTextColor(ContextCompat.getColor(context, R.color.redd));
                ((SimCardStatusVh) holder).simBlockOrActiveTv.setText(holder.itemView.getContext().getString(R.string.activate_sim));
                ((SimCardStatusVh) holder).simBlockOrActiveTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.brandColor));
                ((SimCardStatusVh) holder).simBlockLl.setEnabled(true);
                break;
            // Same as OWB apart from the twb label.
            case "TWB":
                ((SimCardStatusVh) holder).simCardStatus.setVisibility(View.VISIBLE);
                ((SimCardStatusVh) holder).simStatusLoading.setVisibility(View.GONE);
                ((SimCardStatusVh) holder).simBlockOrActiveBtnLoading.setVisibility(View.GONE);
                ((SimCardStatusVh) holder).simCardStatus.setText(holder.itemView.getContext().getString(R.string.twb));
                ((SimCardStatusVh) holder).simCardStatus.setTextColor(ContextCompat.getColor(context, R.color.redd));
                ((SimCardStatusVh) holder).simBlockOrActiveTv.setText(holder.itemView.getContext().getString(R.string.activate_sim));
                ((SimCardStatusVh) holder).simBlockOrActiveTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.brandColor));
                ((SimCardStatusVh) holder).simBlockLl.setEnabled(true);
                break;
            // Only ACTIVE shows the connect label in brand color and offers blocking, with the
            // action text in red.
            case "ACTIVE":
                ((SimCardStatusVh) holder).simCardStatus.setVisibility(View.VISIBLE);
                ((SimCardStatusVh) holder).simStatusLoading.setVisibility(View.GONE);
                ((SimCardStatusVh) holder).simBlockOrActiveBtnLoading.setVisibility(View.GONE);
                ((SimCardStatusVh) holder).simCardStatus.setText(holder.itemView.getContext().getString(R.string.connect));
                ((SimCardStatusVh) holder).simCardStatus.setTextColor(ContextCompat.getColor(context, R.color.brandColor));
                ((SimCardStatusVh) holder).simBlockOrActiveTv.setText(holder.itemView.getContext().getString(R.string.block_sim_card));
                ((SimCardStatusVh) holder).simBlockOrActiveTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.redd));
                ((SimCardStatusVh) holder).simBlockLl.setEnabled(true);
                break;
            // Disables the action container and shows the error label in both texts, in red, with
            // both SpinKit indicators hidden as in the settled states.
            case "error":
                ((SimCardStatusVh) holder).simBlockLl.setEnabled(false);
                ((SimCardStatusVh) holder).simStatusLoading.setVisibility(View.GONE);
                ((SimCardStatusVh) holder).simCardStatus.setVisibility(View.VISIBLE);
                ((SimCardStatusVh) holder).simCardStatus.setText(holder.itemView.getContext().getString(R.string.error));
                ((SimCardStatusVh) holder).simBlockOrActiveBtnLoading.setVisibility(View.GONE);
                ((SimCardStatusVh) holder).simBlockOrActiveTv.setText(holder.itemView.getContext().getString(R.string.error));
                ((SimCardStatusVh) holder).simCardStatus.setTextColor(ContextCompat.getColor(context, R.color.redd));
                ((SimCardStatusVh) holder).simBlockOrActiveTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.redd));
                break;
            // Only disables the action container. Visibility, texts and colors stay as the
            // recycled holder last had them, and no loading indicator is switched on here.
            case "loading":
                ((SimCardStatusVh) holder).simBlockLl.setEnabled(false);
                break;
            // Any other status, including an empty string, shows the disconnect label in red with
            // an activate action; for example, a status of "BLOCKED" lands here.
            default:
                ((SimCardStatusVh) holder).simCardStatus.setVisibility(View.VISIBLE);
                ((SimCardStatusVh) holder).simStatusLoading.setVisibility(View.GONE);
                ((SimCardStatusVh) holder).simBlockOrActiveBtnLoading.setVisibility(View.GONE);
                ((SimCardStatusVh) holder).simCardStatus.setText(holder.itemView.getContext().getString(R.string.disconnect));
                ((SimCardStatusVh) holder).simCardStatus.setTextColor(ContextCompat.getColor(context, R.color.redd));
                ((SimCardStatusVh) holder).simBlockOrActiveTv.setText(holder.itemView.getContext().getString(R.string.activate_sim));
                ((SimCardStatusVh) holder).simBlockOrActiveTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.brandColor));
                ((SimCardStatusVh) holder).simBlockLl.setEnabled(true);
                break;
        }
        ((SimCardStatusVh) holder).simAliveLoading.setVisibility(View.GONE);
        ((SimCardStatusVh) holder).dispossessionRl.setVisibility(View.VISIBLE);
        ((SimCardStatusVh) holder).dispossessionOrCancelTv.setText(holder.itemView.getContext().getString(R.string.dispossession_or_cancel));
        ((SimCardStatusVh) holder).dispossessionRl.setOnClickListener(v -> {
            // The second argument is null, so this raw ActivationListener gets no position. The
            // lambda reads simStatuses at the position captured at bind time.
            clickListener.onActivate(simStatuses.get(position).getPhoneNumber(), null);
        });
        ((SimCardStatusVh) holder).simBlockLl.setOnClickListener(v -> {
            // Reads the number and status from the list when tapped, not when bound. A status
            // changed in the list after binding is what the listener receives, while the position
            // stays the one captured at bind time.
            callback.onSimAction(simStatuses.get(position).getPhoneNumber(), position,
                    simStatuses.get(position).getSimStatus());
        });
    }


    /**
     * Inflates item_simcard_status with attachToRoot false, because RecyclerView attaches rows
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on each holder creation with the parent's context, which binding then uses
        // for the status color lookups.
        context = parent.getContext();
        return new SimCardStatusVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simcard_status,
                parent, false));
    }

    /**
     * Binds all nine row views through ButterKnife in the constructor, so each field is set before
     * the adapter's first bind call.
     */
    public static class SimCardStatusVh extends RecyclerView.ViewHolder {
        @BindView(R.id.sim_card_number_tv)
        public TextView simCardNum;
        @BindView(R.id.sim_card_status_tv)
        public TextView simCardStatus;
        @BindView(R.id.dispossession_ll_item_sim_card_status)
        public LinearLayout dispossessionRl;
        @BindView(R.id.sim_block_RL_item_sim_card_status)
        public RelativeLayout simBlockLl;
        @BindView(R.id.sim_block_or_active_tv_sim_card_status)
        public TextView simBlockOrActiveTv;
        @BindView(R.id.dispossession_or_de_active_tv_sim_status_adapter)
        public TextView dispossessionOrCancelTv;
        @BindView(R.id.simBlockOrActiveLoading)
        public SpinKitView simBlockOrActiveBtnLoading;
        @BindView(R.id.simAliveLoading)
        public SpinKitView simAliveLoading;
        @BindView(R.id.simStatusLoading)
        public SpinKitView simStatusLoading;

        public SimCardStatusVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
