package ir.nortetec.ecareapp.ui.model.home;

/**
 * Where a top-up screen was opened from.
 */
public enum ChargeSource {
    FROM_HOME
}
