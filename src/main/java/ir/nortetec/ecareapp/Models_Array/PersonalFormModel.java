/*
 * Form built through the constructor that carries eight String fields for a user. With Gson it
 * serializes under the @SerializedName keys, where NIDCSerialNumber stays capitalized, and any
 * null argument is left out of the JSON.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class PersonalFormModel {

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("password")
    private String password;

    @SerializedName("simType")
    private String simType;

    @SerializedName("fatherName")
    private String fatherName;

    @SerializedName("birthCertificateNo")
    private String birthCertificateNo;

    @SerializedName("NIDCSerialNumber")
    private String NIDCSerialNumber;

    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("email")
    private String email;

    /**
     * Takes its arguments in field order. Because all eight are Strings, swapping two of them
     * still compiles, so the order must be checked at each call.
     */
    public PersonalFormModel(String mobile, String password, String simType,
                             String fatherName, String birthCertificateNo, String NIDCSerialNumber,
                             String birthDate, String email) {
        this.mobile = mobile;
        this.password = password;
        this.simType = simType;
        this.fatherName = fatherName;
        this.birthCertificateNo = birthCertificateNo;
        this.NIDCSerialNumber = NIDCSerialNumber;
        this.birthDate = birthDate;
        this.email = email;
    }
}
