package ir.nortetec.ecareapp.ui.model.payment;

/**
 * Payment events logged for analytics.
 */
public enum PaymentEvent {
    SUCCESS_WALLET
}
