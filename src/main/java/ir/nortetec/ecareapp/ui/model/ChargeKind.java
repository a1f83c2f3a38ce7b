package ir.nortetec.ecareapp.ui.model;

/**
 * The kinds of top-up the charge page offers (config topUpTypes type names).
 */
public enum ChargeKind {
    /**
     * The names must match the config's topUpTypes type names, so don't rename them.
     */
    NORMAL,
    LADIES,
    YOUTH,
    DYNAMIC
}
