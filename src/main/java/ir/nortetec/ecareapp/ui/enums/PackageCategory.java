package ir.nortetec.ecareapp.ui.enums;

/**
 * Package kinds; their names are compared with the package type and primary service strings the
 * backend sends.
 */
public enum PackageCategory {
    /**
     * The names are compared as text with the backend's strings, so a constant must be spelt
     * exactly as sent.
     */
    INTERNET,
    VOICE,
    SMS,
    COMBINED,
    SPECIAL,
    OPERATOR,
    PREMIUM,
    HEALTH,
    TRANSFER_CREDIT,
    SHARED
}
