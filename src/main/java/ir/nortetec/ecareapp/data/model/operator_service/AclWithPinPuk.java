/*
 * Holds a PIN, a PUK, a phone number and a SIM type as four mutable strings. The constructor fills
 * them all at once, and getters and setters then read or replace each one.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class AclWithPinPuk {
    private String pin;
    private String puk;
    private String msisdn;
    private String simType;

    /**
     * Arguments go in the order pin, puk, msisdn, simType, and each is stored as given, null
     * included, with no checks.
     */
    public AclWithPinPuk(String pin , String puk , String msisdn , String simType)
    {
        this.pin = pin;
        this.puk = puk;
        this.msisdn = msisdn;
        this.simType = simType;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPin() {
        return pin;
    }

    public String getPuk() {
        return puk;
    }

    public String getSimType() {
        return simType;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPuk(String puk) {
        this.puk = puk;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }
}
