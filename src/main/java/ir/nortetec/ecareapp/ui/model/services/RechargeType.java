package ir.nortetec.ecareapp.ui.model.services;

/** How a top-up's amount is chosen: DYNAMIC is any amount. */
public enum RechargeType {
    DYNAMIC
}
