/*
 * Gson maps one service record onto these fields. The identifier and action are primitive ints,
 * while names and dates stay as strings with no date parsing done here.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class VasModel {
    /**
     * Primitive int: if the JSON omits serviceId it reads as 0, and Gson fails the whole parse
     * when the value is not numeric.
     */
    @SerializedName("serviceId")
    private int serviceId;
    @SerializedName("serviceName")
    private String serviceName;
    @SerializedName("cpName")
    private String cpName;
    @SerializedName("activationDate")
    private String activationDate;
    @SerializedName("deactivationDate")
    private String deactivationDate;
    /**
     * Also an int that defaults to 0 when absent; its codes are not interpreted in this class.
     */
    @SerializedName("action")
    private int action;
    @SerializedName("descService")
    private String descService;

    public int getAction() {
        return action;
    }

    public String getActivationDate() {
        return activationDate;
    }

    public String getCpName() {
        return cpName;
    }

    public String getDeactivationDate() {
        return deactivationDate;
    }

    public String getDescService() {
        return descService;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }
}
