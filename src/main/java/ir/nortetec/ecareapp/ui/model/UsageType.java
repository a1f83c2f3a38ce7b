package ir.nortetec.ecareapp.ui.model;

/**
 * Kinds of usage a page shows or reports.
 */
public enum UsageType {
    NET,
    CALL,
    SMS,
    ALL,
    CONTENT_BASED
}
