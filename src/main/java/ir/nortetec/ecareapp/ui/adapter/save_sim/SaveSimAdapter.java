/*
 * Shows save-SIM packages as rows in a RecyclerView, each with a title, a formatted price, a
 * duration label and three actions. The package list lives in differ, which compares old and new
 * lists with diffCallback and tells this adapter which rows changed. onBindViewHolder then reads
 * the item at the row's position from differ's current list. Clicks are forwarded to the listener
 * fields payListener, buttonsByType and listener, and the lambdas call these fields directly, so
 * they must be assigned before a row is clicked.
 */
package ir.nortetec.ecareapp.ui.adapter.save_sim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.SaveSimPackages;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import ir.nortetec.ecareapp.ui.model.save_sim.DurationType;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;

/**
 * Rows and the count in getItemCount() both read differ.getCurrentList(), so they change together when the list held by
 * differ changes.
 */
public class SaveSimAdapter extends RecyclerView.Adapter {

    /**
     * Reassigned on every bind from the activate button's context and used to load the string
     * resources for that row.
     */
    public Context context;


    public ActivationListener<SaveSimPackages.Result.Data.Content.Types, ThreeDotsLoadingButton> buttonsByType;
    public PackageCallback<SaveSimPackages.Result.Data.Content.Types> payListener;
    public ItemCallback<SaveSimPackages.Result.Data.Content.Types> listener;
    public long lastClickTime = 0L;

    /**
     * Both checks use equals, so a package whose fields change is reported as one removal plus one
     * insertion rather than as an in-place change.
     */
    public final DiffUtil.ItemCallback<SaveSimPackages.Result.Data.Content.Types> diffCallback = new DiffUtil.ItemCallback<SaveSimPackages.Result.Data.Content.Types>() {
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areItemsTheSame(SaveSimPackages.Result.Data.Content.Types oldItem, SaveSimPackages.Result.Data.Content.Types newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(SaveSimPackages.Result.Data.Content.Types oldItem, SaveSimPackages.Result.Data.Content.Types newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Passing this adapter lets the differ post the insert, remove and move notifications itself
     * after it computes the difference off the main thread.
     */
    public final AsyncListDiffer<SaveSimPackages.Result.Data.Content.Types> differ = new AsyncListDiffer<>(this, diffCallback);

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are set before the
     * first onBindViewHolder call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.package_title_tv)
        public TextView title;
        @BindView(R.id.package_duration_tv)
        public TextView duration;
        @BindView(R.id.activate_package_directly_btn_in_adapter)
        public MaterialButton payBtn;
        @BindView(R.id.activate_package_indirectly_btn_in_adapter)
        public ThreeDotsLoadingButton activateBtn;
        @BindView(R.id.package_cost_tv)
        public TextView priceTv;
        @BindView(R.id.share_package_iv)
        public ImageView shareIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_package layout, whatever viewType is.
        return new ViewHolder(CommonUtils.inflate(parent, R.layout.item_package,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        context = holder.activateBtn.getContext();

        holder.title.setText(differ.getCurrentList().get(position).getTitle());
        // getDisplayAmount is parsed as a long before formatting, so "25000" becomes 25000L, while
        // a non-numeric string makes Long.parseLong throw NumberFormatException during bind.
        holder.priceTv.setText(AppUtils.formatPrice(holder.itemView.getContext(),
               Long.parseLong(differ.getCurrentList().get(position).getDisplayAmount())));

        // The default text is set again on each bind from the subtraction_from_charge string, so a
        // reused holder starts from that label.
        holder.activateBtn.setDefaultButtonText(context.getString(R.string.subtraction_from_charge));

        // Type is matched against the DurationType constant names ignoring case, so "one_year"
        // selects the one_year string; any other type leaves the duration view as it was.
        if (differ.getCurrentList().get(position).getType().equalsIgnoreCase(DurationType.ONE_YEAR.name())) {
            holder.duration.setText(context.getString(R.string.one_year));
        } else if (differ.getCurrentList().get(position).getType().equalsIgnoreCase(DurationType.TWO_YEARS.name())) {
            holder.duration.setText(context.getString(R.string.two_year));
        }

        // Each handler captures position at bind time and looks the package up in the current list
        // when clicked.
        holder.payBtn.setOnClickListener(v -> payListener.onPurchaseClicked(differ.getCurrentList().get(position)));

        // The activate button is handed to buttonsByType together with its package.
        holder.activateBtn.setClick(v -> buttonsByType.onActivate(differ.getCurrentList().get(position), holder.activateBtn));


        holder.shareIv.setOnClickListener(v -> listener.onItemClick(differ.getCurrentList().get(position)));
    }

    @Override
    public int getItemCount() {
        // Follows the differ's current list, so it is 0 until a list has been submitted.
        return differ.getCurrentList().size();
    }
}
