/*
 * Gson target for a bank entry with name, logo URL and farsiName. Only the name is exposed through
 * a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class BankListItem {

    @SerializedName("name")
    private String name;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("farsiName")
    private String farsiName;

    public String getName() {
        return name;
    }
}
