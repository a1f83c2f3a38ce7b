package ir.nortetec.ecareapp.ui.listener;

/** Receives the Bomino password typed into the password sheet. */
public interface BominoPasswordPresenter {

    /**
     * Checking the password is left to the receiver. Nothing is returned to the sheet.
     */
    void onPasswordEntered(String password);
}
