package ir.nortetec.ecareapp.ui.listener;

/** The screen that sends a new or changed Bomino password (the current one, then the new one). */
public interface SetPasswordCallback {

    /**
     * Order matters: the current password comes first and the new one second.
     */
    void submitPassword(String currentPassword, String newPassword);
}
