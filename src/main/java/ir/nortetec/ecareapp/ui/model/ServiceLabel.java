package ir.nortetec.ecareapp.ui.model;

/** Names of services as the user reads them in messages. */
public enum ServiceLabel {
    /**
     * The value is the text users read, not the constant's name.
     */
    HAMYAR("Hamyar");

    private final String value;

    ServiceLabel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
