/*
 * Pairs a reason string with a service type string. The constructor sets both, either can be read
 * or replaced later, and neither is validated.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class CallMeBackReason {
    private String reason;
    private String serviceType;

    public CallMeBackReason(String reason, String serviceType) {
        this.reason = reason;
        this.serviceType = serviceType;
    }

    public String getReason() {
        return reason;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
