/*
 * Holds a pin, a puck value and a phone number. The fields are public, so they can be read or
 * changed directly as well as through the getters and setters. The constructor takes them in the
 * order pin, puck, phoneNumber.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class PinPuckResultForAdapter {
    public String pin;
    public String puck;
    public String phoneNumber;

    public PinPuckResultForAdapter(String pin , String puck , String phoneNumber){
        this.pin = pin;
        this.puck = puck;
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPin() {
        return pin;
    }

    public String getPuck() {
        return puck;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPuck(String puck) {
        this.puck = puck;
    }
}
