/*
 * Request body carrying only a password, fixed at construction.
 */
package ir.nortetec.ecareapp.data.model.bomino;

public class PasswordBominoBody {
    private String password;

    public PasswordBominoBody(String password) {
        this.password = password;
    }
}
