package ir.nortetec.ecareapp.ui.model;

/**
 * Service kinds inside a package's allowances, compared by name with the type and package type
 * strings the backend sends.
 */
public enum PackageServiceType {
    /**
     * Constants are matched by name against backend strings, so renaming one breaks that match.
     */
    NORMAL,
    ROAMING,
    ONNET,
    OFFNET,
    CUSTOM,
    SOBHANET,
    SHABANET,
    WIFI_AVVAL,
    SAHAR,
    IXP,
    COMBINED,
    VOICE
}
