/*
 * Carries a shared data package report from JSON: display texts, size, member cap, activation and
 * expiry dates, usage figures, and the info of each member.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareDataPackageReportModel {
    @SerializedName("packageName")
    private String packageName;
    /**
     * Several figures come in two forms, a ready text such as packageMountText and a raw value
     * such as packageMount, and both are strings.
     */
    @SerializedName("packageMountText")
    private String packageMountText;
    @SerializedName("packageOptionText")
    private String packageOptionText;
    @SerializedName("packageRemainingText")
    private String packageRemainingText;
    @SerializedName("lastUpdateTimeText")
    private String lastUpdateTimeText;
    @SerializedName("packageMount")
    private String packageMount;
    @SerializedName("packageMaxUser")
    private String packageMaxUser;
    @SerializedName("activateDate")
    private String activateDate;
    @SerializedName("expireDate")
    private String expireDate;
    @SerializedName("packageUsage")
    private String packageUsage;
    @SerializedName("packageUsagePercent")
    private String packageUsagePercent;
    @SerializedName("packageRemaining")
    private String packageRemaining;
    /**
     * The explicit null initializer means the list stays null when the key is absent, so readers
     * must check for null before iterating.
     */
    @SerializedName("packageMembersInfo")
    private List<PackageMembersInfoModel> packageMembersInfo = null;
}
