package ir.nortetec.ecareapp.ui.model.payment;

/**
 * How the checkout pays: from the wallet, in-app card payment (MPG) or the bank gateway (IPG).
 */
public enum PaymentMethod {
    WALLET,
    MPG,
    IPG
}
