package ir.nortetec.ecareapp.ui.model;

/**
 * Where the charge page was opened from.
 */
public enum ChargeOpenSource {
    FROM_HOME
}
