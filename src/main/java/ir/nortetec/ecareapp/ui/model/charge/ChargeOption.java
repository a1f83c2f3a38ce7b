package ir.nortetec.ecareapp.ui.model.charge;

/**
 * What an emergency credit (umbrella) request asks for: a call or a charge.
 */
public enum ChargeOption {
    CALL,
    CHARGE
}
