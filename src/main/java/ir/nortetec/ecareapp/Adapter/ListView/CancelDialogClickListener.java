package ir.nortetec.ecareapp.Adapter.ListView;

import android.view.View;

/**
 * The click listener attached to the cancel button on the
 * package dialog.
 */
class CancelDialogClickListener implements View.OnClickListener {
    private final PackageClickListener listener;

    CancelDialogClickListener(PackageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Closes the confirmation dialog only; selection and flip state stay unchanged.
     */
    @Override
    public void onClick(View v) {
        listener.dialog.dismiss();
    }
}
