/*
 * Holds one password, set once by the constructor, with no getter.
 */
package ir.nortetec.ecareapp.data.model;

public class SettingPasswordBody {
    private String password;

    public SettingPasswordBody(String password) {
        this.password = password;
    }
}
