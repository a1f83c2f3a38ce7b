/*
 * A filter option holding a duration label, an optional package type and an on/off state, plus a
 * focus flag used only in memory.
 */
package ir.nortetec.ecareapp.data.model;

public class Filters {

    private String duration, packageType;
    /**
     * transient keeps isFocused out of Gson and Java serialization, so a restored or serialized
     * copy always has false.
     */
    private transient boolean isFocused = false;
    private boolean state;

    /**
     * Leaves packageType null; use the three-argument form when a type is needed.
     */
    public Filters(String duration, boolean state) {
        this.duration = duration;
        this.state = state;
    }

    public Filters(String duration, String packageType, boolean state) {
        this.duration = duration;
        this.packageType = packageType;
        this.state = state;
    }

    public String getDuration() {
        return duration;
    }

    public String getPackageType() {
        return packageType;
    }

    public boolean getState() {
        return state;
    }

    public boolean isFocused() {
        return isFocused;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFocused(boolean focused) {
        isFocused = focused;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
