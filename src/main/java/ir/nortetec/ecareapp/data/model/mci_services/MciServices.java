/*
 * Groups one service category from the config with either its list of service items or its
 * banners, for display. The constructor that takes the services list leaves banners null until
 * setBanners is called. The constructor that takes banners leaves services null. Readers should
 * null-check whichever list was not set.
 */
package ir.nortetec.ecareapp.data.model.mci_services;

import ir.nortetec.ecareapp.data.model.config.ConfigResult;

import java.util.ArrayList;

public class MciServices {
    private ConfigResult.Result.Data.ServicesPage.Services serviceCat;
    private ArrayList<ServiceItemModel> services;
    /**
     * Filled only by setBanners or by the constructor that takes banners; null otherwise.
     */
    private ArrayList<ConfigResult.Result.Data.ServicesPage.Services.Banner> banners;

    public MciServices(ConfigResult.Result.Data.ServicesPage.Services serviceCat, ArrayList<ServiceItemModel> services) {
        this.serviceCat = serviceCat;
        this.services = services;
    }

    public ArrayList<ConfigResult.Result.Data.ServicesPage.Services.Banner> getBanners() {
        return banners;
    }

    public ConfigResult.Result.Data.ServicesPage.Services getServiceCat() {
        return serviceCat;
    }

    public ArrayList<ServiceItemModel> getServices() {
        return services;
    }

    public void setBanners(ArrayList<ConfigResult.Result.Data.ServicesPage.Services.Banner> banners) {
        this.banners = banners;
    }

    public void setServiceCat(ConfigResult.Result.Data.ServicesPage.Services serviceCat) {
        this.serviceCat = serviceCat;
    }

    public void setServices(ArrayList<ServiceItemModel> services) {
        this.services = services;
    }

    public MciServices(ConfigResult.Result.Data.ServicesPage.Services serviceCat, ArrayList<ConfigResult.Result.Data.ServicesPage.Services.Banner> bannerItemModel, boolean hasBanners) {
        this.serviceCat = serviceCat;
        this.banners = bannerItemModel;
    }

    /**
     * Category labels that ServiceItemModel stores in its cat and catList fields.
     */
    public enum ServiceCat {
        TOP, SIM, VOICE, SMS, OTHER, FINANCIAL, OTHER_SERVICES, CIP,
    }

    public enum ServiceType {
        SERVICE, MULTI_BANNER, BANNER
    }
}
