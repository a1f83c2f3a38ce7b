package ir.nortetec.ecareapp.ui.model;

/**
 * Sub type of a package category group in the remote config, read by Gson from its name.
 */
public enum PackageSubType {
    /**
     * Gson maps enum values by name, so any config value other than NORMAL reads as null.
     */
    NORMAL
}
