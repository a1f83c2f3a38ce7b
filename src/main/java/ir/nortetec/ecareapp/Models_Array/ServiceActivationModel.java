/*
 * Holds one service activation record from JSON, with its description, date and amount kept as
 * strings and exposed read-only through getters.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ServiceActivationModel {
    @SerializedName("serviceDescription")
    private String serviceDescription;
    @SerializedName("serviceDate")
    private String serviceDate;
    @SerializedName("serviceAmount")
    private String serviceAmount;

    public String getServiceAmount () {
        return serviceAmount;
    }

    public String getServiceDate () {
        return serviceDate;
    }

    public String getServiceDescription () {
        return serviceDescription;
    }
}
