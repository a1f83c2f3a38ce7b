/*
 * Describes one entry in a services list: which service it is, its label, its icon as a resource
 * id or a URL, whether it is active, its category, and optionally an Action, a deep-link extra or
 * a sub-page. Each constructor fills a different subset of fields, and the rest keep their
 * defaults: null for objects, false and 0 for primitives, and "" for dynamicServiceName,
 * serviceIconUrl and badgeTitle. It is Parcelable, but only five fields cross a Parcel, so the
 * other fields must be passed some other way.
 */
package ir.nortetec.ecareapp.data.model.mci_services;

import android.os.Parcel;
import android.os.Parcelable;

import ir.nortetec.ecareapp.data.model.config.ConfigResult;

import java.util.List;

import ir.nortetec.ecareapp.ui.common.ClubSubPage;

public class ServiceItemModel implements Parcelable {
    private MciServiceType serviceType;
    private ClubSubPage pageName;
    private ConfigResult.Result.Data.ServicesPage.DeepLinkService.Extra extra;
    private boolean dynamicUrl;
    /**
     * Starts as an empty string. Only the deep-link constructor changes it, and it stores whatever
     * is passed, null included.
     */
    private String dynamicServiceName = "";
    private String serviceName;
    private String serviceIconUrl = "";
    /**
     * Read and written through getOwnBadgeTitle and setOwnBadgeTitle, not through accessors named
     * after the field.
     */
    private String badgeTitle = "";
    private boolean isServiceActive;
    /**
     * Every constructor sets this, including the one that also takes serviceIconUrl, so an item
     * can carry both a resource id and a URL.
     */
    private int serviceIconResourceId;
    private MciServices.ServiceCat cat;
    /**
     * No constructor sets this list. It stays null until setCatList is called, and it is
     * independent of the single cat value.
     */
    private List<MciServices.ServiceCat> catList;
    private Action action;
    private boolean hasDarkMode;

    public ServiceItemModel(MciServiceType serviceType, String serviceName, boolean isServiceActive, int serviceIconResourceId, MciServices.ServiceCat cat) {
        this.serviceType = serviceType;
        this.serviceName = serviceName;
        this.isServiceActive = isServiceActive;
        this.serviceIconResourceId = serviceIconResourceId;
        this.cat = cat;
    }

    /**
     * Adds a sub-page, a deep-link extra and a dynamic name on top of the basic fields; action and
     * serviceIconUrl keep their defaults.
     */
    public ServiceItemModel(ClubSubPage pageName, ConfigResult.Result.Data.ServicesPage.DeepLinkService.Extra extra, MciServiceType serviceType, String dynamicServiceName, String serviceName, boolean isServiceActive, int serviceIconResourceId, MciServices.ServiceCat cat) {
        this.pageName = pageName;
        this.serviceType = serviceType;
        this.extra = extra;
        this.dynamicServiceName = dynamicServiceName;
        this.serviceName = serviceName;
        this.isServiceActive = isServiceActive;
        this.serviceIconResourceId = serviceIconResourceId;
        this.cat = cat;
    }

    /**
     * The only constructor that sets action and serviceIconUrl.
     */
    public ServiceItemModel(MciServiceType serviceType, String serviceName, boolean isServiceActive, int serviceIconResourceId, MciServices.ServiceCat cat, Action action, String serviceIconUrl) {
        this.serviceType = serviceType;
        this.serviceName = serviceName;
        this.isServiceActive = isServiceActive;
        this.serviceIconResourceId = serviceIconResourceId;
        this.cat = cat;
        this.action = action;
        this.serviceIconUrl = serviceIconUrl;
    }


    /**
     * Restores only serviceName, isServiceActive, serviceIconResourceId, serviceIconUrl and
     * hasDarkMode, in the order writeToParcel wrote them. For example, an item built with type
     * SHOP and cat TOP comes back with serviceType and cat null. Its dynamicServiceName and
     * badgeTitle are "" because their initializers run.
     */
    public ServiceItemModel(Parcel in) {
        serviceName = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        isServiceActive = in.readByte() != 0;
        serviceIconResourceId = in.readInt();
        serviceIconUrl = in.readString();
        hasDarkMode = in.readByte() != 0;
    }

    /**
     * Plain holder of six strings with getters and setters. It is not Parcelable and writeToParcel
     * does not write it, so an item's action is null after a Parcel round trip.
     */
    public static class Action {
        private String type;
        private String url;
        private String clientId;
        private String iconUrl;
        private String shippingUrl;
        private String scope;

        public String getClientId() {
            return clientId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getScope() {
            return scope;
        }

        public String getShippingUrl() {
            return shippingUrl;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public void setShippingUrl(String shippingUrl) {
            this.shippingUrl = shippingUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Identifies which service an item represents. serviceType holds one of these values, or null
     * when the item was rebuilt from a Parcel.
     */
    public enum MciServiceType {
        RBT,
        SUMMARY_DETAILS,
        BULK_SMS,
        ADSMS,
        MNOSMS,
        VOICEMAIL,
        VAS,
        MCA,
        SHOP,
        ROAMING,
        MCI_CODES,
        CALLRESTRICTION,
        INT,
        SIM_STATUS,
        BLACK_LIST,
        MCI_OFFICE,
        SUPPORT_AREA,
        PREPAID_TO_POSTPAID,
        SUPPORT,
        CALL_SUPPORT,
        SPEED_TEST,
        FINANCIAL,
        OTHER_SERVICES,
        CDR_DETAILS,
        HAMYAR,
        TRACKING,
        USIM,
        TOLL,
        BOMINO,
        SIM_SAVE,
        EWANO,
        DIGITAL_LIFE,
        STUDENT,
        DYNAMIC,
        CIP,
        SUPPORT_CALL,
        MOVIE
    }

    public enum ServicesBannerType {
        PAGE, BROWSER
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor exactly. A write added without the
     * matching read misaligns every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceName);
        dest.writeByte((byte) (isServiceActive ? 1 : 0));
        dest.writeInt(serviceIconResourceId);
        dest.writeString(serviceIconUrl);
        dest.writeByte((byte) (hasDarkMode ? 1 : 0));
    }

    public static final Creator<ServiceItemModel> CREATOR = new Creator<ServiceItemModel>() {
        @Override
        public ServiceItemModel createFromParcel(Parcel in) {
            return new ServiceItemModel(in);
        }

        @Override
        public ServiceItemModel[] newArray(int size) {
            return new ServiceItemModel[size];
        }
    };

    public Action getAction() {
        return this.action;
    }

    public MciServices.ServiceCat getCat() {
        return cat;
    }

    public List<MciServices.ServiceCat> getCatList() {
        return catList;
    }

    public String getDynamicServiceName() {
        return dynamicServiceName;
    }

    public ConfigResult.Result.Data.ServicesPage.DeepLinkService.Extra getExtra() {
        return extra;
    }

    /**
     * Returns the badgeTitle field, which is "" unless setOwnBadgeTitle was called.
     */
    public String getOwnBadgeTitle() {
        return badgeTitle;
    }

    public ClubSubPage getPageName() {
        return pageName;
    }

    public int getServiceIconResourceId() {
        return serviceIconResourceId;
    }

    public String getServiceIconUrl() {
        return serviceIconUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public MciServiceType getServiceType() {
        return serviceType;
    }

    /**
     * False unless the last constructor or a Parcel set it; there is no setter for it.
     */
    public boolean hasDarkMode() {
        return hasDarkMode;
    }

    /**
     * Only setDynamicUrl changes this flag; no constructor or Parcel sets it.
     */
    public boolean isDynamicUrl() {
        return dynamicUrl;
    }

    public boolean isServiceActive() {
        return isServiceActive;
    }

    public void setAction(Action action) {
        this.action = action;

    }

    public void setCat(MciServices.ServiceCat cat) {
        this.cat = cat;
    }

    public void setCatList(List<MciServices.ServiceCat> catList) {
        this.catList = catList;
    }

    public void setDynamicUrl(boolean dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public void setOwnBadgeTitle(String badgeTitle) {
        this.badgeTitle = badgeTitle;
    }

    public void setServiceActive(boolean serviceActive) {
        isServiceActive = serviceActive;
    }

    public void setServiceIconResourceId(int serviceIconResourceId) {
        this.serviceIconResourceId = serviceIconResourceId;
    }

    public void setServiceIconUrl(String serviceIconUrl) {
        this.serviceIconUrl = serviceIconUrl;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(MciServiceType serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Apart from the Parcel constructor, the only constructor that sets hasDarkMode.
     */
    public ServiceItemModel(MciServiceType serviceType, String serviceName, boolean isServiceActive, int serviceIconResourceId, MciServices.ServiceCat cat, boolean hasDarkMode) {
        this.serviceType = serviceType;
        this.serviceName = serviceName;
        this.isServiceActive = isServiceActive;
        this.serviceIconResourceId = serviceIconResourceId;
        this.cat = cat;
        this.hasDarkMode = hasDarkMode;
    }
}
