/*
 * Mutable request holder for a custom package: a phone number plus internet, SMS and voice
 * amounts. The no-argument constructor creates it, and setters fill it in.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class ActivateCustomPackageRequest {
    /**
     * This one is a float, while sms and voice are ints; unset amounts stay 0 and msisdn stays
     * null.
     */
    private float internet;
    private String msisdn;
    private int sms;
    private int voice;

    public float getInternet() {
        return internet;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public int getSms() {
        return sms;
    }

    public int getVoice() {
        return voice;
    }

    public void setInternet(float internet) {
        this.internet = internet;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }
}
