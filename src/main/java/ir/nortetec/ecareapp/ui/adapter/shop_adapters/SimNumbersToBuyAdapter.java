/*
 * Lists number prefixes from PrefixResult data, one per row, and sends the tapped row's getPrefix2
 * string to an AclSelectionListener. Each bind gives the row a PrefixClickListener holding the
 * adapter and the bound position. On a tap, that listener reads the prefix from the adapter's list
 * at that moment and passes it on.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.PrefixResult;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class SimNumbersToBuyAdapter extends RecyclerView.Adapter {

    public AclSelectionListener listener;
    public ArrayList<PrefixResult.Result.Data> prefixes;

    public SimNumbersToBuyAdapter(AclSelectionListener listener, ArrayList<PrefixResult.Result.Data> prefixes) {
        this.listener = listener;
        this.prefixes = prefixes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CommonUtils.inflate(parent, R.layout.pre_codes_and_numbers_item_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the last row hides its separator. For example, with 4 prefixes that is the row at
        // position 3.
        if (position == prefixes.size() - 1)
            viewHolder.separator.setVisibility(View.GONE);
        // A new listener is set on every bind, replacing the one from the holder's previous
        // position.
        viewHolder.itemView.setOnClickListener(new PrefixClickListener(this,position));
        viewHolder.detailsTv.setText(prefixes.get(position).getPrefix2());
    }

    @Override
    public int getItemCount() {
        return prefixes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.detail_tv_pre_codes_and_numbres_item_adapter)
        public TextView detailsTv;
        @BindView(R.id.separator_view_pre_codes_and_numbers_item_adapter)
        public View separator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /** A row's tap: the row's start digits go to the listener. */
    public static class PrefixClickListener implements View.OnClickListener {
        /**
         * Holds the adapter itself, so the prefix is read from its current list at tap time rather
         * than at bind time.
         */
        public final SimNumbersToBuyAdapter adapter;
        public final int position;

        public PrefixClickListener(SimNumbersToBuyAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The position is the index from bind time. The listener receives the prefix string,
            // not the index.
            adapter.listener.onAclSelected(adapter.prefixes.get(position).getPrefix2());
        }
    }
}
