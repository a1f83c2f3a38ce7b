package ir.nortetec.ecareapp.ui.model.bill;

/**
 * The preset amounts a postpaid credit limit can be raised by.
 */
public enum CreditAmount {
    FIVE_HUNDRED,
    ONE_MILLION,
    ONE_MILLION_FIVE_HUNDRED,
    TWO_MILLION,
    TWO_MILLION_FIVE_HUNDRED,
    THREE_MILLION,
    THREE_MILLION_FIVE_HUNDRED,
    FOUR_MILLION,
    FOUR_MILLION_FIVE_HUNDRED,
    FIVE_MILLION
}
