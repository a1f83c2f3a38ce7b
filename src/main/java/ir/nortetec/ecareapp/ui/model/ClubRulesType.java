package ir.nortetec.ecareapp.ui.model;

/**
 * Which text of the club's guide the about-club page shows.
 */
public enum ClubRulesType {
    RULES,
    JOIN,
    SCORE,
    ABOUT_CLUB
}
