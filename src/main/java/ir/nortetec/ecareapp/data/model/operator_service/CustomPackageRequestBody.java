/*
 * Mutable holder of internet, SMS and voice amounts as longs, with no phone number field; each
 * amount stays 0 until its setter is called.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class CustomPackageRequestBody {
    private long internet;
    private long sms;
    private long voice;

    public long getInternet() {
        return internet;
    }

    public long getSms() {
        return sms;
    }

    public long getVoice() {
        return voice;
    }

    public void setInternet(long internet) {
        this.internet = internet;
    }

    public void setSms(long sms) {
        this.sms = sms;
    }

    public void setVoice(long voice) {
        this.voice = voice;
    }
}
