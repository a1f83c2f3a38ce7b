/*
 * Club page constants, NONE first so its ordinal is zero.
 */
package ir.nortetec.ecareapp.data.model.club;

public enum ClubPages {
    NONE,
    CLUB_GAME,
    CLUB_CHARITY,
    CLUB_REQUEST_SCORE,
    CLUB_GUIDE,
    CLUB_REPORTS,
    CLUB_INVITE,
    CLUB_GIFTS
}
