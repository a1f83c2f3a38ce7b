/*
 * Renaming a constant changes the token sent to AdTrace, while adding or reordering constants
 * leaves the existing tokens as they are.
 */
package ir.nortetec.ecareapp.analytics.adtrace;

import io.adtrace.sdk.AdTraceEvent;

/** The AdTrace events the older screens track; the event token is the constant's name. */
public enum EnumAdtraceEventItem {
    activate_family_plan_package,
    activate_payment_gift,
    activate_rbt,
    add_credit,
    billing_function_summary,
    buy_accompaniment_call,
    buy_accompaniment_internet,
    buy_charge,
    buy_mixed_package,
    buy_notrino_package,
    click_club_banner,
    click_club_discount,
    click_slider_club,
    click_slider_home,
    club_bonus_package,
    club_get_score,
    club_invitation,
    club_lottery,
    club_membership,
    get_lottery_plan,
    get_summary,
    login,
    mixed_package,
    notrino_usage,
    payment_between_period_bill,
    payment_end_period_bill,
    register,
    reserve_notrino_package,
    save_waited_score,
    visit_between_dure_bill_detail
    ;

    public AdTraceEvent getEvent() {
        // A fresh event is made on every call, so no event object is shared between tracking
        // calls.
        return new AdTraceEvent(name());
    }
}
