/*
 * Holds only a nested enum, and its private constructor prevents instances from outside.
 */
package ir.nortetec.ecareapp.ui.common;

/**
 * Analytics events of purchases.
 */
public final class TrackingEvents {

    private TrackingEvents() {
    }

    public enum Type {
        SUCCESS_NOTRINO_BILL,
        FAILED_NOTRING_BILL
    }
}
