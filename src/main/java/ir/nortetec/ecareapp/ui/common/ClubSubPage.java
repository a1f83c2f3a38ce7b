package ir.nortetec.ecareapp.ui.common;

/**
 * Page names of deep links, shortcuts, campaign actions and service entries. The name travels as
 * text ("page" query parameter, launch action, "club_sub_page" extra) and is read back with valueOf.
 */
public enum ClubSubPage {
    /**
     * Names travel as text and come back through valueOf, which throws on an unknown name, so
     * renaming a constant breaks links and extras that still carry the old name.
     */
    NOTHING,
    BILL,
    BUY_CHARGE,
    BUY_CHARGE_FROM_BANNER,
    BUY_NET_PACKAGE,
    BUY_PACKAGE,
    BUY_VOICE_PACKAGE,
    CHARGE,
    CHARGE_SERVICES,
    TRANSFER,
    TRANSFER_CREDIT,
    WALLET,
    INCENTIVE_PLAN,
    FIROOZEI,
    RBT_DETAILS,
    SAVE_SIM,
    BROWSER,
    WEBVIEW,
    CLUB,
    CUSTOMER_CLUB,
    CLUB_GAME,
    CLUB_CHARITY,
    CLUB_GUIDE,
    CLUB_REQUEST_SCORE,
    CLUB_REPORTS,
    CLUB_INVITE,
    CLUB_GIFTS
}
