package ir.nortetec.ecareapp.ui.model.home;

/**
 * The gifts a birthday or a paid bill can give.
 */
public enum GiftType {
    FREE_CALL,
    NET,
    BONUS
}
