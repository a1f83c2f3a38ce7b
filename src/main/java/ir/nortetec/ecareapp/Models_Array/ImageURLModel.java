/*
 * Gson target for one image entry carrying an image URL, a target URL, a deep link, a ussd string
 * and four Boolean flags, of which only externalLink has a getter.
 */
package ir.nortetec.ecareapp.Models_Array;

import com.google.gson.annotations.SerializedName;

public class ImageURLModel {

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("imageTargetUrl")
    private String imageTargetUrl;

    @SerializedName("eventLabel")
    private String eventLabel;

    @SerializedName("androidDeepLink")
    private String androidDeepLink;

    @SerializedName("notrinoImage")
    private Boolean notrinoImage;

    @SerializedName("isNotrinoOffer")
    private Boolean isNotrinoOffer;

    @SerializedName("dtsImage")
    private Boolean dtsImage;

    @SerializedName("ussd")
    private String ussd;

    @SerializedName("externalLink")
    private Boolean externalLink;

    public String getAndroidDeepLink() {
        return androidDeepLink;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    /**
     * Returns the wrapper as parsed, which is null when the key is absent, so test it with
     * Boolean.TRUE.equals rather than by unboxing.
     */
    public Boolean getExternalLink() {
        return externalLink;
    }

    public String getImageTargetUrl() {
        return imageTargetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    public String getUssd() {
        return ussd;
    }
}
