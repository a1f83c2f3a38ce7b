package ir.nortetec.ecareapp.ui.listener;

/**
 * Told when the lucky wheel has stopped spinning.
 */
public interface SpinListener {

    /**
     * Carries no data and only marks the end of the spin.
     */
    void onSpinEnd();
}
