package ir.nortetec.ecareapp.ui.model.home;

/**
 * The preset amounts of a credit transfer, in ten thousands of rials (ONE is 10,000 rials).
 */
public enum AmountLevel {
    /**
     * Examples: FIVE is 50,000 rials and TEN is 100,000 rials.
     */
    ONE,
    TWO,
    THREE,
    FIVE,
    SEVEN,
    TEN
}
