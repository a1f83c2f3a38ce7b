package ir.nortetec.ecareapp.ui.model.shop;

/** Where a SIM card purchase takes the buyer's details from. */
public enum InfoSourceType {
    COMPLETE_PROFILE, USE_MCI_PROFILE
}
