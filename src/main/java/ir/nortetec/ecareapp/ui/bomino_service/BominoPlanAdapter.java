/*
 * Shows each plan from a PackageBomino response as a selectable row with a title, a radio button
 * and a details button. Rows read their data by position. Selecting a row records its position in
 * selectedPosition, reports the plan's title and code to planListener, and then refreshes every
 * row so only the selected one stays checked. The details button passes the plan's description to
 * itemListener. Both listeners must be assigned before the user taps a row.
 */
package ir.nortetec.ecareapp.ui.bomino_service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.listener.BominoPlanCallback;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.bomino.PackageBomino;

public class BominoPlanAdapter extends RecyclerView.Adapter<BominoPlanAdapter.ViewHolder> {
    public AclSelectionListener itemListener;
    public int selectedPosition = -1;// no selection by default

    public long lastClickTime = 0;
    public BominoPlanCallback planListener;
    public PackageBomino packageBomino;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is only recycled
        // for the position it was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PackageBomino.Result.Data data = (PackageBomino.Result.Data) packageBomino.getResult().getDataList().get(position);
        holder.planTitleTv.setText(data.getTitle());

        holder.radioButton.setChecked(position == selectedPosition);

        // Listeners are created anew on each bind so they hold this row's position and data.
        // the plan's description is shown on its own
        holder.btn.setOnClickListener(v -> itemListener.onAclSelected(data.getDescription()));


        // A tap anywhere on the row checks the radio button, which runs the checked-change
        // listener below.
        holder.itemView.setOnClickListener(v -> holder.radioButton.setChecked(true));
        holder.radioButton.setOnCheckedChangeListener((button, checked) -> {
            // The position is read at tap time, not captured at bind; with selectedPosition at -1,
            // tapping row 2 sets it to 2 and fires planListener, while a second tap on row 2 fires
            // nothing.
            if (checked && selectedPosition != holder.getAdapterPosition()) {
                // one plan at a time
                selectedPosition = holder.getAdapterPosition();
                planListener.onPlanSelected(data.getTitle(), data.getCode());
                // The refresh is posted because RecyclerView rejects change notifications made
                // while it is computing a layout.
                button.post(this::notifyDataSetChanged);
            }
        });
    }

    @Override
    public int getItemCount() {
        return packageBomino.getResult().getDataList().size();
    }

    public BominoPlanAdapter(PackageBomino packageBomino) {
        this.packageBomino = packageBomino;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_rb)
        public RadioButton radioButton;
        @BindView(R.id.plan_title_tv)
        public TextView planTitleTv;
        @BindView(R.id.show_btn_plan_item)
        public CardView btn;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
