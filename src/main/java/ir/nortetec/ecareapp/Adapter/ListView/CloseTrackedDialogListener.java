package ir.nortetec.ecareapp.Adapter.ListView;

import android.view.View;

/**
 * The click listener attached to the close button on the
 * package dialog.
 */
class CloseTrackedDialogListener implements View.OnClickListener {
    private final AnalyticsPackageClickListener listener;

    CloseTrackedDialogListener(AnalyticsPackageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Dismisses the dialog without logging, unlike the cancel button.
     */
    @Override
    public void onClick(View v) {
        listener.dialog.dismiss();
    }
}
