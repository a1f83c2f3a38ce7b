/*
 * Plain data holder for one service entry in a list: a title, a description, optional extra text,
 * a drawable resource id and a ServiceType. MciServicesAdapter reads the title, description, icon
 * and type to draw and tag each card. The fields are public and are also exposed through getters
 * and setters.
 */
package ir.nortetec.ecareapp.data.model;

import ir.nortetec.ecareapp.ui.service.ServiceType;

public class MciService {

    public String title;
    public String description;
    public String extraInfo;
    public int iconResource;
    public ServiceType serviceType;

    public MciService() {
    }

    /**
     * Leaves extraInfo null, so callers that need it must call setExtraInfo afterwards.
     * serviceType should be non-null, because MciServicesAdapter calls equals on it for every row.
     */
    public MciService(String title, String description, int iconResource, ServiceType serviceType) {
        this.title = title;
        this.description = description;
        this.iconResource = iconResource;
        this.serviceType = serviceType;
    }

    public String getDescription() {
        return description;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getIconResource() {
        return iconResource;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
