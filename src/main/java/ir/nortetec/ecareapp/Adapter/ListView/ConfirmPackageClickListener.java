/*
 * Runs when the confirm button of the package dialog is tapped: it closes the dialog, then
 * performs the same flip as PackageClickListener's direct path, reading and toggling the fields of
 * the PackageClickListener it was built with.
 */
package ir.nortetec.ecareapp.Adapter.ListView;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.view.View;

import ir.nortetec.ecareapp.R;

/**
 * The click listener attached to the confirm button on the
 * package dialog.
 */
class ConfirmPackageClickListener implements View.OnClickListener {
    private final PackageClickListener listener;

    ConfirmPackageClickListener(PackageClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        listener.dialog.dismiss();
        RecyclerCustomAdapter.selectedNumber = listener.item.getPackageCode();
        RecyclerCustomAdapter.selectedOffer = listener.item.getPackageName();
        // Writes back to the owner's flipped field, so a later direct tap or confirm on the same
        // row continues the alternation.
        listener.holder.notrinoFlipper.setHasTransientState(listener.flipped);
        listener.flipped = !listener.flipped;
        ObjectAnimator objectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(RecyclerCustomAdapter.context, R.animator.flipping);
        objectAnimator.setTarget(listener.holder.notrinoFlipper);
        objectAnimator.setDuration(750);
        objectAnimator.start();
        // Same cost text as the direct path; any change to its format has to be repeated in every
        // copy of the flip steps.
        listener.holder.costText.setText(

                RecyclerCustomAdapter.context.getResources().getString(R.string.general_cost_is) +
                        " " + listener.item.getPrice() + " " +
                        RecyclerCustomAdapter.context.getResources().getString(R.string.general_prefix_Unit) +
                        RecyclerCustomAdapter.context.getResources().getString(R.string.nine_percent_vat_disclaimer)
        );
        listener.holder.notrinoFlipper.showNext();
    }
}
