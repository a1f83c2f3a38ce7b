/*
 * Lists the strings in items, one per row, with a separator under every row but the last, and
 * passes the tapped string to listener.onAclSelected.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class PreCodesAdapter extends RecyclerView.Adapter {
    public ArrayList<String> items;
    public AclSelectionListener listener;

    /**
     * The list reference is stored as given and read on every bind, so getItemCount and the rows
     * follow its contents.
     */
    public PreCodesAdapter(AclSelectionListener listener, ArrayList<String> items) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // With three items, only position 2 hides its separator.
        if (position == items.size() - 1) {
            holder.separator.setVisibility(View.GONE);
        }
        holder.detailsTv.setText(items.get(position));
        // The click handler reads items at click time, using the position captured when the row
        // was bound.
        holder.itemView.setOnClickListener(v -> listener.onAclSelected(items.get(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(CommonUtils.inflate(parent, R.layout.pre_codes_and_numbers_item_adapter, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.detail_tv_pre_codes_and_numbres_item_adapter)
        public TextView detailsTv;
        @BindView(R.id.separator_view_pre_codes_and_numbers_item_adapter)
        public View separator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
