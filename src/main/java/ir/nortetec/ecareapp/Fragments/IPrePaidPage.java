package ir.nortetec.ecareapp.Fragments;

/**
 * This must be implemented by fragments that contains prepaid options.
 */
public interface IPrePaidPage {
}
