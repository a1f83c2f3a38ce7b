/*
 * Handles a tap on a package row and logs an analytics event first. Package code "298" opens a
 * confirmation dialog whose close, confirm and cancel controls get listeners holding this
 * instance; any other code flips the row straight away. The helpers read this object's dialog,
 * item, holder and flipped fields, so a confirmed flip shares state with direct taps.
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

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.R;

/**
 * The click listener attached to the notrino packages
 * view items.
 */
class AnalyticsPackageClickListener implements View.OnClickListener {
    final ListItem item;
    final AlertDialog dialog;
    final View view;
    final RecyclerCustomAdapter.MyViewHolder holder;
    /**
     * Toggled on every flip and starts true, so the first flip passes true to
     * setHasTransientState, the second passes false, and so on alternately.
     */
    boolean flipped;

    AnalyticsPackageClickListener(RecyclerCustomAdapter recyclerCustomAdapter, ListItem item, AlertDialog dialog, View view, RecyclerCustomAdapter.MyViewHolder holder) {
        this.item = item;
        this.dialog = dialog;
        this.view = view;
        this.holder = holder;
        this.flipped = true;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        Application.logEvent("Services_Notrino_NotrinoPackages_ClickOnePackage", null);
        // Package "298" asks for confirmation in a dialog before flipping the item
        if (item.getPackageCode().equals("298")) {
            dialog.show();
            // The dialog controls are looked up in the view given to the constructor, not in the
            // tapped v, so that view must hold the dialog's layout.
            RelativeLayout closeDialog = (RelativeLayout) view.findViewById(R.id
                    .r_layout_dialog_notrino_close);
            Button ok = (Button) view.findViewById(R.id.button_dialog_notrino_ok);
            Button cancel = (Button) view.findViewById(R.id.button_dialog_notrino_cancel);

            closeDialog.setOnClickListener(new CloseTrackedDialogListener(this));

            YoYo.with(Techniques.RotateIn)
                    .duration(450)
                    .playOn(closeDialog);

            ok.setOnClickListener(new ConfirmTrackedPackageListener(this));
            cancel.setOnClickListener(new CancelTrackedPackageListener(this));
        } else {
            // These are static fields, so each flip overwrites the selection left by any earlier
            // row.
            RecyclerCustomAdapter.selectedNumber = item.getPackageCode();
            RecyclerCustomAdapter.selectedOffer = item.getPackageName();
            holder.notrinoFlipper.setHasTransientState(flipped);
            flipped = !flipped;
            ObjectAnimator objectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(RecyclerCustomAdapter.context, R.animator.flipping);
            objectAnimator.setTarget(holder.notrinoFlipper);
            objectAnimator.setDuration(750);
            objectAnimator.start();
            // Builds text such as "<cost label> 5000 <unit><VAT note>": the unit and VAT strings
            // are joined with no space between them.
            holder.costText.setText(RecyclerCustomAdapter.context.getResources().getString(R.string.general_cost_is) + " " + item.getPrice() + " " + RecyclerCustomAdapter.context.getResources().getString(R.string.general_prefix_Unit) + RecyclerCustomAdapter.context.getResources().getString(R.string.nine_percent_vat_disclaimer));
            holder.notrinoFlipper.showNext();
        }
    }
}
