/*
 * Shows a history of VAS subscriptions as RecyclerView rows, one per VasModel. The list starts
 * null and is set through setVasList, which also triggers a full redraw; until then the adapter
 * reports no rows. Each holder looks up its eight text views once. bind then fills them with a
 * running number, the service details, dates and an active or deactivated label.
 */
package ir.nortetec.ecareapp.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Models_Array.VasModel;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class VasHistoryAdapter extends RecyclerView.Adapter<VasHistoryAdapter.VasViewHolder> {
    private List<VasModel> vasList;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return vasList == null ? 0 : vasList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VasViewHolder holder, int position) {
        // An exception thrown while binding is printed and not rethrown, leaving the row with
        // whatever its views held before.
        try {
            holder.bind( vasList.get( position ), position );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVasList(List<VasModel> vasList) {
        this.vasList = vasList;
        // Replaces the reference and redraws every row, with no per-item change events.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_vas_history2, parent, false );
        return new VasViewHolder( view );
    }

    class VasViewHolder extends RecyclerView.ViewHolder {
        private TextView idText;
        private TextView serviceNameText;
        private TextView serviceDescText;
        private TextView providerText;
        private TextView serviceIdText;
        private TextView dateText;
        private TextView deactivationDateText;
        private TextView statusText;

        VasViewHolder(View itemView) {
            super( itemView );
            idText = itemView.findViewById( R.id.text_item_vas_id );
            serviceNameText = itemView.findViewById( R.id.text_item_service_name );
            serviceDescText = itemView.findViewById( R.id.text_item_service_desc );
            providerText = itemView.findViewById( R.id.text_item_provider );
            serviceIdText = itemView.findViewById( R.id.text_item_service_id );
            dateText = itemView.findViewById( R.id.text_item_date );
            deactivationDateText = itemView.findViewById( R.id.text_item_deactivation_date );
            statusText = itemView.findViewById( R.id.text_item_status );
        }

        public void bind(VasModel vasModel, int position) {
            // Row numbers are one-based: position 0 shows "1".
            idText.setText( String.valueOf( position + 1 ) );
            serviceNameText.setText( vasModel.getServiceName() );
            serviceDescText.setText( vasModel.getDescService() );
            providerText.setText( vasModel.getCpName() );
            serviceIdText.setText( String.valueOf( vasModel.getServiceId() ) );
            dateText.setText( vasModel.getActivationDate() );
            deactivationDateText.setText( vasModel.getDeactivationDate() );
            // Only action 1 reads as active; any other value shows the deactivated string. This
            // int overload of setText treats its argument as a string resource id.
            statusText.setText( vasModel.getAction() == 1 ? R.string.general_active
                    : R.string.general_deactivate );
        }
    }
}
