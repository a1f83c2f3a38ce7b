package ir.nortetec.ecareapp.ui.listener;

/** A full-page fragment that takes over the back button from its activity. */
public interface BackHandlingFragment {
    /**
     * Runs instead of the activity's back handling while this fragment is shown.
     */
    void handleBackPressed();
}
