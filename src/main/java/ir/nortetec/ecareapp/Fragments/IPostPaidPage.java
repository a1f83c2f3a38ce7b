package ir.nortetec.ecareapp.Fragments;

/**
 * This must be implemented by fragments that contains postpaid options.
 */
public interface IPostPaidPage {
}
