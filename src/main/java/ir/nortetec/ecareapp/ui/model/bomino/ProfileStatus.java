package ir.nortetec.ecareapp.ui.model.bomino;

/** A Bomino profile's (or the password's) state. */
public enum ProfileStatus {
    ACTIVE,
    INACTIVE
}
