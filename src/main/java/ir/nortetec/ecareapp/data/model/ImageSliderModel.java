/*
 * A slider item that either points at a local drawable with an image URL, or describes a banner
 * with an image URL, a type string, a title and an action URL. The type string is meant to hold
 * one of the three TYPE_ constants. The two constructors fill disjoint field sets apart from
 * imageUrl.
 */
package ir.nortetec.ecareapp.data.model;

public class ImageSliderModel {

    /**
     * String constants for bannerType. PAGE has no counterpart in the BannerActionTYPE enum below,
     * which lists only BROWSER and WEBVIEW.
     */
    public final static String TYPE_WEBVIEW = "WEBVIEW";
    public final static String TYPE_BROWSER = "BROWSER";
    public final static String TYPE_PAGE = "PAGE";
    private int imageDrawable;
    private String imageUrl;

    public enum BannerActionTYPE {
        BROWSER, WEBVIEW
    }



    private String bannerType;
    private String websiteTitle;
    private String actionUrl;

    public String getActionUrl() {
        return actionUrl;
    }

    public int getImageDrawable() {
        return imageDrawable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * getType and setType read and write the bannerType field.
     */
    public String getType() {
        return bannerType;
    }

    public String getWebsiteTitle() {

        return websiteTitle;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setWebsiteTitle(String websiteTitle) {
        this.websiteTitle = websiteTitle;
    }

    /**
     * bannerType, websiteTitle and actionUrl stay null with this form, so getType() returns null.
     */
    public ImageSliderModel(int imageDrawable, String imageUrl) {

        this.imageDrawable = imageDrawable;
        this.imageUrl = imageUrl;

    }

    /**
     * imageDrawable stays 0 with this form.
     */
    public ImageSliderModel(String imageUrl, String bannerType, String websiteTitle, String actionUrl) {
        this.imageUrl = imageUrl;
        this.bannerType = bannerType;
        this.websiteTitle = websiteTitle;
        this.actionUrl = actionUrl;
    }
}
