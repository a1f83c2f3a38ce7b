package ir.nortetec.ecareapp.ui.model;

/** Which records a CdrAdapter lists: calls (usage in seconds) or text messages (usage is a count). */
public enum CdrType {
    /**
     * Read usage according to this type, because seconds and message counts must not be mixed.
     */
    CDR_CALL,
    CDR_SMS
}
