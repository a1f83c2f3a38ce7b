/*
 * Shows a report of package activations in a RecyclerView, one row per item with the service
 * description, request date, expiration date and status. onCreateViewHolder inflates a row and
 * finds its four text views once. onBindViewHolder passes the item at that position to bind, which
 * copies the four fields into those views.
 */
package ir.nortetec.ecareapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Models_Array.PackageActivationModel;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class ReportRoamingAdapter extends RecyclerView.Adapter<ReportRoamingAdapter.RoamingViewHolder> {

    private List<PackageActivationModel> items;


    /**
     * Only the item list is stored; getItemCount reads its size, so the list must not be null.
     */
    public ReportRoamingAdapter( List<PackageActivationModel> items, onItemClickListener listener, Context context) {
        this.items = items;

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RoamingViewHolder holder, int position) {

        // Rows are reused, so bind writes all four fields on every call.
        holder.bind(items.get(position));
    }

    @Override
    public RoamingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_roaming, parent, false);
        return new RoamingViewHolder(view);
    }


    public interface onItemClickListener {


    }

    /**
     * Holds the four text views so that each bind can skip looking them up again.
     */
    class RoamingViewHolder extends RecyclerView.ViewHolder {

        TextView serviceName , activationDate , deactivationDate , status ;


        public RoamingViewHolder(View view) {
            super(view);

            serviceName = view.findViewById(R.id.text_item_report_service_name);
            activationDate = view.findViewById(R.id.text_item_report_activation_date);
            deactivationDate = view.findViewById(R.id.text_item_report_diactivation_date);
            status = view.findViewById(R.id.text_item_report_status);

        }

        void bind(final PackageActivationModel model) {

            // Each null field is shown empty, so a recycled row does not keep the previous
            // item's text for that field.
            if (model.getPackageDescription() != null)
                serviceName.setText(model.getPackageDescription());
            else
                serviceName.setText("");

            // The request date fills the activation column and the expiration date fills the
            // deactivation column.
            if(model.getRequestDate() != null)
                activationDate.setText(model.getRequestDate());
            else
                activationDate.setText("");

            if(model.getExpirationDate() != null)
                deactivationDate.setText(model.getExpirationDate());
            else
                deactivationDate.setText("");

            if(model.getPackageStatus() != null)
                status.setText(model.getPackageStatus());
            else
                status.setText("");
        }

    }
}
