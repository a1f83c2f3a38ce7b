package ir.nortetec.ecareapp.ui.model.bill;

/**
 * Whether a bill delivery service (bill by SMS) is on.
 */
public enum ServiceStatus {
    ACTIVE,
    INACTIVE
}
