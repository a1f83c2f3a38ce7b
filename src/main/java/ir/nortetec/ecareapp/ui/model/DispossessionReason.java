package ir.nortetec.ecareapp.ui.model;

/** Why the owner gives up the number: not aware of it, or no longer needs it. */
public enum DispossessionReason {
    DISINFORMED,
    UNREQUIRED
}
