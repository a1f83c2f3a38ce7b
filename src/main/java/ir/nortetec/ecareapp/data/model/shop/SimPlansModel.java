package ir.nortetec.ecareapp.data.model.shop;

/**
 * Class SimPlansModel holds the data of a SIM plan.
 * this data show in form title, welcomePackage, chargePackage, jibBejib.
 */
public class SimPlansModel {

    /**
     * All five fields are unchecked strings. Any of them may be null if the constructor or a
     * setter receives null.
     */
    private String id;
    private String title;
    private String welcomePackage;
    private String chargePackage;
    private String jibBejib;

    /**
     * Constructor which inits SimPlansModel object.
     * @param id id of the plan.
     * @param title title of the plan.
     * @param welcomePackage welcome package of the plan.
     * @param chargePackage charge package of the plan.
     * @param jibBejib jibBejib package of the plan.
     */
    public SimPlansModel(String id, String title, String welcomePackage, String chargePackage, String jibBejib) {
        // Arguments are stored as given. All five share type String, so callers must keep id,
        // title, welcome, charge and jibBejib in this order or values silently land in the wrong
        // field.
        this.id = id;
        this.title = title;
        this.welcomePackage = welcomePackage;
        this.chargePackage = chargePackage;
        this.jibBejib = jibBejib;
    }

    public String getChargePackage() {
        return chargePackage;
    }

    public String getId() {
        return id;
    }

    public String getJibBejib() {
        return jibBejib;
    }

    public String getTitle() {
        return title;
    }

    public String getWelcomePackage() {
        return welcomePackage;
    }

    public void setChargePackage(String chargePackage) {
        this.chargePackage = chargePackage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJibBejib(String jibBejib) {
        this.jibBejib = jibBejib;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWelcomePackage(String welcomePackage) {
        this.welcomePackage = welcomePackage;
    }
}
