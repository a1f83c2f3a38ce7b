/*
 * Holds the data section of a shared data package response as Gson builds it: the family plan
 * member traffic limits, member count, usage details and a householder flag. The class has only
 * getters, so Gson's reflection is the only way these fields get set.
 */
package ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("familyPlanMemberTrafficLimitDto")
    private List<FamilyPlanMemberTrafficLimitDtoItem> familyPlanMemberTrafficLimitDto;

    @SerializedName("numberOfMembers")
    private int numberOfMembers;

    @SerializedName("usageInfo")
    private UsageInfo usageInfo;

    @SerializedName("houseHolder")
    private boolean houseHolder;

    public List<FamilyPlanMemberTrafficLimitDtoItem> getFamilyPlanMemberTrafficLimitDto() {
        return familyPlanMemberTrafficLimitDto;
    }

    public int getNumberOfMembers() {
        return numberOfMembers;
    }

    public UsageInfo getUsageInfo() {
        return usageInfo;
    }

    public boolean isHouseHolder() {
        return houseHolder;
    }
}
