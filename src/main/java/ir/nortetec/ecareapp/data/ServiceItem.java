/*
 * Holds one service entry for display: title, description, activation date, cost, a thumbnail URL
 * or drawable resource, and a type. Each of the four constructors fills a different subset. The
 * rest keep null or 0 until set through the setters. Callers choose the constructor by what they
 * show, such as a cost with a thumbnail or a description with a drawable.
 */
package ir.nortetec.ecareapp.data;

import ir.nortetec.ecareapp.ui.model.ServiceItemType;

public class ServiceItem {

    private String serviceTitle;

    private String serviceDescription;

    private String serviceActivationDate;

    private String serviceCost;

    private String serviceThumbnailUrl;

    /**
     * Zero unless one of the description constructors or the setter sets it.
     */
    private int drawableResource;

    /**
     * Null unless given to the last constructor or set through setServiceType.
     */
    private ServiceItemType serviceType;

    public ServiceItem(String serviceTitle, String serviceCost, String serviceThumbnailUrl) {
        this.serviceTitle = serviceTitle;
        this.serviceCost = serviceCost;
        this.serviceThumbnailUrl = serviceThumbnailUrl;
    }

    /**
     * The activation date is the third argument and the thumbnail URL the fourth; description,
     * drawable and type stay unset.
     */
    public ServiceItem(String serviceTitle, String serviceCost, String serviceActivationDate, String serviceThumbnailUrl) {
        this.serviceTitle = serviceTitle;
        this.serviceCost = serviceCost;
        this.serviceThumbnailUrl = serviceThumbnailUrl;
        this.serviceActivationDate = serviceActivationDate;
    }

    /**
     * Description and drawable form; cost, activation date, URL and type stay null.
     */
    public ServiceItem(String serviceTitle, String serviceDescription, int drawableResource) {
        this.serviceTitle = serviceTitle;
        this.serviceDescription = serviceDescription;
        this.drawableResource = drawableResource;
    }

    public ServiceItem(String serviceTitle, String serviceDescription, int drawableResource, ServiceItemType serviceType) {
        this.serviceTitle = serviceTitle;
        this.serviceDescription = serviceDescription;
        this.drawableResource = drawableResource;
        this.serviceType = serviceType;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    public String getServiceActivationDate() {
        return serviceActivationDate;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getServiceThumbnailUrl() {
        return serviceThumbnailUrl;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setDrawableResource(int drawableResource) {
        this.drawableResource = drawableResource;
    }

    public void setServiceActivationDate(String serviceActivationDate) {
        this.serviceActivationDate = serviceActivationDate;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void setServiceThumbnailUrl(String serviceThumbnailUrl) {
        this.serviceThumbnailUrl = serviceThumbnailUrl;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public void setServiceType(ServiceItemType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceItemType getServiceType() {
        return serviceType;
    }
}
