package ir.nortetec.ecareapp.ui.listener;

/**
 * Told when the lucky wheel has stopped on its target slice.
 */
public interface TargetReachedListener {

    /**
     * Carries no data and only marks the stop on the target slice.
     */
    void onReachTarget();
}
