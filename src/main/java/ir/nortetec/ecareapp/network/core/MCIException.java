/*
 * Checked exception carrying a numeric code and subCode alongside the standard message.
 */
package ir.nortetec.ecareapp.network.core;

public class MCIException extends Exception {

    @SuppressWarnings("unused")
    public static final String TAG = MCIException.class.getSimpleName();

    @SuppressWarnings("WeakerAccess")
    public int code;
    public int subCode;

}
