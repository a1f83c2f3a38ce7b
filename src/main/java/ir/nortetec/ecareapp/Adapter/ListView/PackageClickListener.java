/*
 * Same row-tap handling as AnalyticsPackageClickListener without analytics logging: code "298"
 * opens a confirmation dialog wired to CloseDialogClickListener, ConfirmPackageClickListener and
 * CancelDialogClickListener, and any other code flips the row immediately. The helpers hold this
 * instance and use its dialog, item, holder and flipped fields, so a confirmed flip updates the
 * same state as a direct one.
 */
package ir.nortetec.ecareapp.Adapter.ListView;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.R;

/**
 * The click listener attached to the notrino packages
 * view items.
 */
class PackageClickListener implements View.OnClickListener {
    /**
     * Package-private because the dialog listeners read these fields and
     * ConfirmPackageClickListener toggles flipped.
     */
    final ListItem item;
    final AlertDialog dialog;
    final View view;
    final RecyclerCustomAdapter.MyViewHolder holder;
    boolean flipped;

    PackageClickListener(RecyclerCustomAdapter recyclerCustomAdapter, ListItem item, AlertDialog dialog, View view, RecyclerCustomAdapter.MyViewHolder holder) {
        this.item = item;
        this.dialog = dialog;
        this.view = view;
        this.holder = holder;
        this.flipped = true;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {

        // Package "298" asks for confirmation in a dialog before flipping the item
        if (item.getPackageCode().equals("298")) {
            dialog.show();
            // Controls are looked up on every "298" tap and their listeners replaced by
            // setOnClickListener, so repeated taps don't stack handlers.
            RelativeLayout closeDialog = (RelativeLayout) view.findViewById(R.id
                    .r_layout_dialog_notrino_close);
            Button ok = (Button) view.findViewById(R.id.button_dialog_notrino_ok);
            Button cancel = (Button) view.findViewById(R.id.button_dialog_notrino_cancel);

            closeDialog.setOnClickListener(new CloseDialogClickListener(this));

            // The close control spins in over 450 ms each time the dialog opens.
            YoYo.with(Techniques.RotateIn)
                    .duration(450)
                    .playOn(closeDialog);

            ok.setOnClickListener(new ConfirmPackageClickListener(this));
            cancel.setOnClickListener(new CancelDialogClickListener(this));
        } else {
            RecyclerCustomAdapter.selectedNumber = item.getPackageCode();
            RecyclerCustomAdapter.selectedOffer = item.getPackageName();
            // flipped starts true: the first flip marks the flipper as having transient state, the
            // next clears it, alternating after that.
            holder.notrinoFlipper.setHasTransientState(flipped);
            flipped = !flipped;
            ObjectAnimator objectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(RecyclerCustomAdapter.context, R.animator.flipping);
            objectAnimator.setTarget(holder.notrinoFlipper);
            objectAnimator.setDuration(750);
            // The 750 ms set here overrides whatever duration the flipping resource declares.
            objectAnimator.start();
            holder.costText.setText(RecyclerCustomAdapter.context.getResources().getString(R.string.general_cost_is) + " " + item.getPrice() + " " + RecyclerCustomAdapter.context.getResources().getString(R.string.general_prefix_Unit) + RecyclerCustomAdapter.context.getResources().getString(R.string.nine_percent_vat_disclaimer));
            holder.notrinoFlipper.showNext();
        }
    }
}
