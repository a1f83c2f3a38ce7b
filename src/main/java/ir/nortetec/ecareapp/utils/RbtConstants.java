package ir.nortetec.ecareapp.utils;

/** Values of the ring-back tone inquiry. */
public final class RbtConstants {

    private RbtConstants() {
    }

    /** The status of the line's ring-back tone: ACTIVE while it is set. */
    public enum RbtStatus {
        ACTIVE,
        INACTIVE
    }
}
