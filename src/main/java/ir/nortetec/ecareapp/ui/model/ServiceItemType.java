package ir.nortetec.ecareapp.ui.model;

/**
 * Type of a service list entry (data/ServiceItem's serviceType); it has no values, so the slot
 * holds null.
 */
public enum ServiceItemType {
}
