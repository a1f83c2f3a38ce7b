package ir.nortetec.ecareapp.ui.model;

/**
 * Which usage the diagram shows; the names equal the service names of the usage records.
 */
public enum ConsumptionType {
    /**
     * Renaming a constant breaks its match with the service names in the usage records.
     */
    ALL,
    INTERNET,
    CALL,
    SMS
}
