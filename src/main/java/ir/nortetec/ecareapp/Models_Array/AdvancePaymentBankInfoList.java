/*
 * Holds one bank entry for advance payment: name, description, logo URL, target url, a passParam
 * flag, bankId and an enabled flag.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class AdvancePaymentBankInfoList {

    @SerializedName("name")
    private String name;
    /**
     * passParam and enabled are primitive booleans, so a missing or null JSON value leaves them
     * false rather than null.
     */
    @SerializedName("passParam")
    private boolean passParam;
    @SerializedName("description")
    private String description;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("url")
    private String url;

    public String getDescription() {
        return description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public boolean getPassParam() {
        return passParam;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Gson maps fields by annotation, so declaring bankId and enabled after the getters has no
     * effect on parsing.
     */
    @SerializedName("bankId")
    private String bankId;

    @SerializedName("enabled")
    private boolean enabled;

    public String getBankId() {
        return bankId;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
