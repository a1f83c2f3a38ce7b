/*
 * Shows a list of installment details in a RecyclerView, one row per entry. Each row shows the pay
 * date converted to a Persian calendar date, the amount formatted as a price, and the installment
 * number. The constructor stores the caller's list itself, so the row count follows that list's
 * size. Each row inflates the debt section layout, and its holder binds three text views by id.
 */
package ir.nortetec.ecareapp.ui.adapter.charges_adapter.debt_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.InstallmentResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class DebtSectionsAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by getItemCount and onBindViewHolder; the constructor replaces this
     * initial empty list with the caller's list.
     */
    public List<InstallmentResult.Result.Data.InstallmentDetail> installmentDetails = new ArrayList<>();

    /**
     * Constructor for this Adapter
     */
    public DebtSectionsAdapter(List<InstallmentResult.Result.Data.InstallmentDetail> installmentDetails, AclSelectionListener aclSelectionListener) {
        this.installmentDetails = installmentDetails;
    }


    /*
    --------------------------------------------------------------
    ------------------- Adapter Overridden methods --------------------
    --------------------------------------------------------------
    */

    @Override
    public int getItemCount() {
        return installmentDetails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        Date date = null;

        // Pay dates are read as year-month-day text; this SimpleDateFormat uses the device's
        // default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = simpleDateFormat.parse(installmentDetails.get(position).getPayDate());
        } catch (ParseException e) {
            e.toString();
            e.printStackTrace();
        }

        // Converts the parsed instant, in milliseconds, into a Persian calendar date.
        PersianDate persianDate = new PersianDate(date.getTime());

        // The formatted Persian date is split on spaces and only the first token is shown, so
        // anything after the first space is dropped.
        viewHolder.date.setText(persianDate.format().split(" ")[0]);

        // The amount goes through Long.valueOf before price formatting, and a space is appended
        // after the formatted text.
        viewHolder.amount.setText(
                AppUtils.formatPrice(viewHolder.itemView.getContext(), Long.valueOf(installmentDetails.get(position).getAmount())) + " ");
        // Shows the installment number as it comes from the detail.
        viewHolder.number.setText(installmentDetails.get(position).getInstallmentNo());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.debt_section_other_item_view_adapter, parent, false)
        );
    }

    /*          -------------- View Holder Class ----------------------       */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.installment_amount_tv_dept_section_item)
        public TextView amount;
        @BindView(R.id.installment_date_tv_dept_section_item)
        public TextView date;
        @BindView(R.id.installment_number_dept_section_item)
        public TextView number;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
