package ir.nortetec.ecareapp.ui.model;

/**
 * Type of a service list entry; used only as a typed slot.
 */
public enum ServiceType2 {
}
