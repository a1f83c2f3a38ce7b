/*
 * Carries an old and a new password, both set once by the constructor, with no getters.
 */
package ir.nortetec.ecareapp.data.model;

public class EditPasswordBody {

    private String oldPassword;
    private String newPassword;

    public EditPasswordBody(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
