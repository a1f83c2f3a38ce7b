/*
 * Holds a user profile as exchanged in JSON: identity and contact details, education and work,
 * billing and bonus channel preferences, survey consents, email verification state, and a second
 * group of civil and address details. Every field except mobile is exposed through a getter. The
 * class has no setters, so its values are the ones Gson filled in.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class UserProfileModel {
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    /**
     * nationalCode, birthDate and similar identifiers are strings, so leading zeros and the
     * server's date format are kept unchanged.
     */
    @SerializedName("nationalCode")
    private String nationalCode;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("gender")
    private String gender;
    @SerializedName("maritalStatus")
    private String maritalStatus;
    @SerializedName("email")
    private String email;
    @SerializedName("userGroup")
    private String userGroup;
    @SerializedName("lastDegree")
    private String lastDegree;
    @SerializedName("field")
    private String field;
    @SerializedName("institute")
    private String institute;
    @SerializedName("occupation")
    private String occupation;
    @SerializedName("operationScope")
    private String operationScope;
    @SerializedName("organization")
    private String organization;
    /**
     * The billing, bonus and survey flags are boxed Booleans that stay null when their keys are
     * absent. Writing if (getSmsBill()) would throw a NullPointerException on unboxing, while
     * Boolean.TRUE.equals(getSmsBill()) treats null as false.
     */
    @SerializedName("paperBill")
    private Boolean paperBill;
    @SerializedName("smsBill")
    private Boolean smsBill;
    @SerializedName("emailBill")
    private Boolean emailBill;
    /**
     * newsletter is a String, not a Boolean like the fields around it, so it cannot be unboxed
     * into a flag.
     */
    @SerializedName("newsletter")
    private String newsletter;
    @SerializedName("smsBonus")
    private Boolean smsBonus;
    @SerializedName("emailBonus")
    private Boolean emailBonus;
    @SerializedName("onlineSurvey")
    private Boolean onlineSurvey;
    @SerializedName("phoneSurvey")
    private Boolean phoneSurvey;
    @SerializedName("inPersonSurvey")
    private Boolean inPersonSurvey;
    @SerializedName("emailSurvey")
    private Boolean emailSurvey;
    /**
     * emailVerified is also a String, so checking it needs a string comparison rather than a
     * boolean test.
     */
    @SerializedName("emailVerified")
    private String emailVerified;

    public String getEmail() {
        return email;
    }

    /**
     * Returns the boxed value as stored, null included.
     */
    public Boolean getEmailBill() {
        return emailBill;
    }

    public Boolean getEmailBonus() {
        return emailBonus;
    }

    public Boolean getEmailSurvey() {
        return emailSurvey;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public String getField() {
        return field;
    }

    public Boolean getInPersonSurvey() {
        return inPersonSurvey;
    }

    public String getInstitute() {
        return institute;
    }

    public String getLastDegree() {
        return lastDegree;
    }

    public String getNewsletter() {
        return newsletter;
    }

    public String getOccupation() {
        return occupation;
    }

    public Boolean getOnlineSurvey() {
        return onlineSurvey;
    }

    public String getOperationScope() {
        return operationScope;
    }

    public String getOrganization() {
        return organization;
    }

    public Boolean getPaperBill() {
        return paperBill;
    }

    public Boolean getPhoneSurvey() {
        return phoneSurvey;
    }

    public Boolean getSmsBill() {
        return smsBill;
    }

    public Boolean getSmsBonus() {
        return smsBonus;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    /**
     * These fields sit below the getters but map the same way, because Gson matches keys by the
     * annotated name, not by where a field is declared.
     */
    @SerializedName("fatherName")
    private String fatherName;

    @SerializedName("idNumber")
    private String idNumber;

    @SerializedName("birthPlace")
    private String birthPlace;

    @SerializedName("haveVor")
    private String haveVor;

    @SerializedName("address")
    private String address;

    /**
     * postalCode and phone are strings, so leading zeros are kept.
     */
    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("phone")
    private String phone;

    @SerializedName("city")
    private String city;

    /**
     * province and city are plain strings here, not a ProvinceModel or its city list.
     */
    @SerializedName("province")
    private String province;

    public String getFatherName() {
        return fatherName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getHaveVor() {
        return haveVor;
    }

    public String getAddress() {
        return address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }
}
