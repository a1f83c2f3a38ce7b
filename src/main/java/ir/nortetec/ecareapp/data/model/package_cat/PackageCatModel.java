/*
 * Holds one package category entry as eight values set by the constructor. Only getters follow, so
 * no shown code changes a field after construction.
 */
package ir.nortetec.ecareapp.data.model.package_cat;

import ir.nortetec.ecareapp.ui.model.BusinessType;

public class PackageCatModel {
    private String title;
    private String packageType;
    private boolean isCipUser;
    private boolean isCipCat;
    private String confirmType;
    private BusinessType businessType;
    private String id;
    private String code;


    /**
     * Takes its eight values by position. title, packageType, confirmType, id and code are all
     * Strings, so passing id where code belongs still compiles and only shows up as wrong data at
     * runtime.
     */
    public PackageCatModel(String title, String packageType, boolean isCipUser, boolean isCipCat, String confirmType, BusinessType businessType, String id, String code) {
        this.title = title;
        this.packageType = packageType;
        this.isCipUser = isCipUser;
        this.isCipCat = isCipCat;
        this.confirmType = confirmType;
        this.businessType = businessType;
        this.id = id;
        this.code = code;
    }

    public BusinessType getBusinessType() {
        return businessType;
    }

    public String getCode() {
        return code;
    }

    public String getConfirmType() {
        return confirmType;
    }

    public String getId() {
        return id;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCipCat() {
        return isCipCat;
    }

    public boolean isCipUser() {
        return isCipUser;
    }
}
