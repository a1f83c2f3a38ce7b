/*
 * Describes one USSD code from JSON with its description, category and sim type, plus two flags
 * for login and user-parameter dependence, all read through getters.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class UssdCodesModel {
    @SerializedName("code")
    private String code;
    @SerializedName("description")
    private String description;
    @SerializedName("category")
    private String category;
    /**
     * Both flags are boxed Booleans that are null when their keys are absent, so
     * Boolean.TRUE.equals(getLoginDependent()) is the test that tolerates null.
     */
    @SerializedName("loginDependent")
    private Boolean loginDependent;
    @SerializedName("simType")
    private String simType;
    @SerializedName("userParameterDependent")
    private Boolean userParameterDependent;

    public String getCategory () {
        return category;
    }

    public String getCode () {
        return code;
    }

    public String getDescription () {
        return description;
    }

    public Boolean getLoginDependent () {
        return loginDependent;
    }

    public String getSimType () {
        return simType;
    }

    public Boolean getUserParameterDependent () {
        return userParameterDependent;
    }
}
