package ir.nortetec.ecareapp.data.model.operator_service;

/**
 * A USSD service code with the name of the service it reaches, e.g. "*100#" for net packages.
 */
public class ServiceCodes {
    private String serviceName;
    private String serviceCode;

    /**
     * Both values are kept as given, and null is not rejected.
     */
    public ServiceCodes(String serviceName, String serviceCode) {
        this.serviceName = serviceName;
        this.serviceCode = serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    /** The code itself, which is what a dialer needs. */
    @Override
    public String toString() {
        // ArrayAdapter and string concatenation call toString, so they show the code, not the
        // name.
        return serviceCode;
    }
}
