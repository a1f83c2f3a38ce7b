package ir.nortetec.ecareapp.ui.listener;

import ir.nortetec.ecareapp.ui.activity.services.SimStatusActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.DispossessionResponseBottomSheet;

/** Lets the dispossession answer sheet tell the SIM status page to refresh when it closes. */
public class SimStatusDispossessionListener implements DispossessionResponseBottomSheet.DispossessionListener {

    /**
     * The page to refresh. It stays referenced for as long as the sheet keeps this listener.
     */
    public final SimStatusActivity activity;

    public SimStatusDispossessionListener(SimStatusActivity activity) {
        this.activity = activity;
    }
}
