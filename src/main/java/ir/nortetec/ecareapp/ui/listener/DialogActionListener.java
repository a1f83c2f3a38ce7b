package ir.nortetec.ecareapp.ui.listener;

/** The confirm button of a dialog or sheet. */
public interface DialogActionListener {

    /**
     * Takes no argument, so the receiver must hold any data the confirmation needs.
     */
    void onConfirm();
}
