/*
 * Lists installment details; each row shows an amount, a number and a pay button styled by the
 * item's paid flag. The holder records the button's inflated tint, stroke, text and text colours
 * once, in its constructor. Binding a paid item overrides them with a disabled orange outline
 * look, and binding an unpaid one puts the recorded values back. A tap on an unpaid row's button
 * hands that item to the selection listener given at construction.
 */
package ir.nortetec.ecareapp.ui.adapter.bills_adapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.InstallmentPaymentsResult;

import java.util.ArrayList;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.core.content.ContextCompat;

public class InstallmentPaymentAdapter extends RecyclerView.Adapter<InstallmentPaymentAdapter.ViewHolder> {
    public AclSelectionListener listener;
    public ArrayList<InstallmentPaymentsResult.Result.Data.Details> items;

    public InstallmentPaymentAdapter(ArrayList<InstallmentPaymentsResult.Result.Data.Details> items, AclSelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = CommonUtils.inflate(parent, R.layout.installment_payment_item_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.amountTv.setText(AppUtils.formatPrice(holder.itemView.getContext(), items.get(position).getAmount()));
        holder.numberTv.setText(items.get(position).getNo());
        // Both branches set every button property they touch because holders are recycled. Without
        // this, a holder last used for a paid row would keep its disabled state, paid text and
        // removed click listener when shown for an unpaid one.
        if (items.get(position).isPaid()) {
            holder.dateTv.setText("");
            holder.payDateTitleTv.setText("");
            holder.payButton.setEnabled(false);
            holder.payButton.setBackgroundTintList(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.background_color2));
            holder.payButton.setStrokeColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.container_orange));
            holder.payButton.setStrokeWidth(AppUtils.dpToPx(holder.itemView.getContext(), 1.5f));
            holder.payButton.setText(R.string.paid);
            holder.payButton.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.container_orange));
            // Removing the listener as well as disabling the button leaves a paid row with no
            // action on tap.
            holder.payButton.setOnClickListener(null);
        } else {
            // Only unpaid rows show a due date and its fixed caption; paid rows blank both views.
            holder.dateTv.setText(AppUtils.formatDate(items.get(position).getPayDate()));
            holder.payDateTitleTv.setText(" مهلت پرداخت: ");
            holder.payButton.setEnabled(true);
            holder.payButton.setBackgroundTintList(holder.defaultTint);
            holder.payButton.setStrokeColor(holder.defaultStrokeColor);
            holder.payButton.setStrokeWidth(holder.defaultStrokeWidth);
            holder.payButton.setText(holder.defaultText);
            holder.payButton.setTextColor(holder.defaultTextColors);
            // The lambda captures the position at bind time, and the item looked up at that
            // position is what the listener receives.
            holder.payButton.setOnClickListener(view -> listener.onAclSelected(items.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amount_tv_installment_payment_item_adapter)
        public TextView amountTv;
        @BindView(R.id.installment_number_installment_payment_item_adapter)
        public TextView numberTv;
        @BindView(R.id.pay_installment_btn_installment_payment_item_adapter)
        public MaterialButton payButton;
        @BindView(R.id.date_installment_payment_item_adapter)
        public TextView dateTv;
        @BindView(R.id.pay_date_title_tv)
        public TextView payDateTitleTv;
        /**
         * These values are read from the button once, before any bind call changes it. They are
         * the reference look restored for unpaid rows.
         */
        private ColorStateList defaultTint;
        private ColorStateList defaultStrokeColor;
        private int defaultStrokeWidth;
        private CharSequence defaultText;
        private ColorStateList defaultTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These reads must come after ButterKnife.bind, because payButton is null until then.
            defaultTint = payButton.getBackgroundTintList();
            defaultStrokeColor = payButton.getStrokeColor();
            defaultStrokeWidth = payButton.getStrokeWidth();
            defaultText = payButton.getText();
            defaultTextColors = payButton.getTextColors();
        }
    }
}
