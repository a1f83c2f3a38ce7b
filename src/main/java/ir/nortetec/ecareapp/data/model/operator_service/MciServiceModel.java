/*
 * Holds one operator service tile: its kind from the nested enum, a display name, whether the
 * service is currently active, and an icon resource id. MciServiceAdapter reads these to draw each
 * row and shows a badge when the active flag is set. On a tap it hands only the enum value back to
 * its listener, so that value is what identifies the tapped service.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class MciServiceModel {

    /**
     * Each constant names one service kind, and listeners switch on it. Only the constant reaches
     * the click listener, not the name or the icon.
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
        PREPAID_TO_POSTPAID
    }

    private String serviceName;
    private MciServiceType serviceType;
    /**
     * MciServiceAdapter reads this on every bind to show or hide the row's badge card.
     */
    private boolean isServiceActive;
    private int serviceIconResourceId;

    public MciServiceModel(MciServiceType serviceType, String serviceName, boolean isServiceActive,
                           int serviceIconResourceId) {
        this.serviceType = serviceType;
        this.serviceName = serviceName;
        this.isServiceActive = isServiceActive;
        this.serviceIconResourceId = serviceIconResourceId;
    }

    public int getServiceIconResourceId() {
        return serviceIconResourceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public MciServiceType getServiceType() {
        return serviceType;
    }

    public boolean isServiceActive() {
        return isServiceActive;
    }

    public void setServiceActive(boolean serviceActive) {
        isServiceActive = serviceActive;
    }

    public void setServiceIconResourceId(int serviceIconResourceId) {
        this.serviceIconResourceId = serviceIconResourceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(MciServiceType serviceType) {
        this.serviceType = serviceType;
    }
}
