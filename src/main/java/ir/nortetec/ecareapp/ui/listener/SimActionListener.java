package ir.nortetec.ecareapp.ui.listener;

/** A SIM card row's connect / block action: the number, its row and its current status. */
public interface SimActionListener {

    /**
     * status is the current one, so the receiver decides between connect and block from it.
     */
    void onSimAction(String msisdn, int position, String status);
}
