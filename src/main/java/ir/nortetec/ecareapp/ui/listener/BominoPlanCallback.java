package ir.nortetec.ecareapp.ui.listener;

/** A Bomino plan was picked: its code and its title. */
public interface BominoPlanCallback {

    /**
     * The plan reaches the receiver only as these two strings.
     */
    void onPlanSelected(String packageName, String packageCode);
}
