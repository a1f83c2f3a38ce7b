/*
 * Shows call-back reasons as a list of rows, each displaying the reason's text. Tapping a row
 * passes that reason's service-type code, not its text, to the listener given at construction.
 * Each holder binds its text view through its binding class. Each bind attaches a fresh click
 * listener that holds the row's position.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.CallMeBackReason;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

public class CallReasonsAdapter extends RecyclerView.Adapter {

    public ArrayList<CallMeBackReason> reasons ;
    public ItemCallback<String> reasonListener;

    @Override
    public int getItemCount() {

        // The list must be non-null; its size is the row count, and an empty list shows no rows.
        return reasons.size();
    }

    public CallReasonsAdapter(ArrayList<CallMeBackReason> reasons , ItemCallback<String> reasonListener){
        this.reasons = reasons ;
        this.reasonListener = reasonListener ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallReasonsVh(CommonUtils.inflate(parent , R.layout.item_call_reason , parent , false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CallReasonsVh vh = (CallReasonsVh) holder ;
        String reason = this.reasons.get(position).getReason();
        vh.callReasonTv.setText(reason);

        // A new listener replaces the previous one on each bind, because recycled holders move to
        // other positions; the captured position is the one at bind time.
        vh.itemView.setOnClickListener(new ReasonClickListener(this , position));
    }

    public class CallReasonsVh extends RecyclerView.ViewHolder {

        @BindView(R.id.call_reason_tv)
        public TextView callReasonTv;

        public CallReasonsVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /** A tapped row hands its reason's code to the adapter's listener. */
    public static class ReasonClickListener implements View.OnClickListener {
        private final CallReasonsAdapter adapter;
        private final int position;

        public ReasonClickListener(CallReasonsAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The list is read at click time, so it must still hold that position when the row is
            // tapped.
            adapter.reasonListener.onItemClick(adapter.reasons.get(position).getServiceType());
        }
    }
}
