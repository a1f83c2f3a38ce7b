package ir.nortetec.ecareapp.Adapter.ListView;

import android.view.View;

import ir.nortetec.ecareapp.App.Application;

/**
 * The click listener attached to the cancel button on the
 * package dialog.
 */
class CancelTrackedPackageListener implements View.OnClickListener {
    private final AnalyticsPackageClickListener listener;

    CancelTrackedPackageListener(AnalyticsPackageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only cancel is logged; closing through the close button dismisses without an event.
        Application.logEvent("Services_Notrino_NotrinoPackages_ClickOnePackage_Cancel", null);
        listener.dialog.dismiss();
    }
}
