package ir.nortetec.ecareapp.ui.model;

/**
 * Whether a wallet transaction took money out (WITHDRAW) or put it in (DEPOSIT).
 */
public enum TransactionPaymentType {
    WITHDRAW,
    DEPOSIT
}
