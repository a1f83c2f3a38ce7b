/*
 * A chip entry holding a category label, an active flag and one of seven ServiceCat values.
 */
package ir.nortetec.ecareapp.data.model;

public class ServiceChipModel {

    private boolean active;
    private String categoryName;
    private ServiceCat cat;

    /**
     * The label comes first and the enum last, so calls must keep this order.
     */
    public ServiceChipModel(String categoryName, boolean active, ServiceCat cat) {
        this.categoryName = categoryName;
        this.active = active;
        this.cat = cat;
    }

    public ServiceCat getCat() {
        return cat;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCat(ServiceCat cat) {
        this.cat = cat;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Seven fixed categories. Adding or reordering constants changes their ordinal() values.
     */
    public enum ServiceCat {
        TOP, SIM, VOICE, SMS, OTHER, FINANCIAL, CIP
    }
}
