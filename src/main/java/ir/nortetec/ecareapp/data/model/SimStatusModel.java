package ir.nortetec.ecareapp.data.model;

import java.io.Serializable;

/** One of the user's SIM cards on the SIM status page: its number, type and status ("loading" until read). */
public class SimStatusModel implements Serializable {

    /**
     * Every field is a String, which keeps Java serialization working. A field added later must be
     * Serializable too.
     */
    private String aclId;
    private String phoneNumber;
    private String simType;
    private String simStatus;
    private String aliveStatus;

    public SimStatusModel(String aclId, String phoneNumber, String simType, String simStatus, String aliveStatus) {
        this.aclId = aclId;
        this.phoneNumber = phoneNumber;
        this.simType = simType;
        this.simStatus = simStatus;
        this.aliveStatus = aliveStatus;
    }

    public String getAclId() {
        return aclId;
    }

    public void setAclId(String aclId) {
        this.aclId = aclId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSimStatus() {
        return simStatus;
    }

    /**
     * The status is replaced in place, so a row shown as loading can be updated when its answer
     * arrives.
     */
    public void setSimStatus(String simStatus) {
        this.simStatus = simStatus;
    }
}
