package ir.nortetec.ecareapp.ui.model.club;

/**
 * Kinds of the club's gifts and incentive packages, as the server names them.
 */
public enum PackageType {
    /**
     * The names follow the server's values, so renaming a constant breaks the match with them.
     */
    DISCOUNT,
    VOICE,
    POINT,
    NONFREEPOINT,
    LOTTERY,
    ALL,
    MONTHLY
}
