/*
 * Ordered level constants; ordinal() and compareTo follow this declaration order, ERROR last.
 */
package ir.nortetec.ecareapp.data.model.cip;

public enum UserLevel {
    NORMAL,
    BRONZE,
    SILVER,
    GOLD,
    PLATINUM,
    DIAMOND,
    JEWELED,
    ERROR
}
