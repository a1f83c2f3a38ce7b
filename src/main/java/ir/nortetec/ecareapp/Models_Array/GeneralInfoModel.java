/*
 * Gson target for a user's general info: names, dates and status strings, several boolean flags
 * and a nested UserSegmentInfoModel object, all filled in one parsing pass.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class GeneralInfoModel {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("simStatus")
    private String simStatus;

    /**
     * Primitive booleans default to false when their key is absent. As a result, isDisconnected,
     * isBirthday and isRated return false both for an explicit false and for a missing key.
     */
    @SerializedName("disconnected")
    private boolean disconnected;

    /**
     * Stays null if the response carries no userSegmentInfo object.
     */
    @SerializedName("userSegmentInfo")
    private UserSegmentInfoModel userSegmentInfo;

    @SerializedName("inBlackList")
    private boolean inBlackList;

    @SerializedName("clubEnabled")
    private boolean clubEnabled;

    @SerializedName("birthday")
    private boolean birthday;

    @SerializedName("rated")
    private boolean rated;

    @SerializedName("imsi")
    private String imsi;

    @SerializedName("iccid")
    private String iccid;

    @SerializedName("privileged")
    private boolean privileged;

    public String getBirthDate() {
        return birthDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSimStatus() {
        return simStatus;
    }

    public boolean isBirthday() {
        return birthday;
    }

    public boolean isDisconnected() {
        return disconnected;
    }

    public boolean isRated() {
        return rated;
    }
}
