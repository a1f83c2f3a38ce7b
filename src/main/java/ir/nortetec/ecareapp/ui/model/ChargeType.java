package ir.nortetec.ecareapp.ui.model;

/**
 * Kinds of charge a charge amount is sold as, the older charge page's kinds included.
 */
public enum ChargeType {
    /**
     * The first four match ChargeKind by name, while WOW, LOYALTY and PIN have no ChargeKind
     * counterpart.
     */
    NORMAL,
    LADIES,
    YOUTH,
    DYNAMIC,
    WOW,
    LOYALTY,
    PIN
}
