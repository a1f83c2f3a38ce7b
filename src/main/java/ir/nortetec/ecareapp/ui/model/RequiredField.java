package ir.nortetec.ecareapp.ui.model;

/** The inputs of the dispossession form that must be valid before it can be sent. */
public enum RequiredField {
    /**
     * Every listed input must be valid before sending, so a new required input needs a value here.
     */
    REASON,
    NATIONAL_CODE,
    BANK_CODE,
    BANK_NAME,
    SHEBA,
    CERTIFICATE_CODE,
    FATHER_NAME
}
