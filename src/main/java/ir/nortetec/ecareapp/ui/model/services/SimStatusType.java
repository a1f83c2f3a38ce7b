package ir.nortetec.ecareapp.ui.model.services;

/** SIM card status a request asks for: connected, blocked as lost, or blocked at the customer's request. */
public enum SimStatusType {
    ACTIVE,
    LOST,
    TWB
}
