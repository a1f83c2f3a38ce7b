/*
 * Gson target for one list element holding a traffic size as an Integer, which is null when
 * absent, together with its display text.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class FamilyPlanMemberTrafficLimitList {

    @SerializedName("trafficSize")
    private Integer trafficSize;

    @SerializedName("trafficSizeText")
    private String trafficSizeText;

}
