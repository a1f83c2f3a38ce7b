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

import ir.nortetec.ecareapp.ui.adapter.shop_adapters.PreCodesAdapter.PreCodeClickListener;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

/**
 * Shows each string as is, one per row.
 */
public class PreCodesAdapter extends RecyclerView.g_2 {
    public ArrayList<String> items;
    public AclSelectionListener listener;

    /**
     * Parameter order is listener then items, the reverse of the field order.
     */
    public PreCodesAdapter(AclSelectionListener listener, ArrayList<String> items) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int g() {
        return items.size();
    }

    @Override
    public void n(RecyclerView.d0 viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The last row hides its separator.
        if (position == items.size() - 1) {
            holder.separator.setVisibility(View.GONE);
        }
        holder.detailsTv.setText(items.get(position));
        // The click listener captures the position as of this bind.
        holder.a_4.setOnClickListener(new PreCodeClickListener(this, position));
    }

    @Override
    public RecyclerView.d0 o(ViewGroup parent, int viewType) {
        return new ViewHolder(CommonUtils.inflate(parent, R.layout.pre_codes_and_numbers_item_adapter, parent, false));
    }

    public class ViewHolder extends RecyclerView.d0 {
        @BindView(R.id.detail_tv_pre_codes_and_numbres_item_adapter)
        public TextView detailsTv;
        @BindView(R.id.separator_view_pre_codes_and_numbers_item_adapter)
        public View separator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.a(this, itemView);
        }
    }
}
