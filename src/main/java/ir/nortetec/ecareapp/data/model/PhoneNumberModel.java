/*
 * One phone number entry holding the number, an active flag and its SimType.
 */
package ir.nortetec.ecareapp.data.model;

import ir.nortetec.ecareapp.ui.sim.SimType;

public class PhoneNumberModel {

    private String phoneNumber;
    /**
     * The false initializer never survives, because the only constructor assigns isActive.
     */
    private boolean isActive = false;
    private SimType simType;

    public PhoneNumberModel(String phoneNumber, boolean isActive, SimType simType) {
        this.phoneNumber = phoneNumber;
        this.isActive = isActive;
        this.simType = simType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public SimType getSimType() {
        return simType;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSimType(SimType simType) {
        this.simType = simType;
    }
}
