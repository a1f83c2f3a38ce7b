package ir.nortetec.ecareapp.ui.service;

/**
 * Services a shortcut, search hint or services row can point at. Shortcuts carry name() in the
 * "shortcut_name" extra.
 */
public enum ServiceType {
    BILL,
    MID_TERM,
    BUY_CHARGE,
    BUY_NET_PACKAGE,
    BUY_ROAMING_PACKAGE,
    CHARGE_WALLET,
    CLUB,
    SIM_RESIGN,
    SPEED_TEST,
    VOICE_ANSWERING_MACHINE
}
