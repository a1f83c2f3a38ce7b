package ir.nortetec.ecareapp.ui.model.shop;

/** Whether the buyer already has a SIM card of the operator. */
public enum SimStatus {
    HAS, NOT_HAVE
}
