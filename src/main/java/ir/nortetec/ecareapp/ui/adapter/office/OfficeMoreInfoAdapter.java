/*
 * Shows a fixed set of office details as label and value rows in a RecyclerView. Each row's value
 * is the string at its index in items, and its label is a string resource picked by position.
 */
package ir.nortetec.ecareapp.ui.adapter.office;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

public class OfficeMoreInfoAdapter extends RecyclerView.Adapter {
    public ArrayList<String> items;


    public OfficeMoreInfoAdapter(ArrayList<String> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;


        // Labels follow a fixed order: 0 name, 1 address, 2 phone, 3 code. A later position sets
        // no label and leaves the label view's current text.
        switch (position) {
            case 0:
                viewHolder.titleTv.setText(R.string.agency_name);
                break;

            case 1:
                viewHolder.titleTv.setText(R.string.agency_address);
                break;
            case 2:
                viewHolder.titleTv.setText(R.string.agancy_phone);
                break;
            case 3:
                viewHolder.titleTv.setText(R.string.agency_code);
                break;
        }

        // Only the final row hides its separator: with four items, that is position 3.
        if (position == items.size() - 1){
            viewHolder.separator.setVisibility(View.GONE);
        }
        // Value and label share the index, so items must follow the label order; for example,
        // items.get(1) is shown beside the address label.
        viewHolder.valueTv.setText(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.office_more_info_item_adapter , parent , false));
    }


    public class ViewHolder  extends  RecyclerView.ViewHolder{
        @BindView(R.id.title_tv_office_more_info_item_adapter) public TextView titleTv;
        @BindView(R.id.value_tv_office_more_info_item_adapter) public TextView valueTv;
        @BindView(R.id.line_separator_office_more_info_item_adapter) public View separator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }
}
