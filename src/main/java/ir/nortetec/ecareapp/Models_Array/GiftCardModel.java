/*
 * Gson target for one gift or club package card, parsed in one pass together with its nested
 * charity details and its list of package ids. Most values are held as Strings, even numeric or
 * true/false ones. Only remainingTime is a primitive, and prepaid and postpaid are Boolean
 * wrappers. Getters expose nearly every field.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

import ir.nortetec.ecareapp.Models_Main.DataModel;

import java.util.List;

public class GiftCardModel {
    @SerializedName("packageDescription")
    private String packageDescription;
    @SerializedName("packageId")
    private String packageId;
    /**
     * Gson's String adapter accepts JSON numbers, so "score": 120 arrives as "120". The same holds
     * for progress, price and the charity counts.
     */
    @SerializedName("score")
    private String score;
    /**
     * Primitive long, so an absent key leaves 0, and a missing value cannot be told apart from
     * zero remaining time.
     */
    @SerializedName("remainingTime")
    private long remainingTime;
    /**
     * Boolean wrappers stay null when the key is absent. getPrepaid and getPostpaid return that
     * null, and unboxing it in a condition throws NullPointerException.
     */
    @SerializedName("prepaid")
    private Boolean prepaid;
    @SerializedName("postpaid")
    private Boolean postpaid;
    @SerializedName("progress")
    private String progress;
    /**
     * Held as a String, so a JSON true is converted to "true" and callers must compare text rather
     * than test a boolean.
     */
    @SerializedName("selectable")
    private String selectable;
    @SerializedName("packageCategory")
    private String packageCategory;
    @SerializedName("packageTitle")
    private String packageTitle;
    @SerializedName("subCategory")
    private String subCategory;
    @SerializedName("subCategoryFa")
    private String subCategoryFa;
    @SerializedName("image")
    private String image;
    @SerializedName("packageDetailDescription")
    private String packageDetailDescription;
    @SerializedName("packageDetailLink")
    private String packageDetailLink;
    @SerializedName("activationButtonIcon")
    private String activationButtonIcon;
    @SerializedName("activationButtonText")
    private String activationButtonText;
    @SerializedName("price")
    private String price;
    @SerializedName("payablePriceDescription")
    private String payablePriceDescription;
    @SerializedName("activationDescription")
    private String activationDescription;

    @SerializedName("unitHint")
    private String unitHint;
    @SerializedName("charityMaxCount")
    private String charityMaxCount;
    @SerializedName("charityUseCount")
    private String charityUseCount;
    /**
     * Nested object parsed into DataModel.CharityDetails; it is null when the key is absent, and
     * no getter exposes it here.
     */
    @SerializedName("charityDetails")
    private DataModel.CharityDetails charityDetails;


    /**
     * If the key is missing, the null initializer remains, so getPackageIds can return null as
     * well as an empty list.
     */
    @SerializedName("packageIds")
    private List<ClubGiftPackageId> packageIds = null;

    public String getActivationButtonIcon() {
        return activationButtonIcon;
    }

    public String getActivationButtonText() {
        return activationButtonText;
    }

    public String getActivationDescription() {
        return activationDescription;
    }

    public String getCharityMaxCount() {
        return charityMaxCount;
    }

    public String getCharityUseCount() {
        return charityUseCount;
    }

    public String getImage() {
        return image;
    }

    public String getPackageCategory() {
        return packageCategory;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public String getPackageDetailDescription() {
        return packageDetailDescription;
    }

    public String getPackageDetailLink() {
        return packageDetailLink;
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * Returns the parsed list itself, so a change made through it is seen by every holder of this
     * model.
     */
    public List<ClubGiftPackageId> getPackageIds() {
        return packageIds;
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public String getPayablePriceDescription() {
        return payablePriceDescription;
    }

    public Boolean getPostpaid() {
        return postpaid;
    }

    public Boolean getPrepaid() {
        return prepaid;
    }

    public String getProgress() {
        return progress;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public String getScore() {
        return score;
    }

    public String getSelectable() {
        return selectable;
    }

    public String getUnitHint() {
        return unitHint;
    }
}
