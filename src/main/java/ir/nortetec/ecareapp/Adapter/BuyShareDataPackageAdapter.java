/*
 * Shows family-plan data packages as two-faced cards in a ViewFlipper. The front shows name,
 * traffic, member limit, duration and price; the back shows the cost with tax and yes/no buttons.
 * onCreateViewHolder inflates a row, and the generated injector fills the holder's view fields and
 * click handlers. onBindViewHolder hands the package at that position to bindPackage. A tap flips
 * forward, no flips back, and yes passes the stored package to the construction-time listener and
 * then flips back.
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

import ir.nortetec.ecareapp.Models_Array.FamilyaPlanPackagesInfo;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.EditTextUtils;

import java.util.List;

public class BuyShareDataPackageAdapter extends RecyclerView.Adapter<BuyShareDataPackageAdapter.MyViewHolder> {

    private List<FamilyaPlanPackagesInfo> packages;
    private Context context;
    private onBuyPackageClickListener buyClickListener;

    /**
     * context is used both to inflate rows and to read resources in every holder. The list is kept
     * as given, so later changes to it appear only after a RecyclerView notify call.
     */
    public BuyShareDataPackageAdapter(Context context, List<FamilyaPlanPackagesInfo> packages, onBuyPackageClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
        this.packages = packages;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FamilyaPlanPackagesInfo thisPackage = packages.get(position);
        holder.bindPackage(thisPackage);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_buy_share_data_package, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView mountText;
        TextView userMaxText;
        TextView durationText;
        TextView priceText;

        ViewFlipper packageFlipper;
        TextView costText;

        /**
         * Kept so that confirmPurchase reports the package this holder was last bound to, not one
         * looked up by position at click time.
         */
        FamilyaPlanPackagesInfo packageInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }

        void bindPackage(FamilyaPlanPackagesInfo thisPackage) {
            packageInfo = thisPackage;

            nameText.setText(thisPackage.getPackageName());
            mountText.setText(thisPackage.getPackageTrafficText());
            userMaxText.setText(thisPackage.getPackageMemberSizeText());
            durationText.setText(thisPackage.getPackageDuration());

            // The price text and the tax label use the same comma-grouped price. The label is a
            // resource format string with one placeholder, followed by the VAT disclaimer text and
            // preceded here by a fixed currency suffix on the price.
            priceText.setText(EditTextUtils.formatWithCommas(thisPackage.getPackagePrice()) + " ریال");
            String costLabelString = String.format(context.getResources().getString(R.string.general_cost_value_added_tax), EditTextUtils.formatWithCommas(thisPackage.getPackagePrice()));
            costText.setText(costLabelString + context.getString(R.string.nine_percent_vat_disclaimer));
        }

        public void flipForward(View view) {
            // Marking transient state asks RecyclerView not to recycle this row while its back
            // face shows; flipBack and confirmPurchase clear the mark.
            packageFlipper.setHasTransientState(true);
            // The animator is reloaded on each flip, and its 750 ms duration overrides the
            // resource value. showNext switches the child at once while the animation runs on the
            // flipper.
            ObjectAnimator set = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
            set.setTarget(packageFlipper);
            set.setDuration(750);
            set.start();
            packageFlipper.showNext();
        }

        public void flipBack(View view) {
            packageFlipper.setHasTransientState(false);
            ObjectAnimator set = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
            set.setTarget(packageFlipper);
            set.setDuration(750);
            set.start();
            packageFlipper.showPrevious();
        }

        public void confirmPurchase(View view) {
            // Transient state is cleared first, so the row can be recycled again once it shows its
            // front face.
            packageFlipper.setHasTransientState(false);
            buyClickListener.onPackageBuy(packageInfo);

            ObjectAnimator set = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
            set.setTarget(packageFlipper);
            set.setDuration(750);
            set.start();
            packageFlipper.showPrevious();
        }
    }

    /**
     * Receives the package whose yes button was pressed.
     */
    public interface onBuyPackageClickListener {
        void onPackageBuy(FamilyaPlanPackagesInfo packageInfo);
    }
}
