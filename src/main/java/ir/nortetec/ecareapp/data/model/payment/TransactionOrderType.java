/*
 * Nine transaction kinds; valueOf only accepts these exact constant names.
 */
package ir.nortetec.ecareapp.data.model.payment;

public enum TransactionOrderType {
    WALLET,
    TRANSFER,
    CASHBACK,
    TOPUP,
    PACKAGE,
    ORDER,
    QR,
    DDEBIT,
    OTHER
}
