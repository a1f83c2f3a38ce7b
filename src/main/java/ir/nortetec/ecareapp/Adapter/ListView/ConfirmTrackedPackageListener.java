/*
 * Handles the confirm button for dialogs opened by AnalyticsPackageClickListener: it logs an
 * activation event, closes the dialog, then repeats that listener's flip steps, storing the
 * selected code and name, animating the flipper, writing the cost line and showing its next child.
 */
package ir.nortetec.ecareapp.Adapter.ListView;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.R;

/**
 * The click listener attached to the confirm button on the
 * package dialog.
 */
class ConfirmTrackedPackageListener implements View.OnClickListener {
    private final AnalyticsPackageClickListener listener;

    ConfirmTrackedPackageListener(AnalyticsPackageClickListener listener) {
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        // Logged before dismissal, so the event is recorded even if a later step throws.
        Application.logEvent("Services_Notrino_NotrinoPackages_ClickOnePackage_Active", null);
        listener.dialog.dismiss();
        RecyclerCustomAdapter.selectedNumber = listener.item.getPackageCode();
        RecyclerCustomAdapter.selectedOffer = listener.item.getPackageName();
        listener.holder.notrinoFlipper.setHasTransientState(listener.flipped);
        // Toggles the owning listener's flag rather than a local copy, keeping taps and confirms
        // on one row in step.
        listener.flipped = !listener.flipped;
        // The animator is inflated fresh on each click, so repeated clicks each start their own
        // animation on the same flipper.
        ObjectAnimator objectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(RecyclerCustomAdapter.context, R.animator.flipping);
        objectAnimator.setTarget(listener.holder.notrinoFlipper);
        objectAnimator.setDuration(750);
        objectAnimator.start();
        listener.holder.costText.setText(

                RecyclerCustomAdapter.context.getResources().getString(R.string.general_cost_is) +
                        " " + listener.item.getPrice() + " " +
                        RecyclerCustomAdapter.context.getResources().getString(R.string.general_prefix_Unit) +
                        RecyclerCustomAdapter.context.getResources().getString(R.string.nine_percent_vat_disclaimer)
        );
        listener.holder.notrinoFlipper.showNext();
    }
}
