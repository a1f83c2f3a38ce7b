package ir.nortetec.ecareapp.ui.model;

/**
 * What a payment is for. Passed between the payment screens as the "purchase_type" argument; the
 * BY_WALLET and BY_PAYMENT kinds also pick the payment repository.
 */
public enum PurchaseType {
    /**
     * Enums serialize by name, so renaming a value breaks any stored "purchase_type" argument when
     * it is restored.
     */
    WALLET,
    CHARGE,
    PACKAGE,
    BILL,
    BILL_BY_PAYMENT,
    BUY_PACKAGE_BY_PAYMENT,
    BILL_BY_WALLET,
    BUY_CHARGE_BY_WALLET,
    BUY_PACKAGE_BY_WALLET,
    MID_TERM_BILL,
    FINAL_TERM_BILL,
    INSTALLMENT,
    EWANO_MARKET,
    BUY_CLUB_PACKAGE,
    BUY_HAMRAHI_PACKAGE,
    SPECIAL_PACKAGE
}
