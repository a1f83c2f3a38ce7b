package ir.nortetec.ecareapp.ui.enums;

/**
 * Holds the rule texts a RulesDialog can show.
 */
public final class RulesSource {

    /**
     * Not instantiable; the class only scopes RulesType.
     */
    private RulesSource() {
    }

    /**
     * One rule text of the remote config per screen or service.
     */
    public enum RulesType {
        /**
         * Each constant stands for one screen's or service's rule text; keep each name spelt as it
         * stands.
         */
        ABOUT_APP,
        ADVANCE_BILL,
        BILL_REFUND,
        BIRTHDAY,
        BLACK_LIST,
        BOMINO,
        BULK_SMS,
        CALL_RESTRICTION,
        CHARGE_GIFT,
        CINEMAHAMRAH,
        CIP_PACKAGE,
        CLUB_EARNING_POINTS,
        CLUB_GAME_GUID,
        CUSTOM_PACKAGE,
        DYNAMIC_PACKAGE,
        INCENTIVE_CALL,
        INCENTIVE_NET,
        INCENTIVE_SMS,
        INSTALLMENT,
        INTERNATIONAL_CALL_BARRING,
        INTERNET,
        LADIES,
        LOYALITY,
        MCA,
        PAYMENT,
        PRE_TO_POST,
        ROAMING,
        SAVE_SIM,
        SIM_STATUS,
        STUDENT,
        TARRIF,
        TRACKING,
        UMBRELLA,
        VOICE_MAIL,
        WALLET_HINT,
        WOW_CHARGE
    }
}
