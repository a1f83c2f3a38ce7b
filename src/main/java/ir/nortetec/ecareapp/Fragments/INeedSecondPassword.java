package ir.nortetec.ecareapp.Fragments;

/**
 * This must be implemented by fragments that requires second password to enter.
 */
public interface INeedSecondPassword {
}
