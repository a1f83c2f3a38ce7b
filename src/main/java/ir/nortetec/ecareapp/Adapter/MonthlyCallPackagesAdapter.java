/*
 * Lists monthly call packages in a RecyclerView where each row is a ViewFlipper with a detail side
 * and a confirmation side. Tapping the detail side flips the row to the confirmation. No flips it
 * back, and Yes reports the row's package through onBuyPackageClickListener and then flips back.
 * The holder keeps the package from its last bind, so the Yes handler reports the row's current
 * item.
 */
package ir.nortetec.ecareapp.Adapter;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.Models_Array.VoicePackagesInfo;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class MonthlyCallPackagesAdapter extends RecyclerView.Adapter<MonthlyCallPackagesAdapter.MyViewHolder> {

    private List<VoicePackagesInfo> items;
    private Context context;
    private onBuyPackageClickListener listener;

    /**
     * Called once for each Yes tap, with the package bound to that row.
     */
    public interface onBuyPackageClickListener {
        void onBuyPackage(VoicePackagesInfo model);
    }

    public MonthlyCallPackagesAdapter(List<VoicePackagesInfo> items, Context context, onBuyPackageClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.bind(items.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_monthly_call_package, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Declared as an inner class so its click handlers can reach the adapter's context and
     * listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        // views are bound by MonthlyCallPackagesAdapter$MyViewHolder$$ViewInjector
        TextView txtTitle;

        TextView txtTraffic;

        TextView txtTrafficCost;

        TextView txtTrafficDuration;

        ViewFlipper viewFlipperMonthlyCallPackage;

        TextView txtConfirmationText;

        /**
         * Set on every bind and read by onYesBtnClicked.
         */
        VoicePackagesInfo packageInfo;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

        }

        void bind(final VoicePackagesInfo packageInfo) {
            this.packageInfo = packageInfo;
            //title
            txtTitle.setText(packageInfo.getPackageName());
            //traffic amount and cost
            txtTrafficCost.setText(packageInfo.getPackagePrice());
            txtTraffic.setText(packageInfo.getPackageSizeText());
            //duration
            txtTrafficDuration.setText(packageInfo.getPackageDuration());
            //confirmation text
            txtConfirmationText.setText(packageInfo.getPackageConfirmText());

        }

        public void activateBtnClick(View view) {
            // Marking transient state keeps RecyclerView from recycling this row for another item
            // while it shows the confirmation side; No and Yes clear it.
            viewFlipperMonthlyCallPackage.setHasTransientState(true);
            ObjectAnimator oa = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
            oa.setTarget(viewFlipperMonthlyCallPackage);
            // Replaces the duration from the animator resource with 750 ms, the same value in all
            // three handlers.
            oa.setDuration(750);
            oa.start();

            // showNext moves from the detail child to the confirmation child; the No and Yes
            // handlers use showPrevious to return.
            viewFlipperMonthlyCallPackage.showNext();
        }

        public void onNoBtnClicked(View view) {

            viewFlipperMonthlyCallPackage.setHasTransientState(false);
            ObjectAnimator oa = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
            oa.setTarget(viewFlipperMonthlyCallPackage);
            oa.setDuration(750);
            oa.start();

            viewFlipperMonthlyCallPackage.showPrevious();
        }

        public void onYesBtnClicked(View view) {

            viewFlipperMonthlyCallPackage.setHasTransientState(false);
            // The listener is told before the flip back starts, so it runs while the confirmation
            // side is still showing.
            listener.onBuyPackage(packageInfo);

            ObjectAnimator oa = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
            oa.setTarget(viewFlipperMonthlyCallPackage);
            oa.setDuration(750);
            oa.start();

            viewFlipperMonthlyCallPackage.showPrevious();
        }
    }
}
