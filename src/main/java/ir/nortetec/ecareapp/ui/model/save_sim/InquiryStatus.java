package ir.nortetec.ecareapp.ui.model.save_sim;

/** The save-sim state of a number as the inquiry answers it. */
public class InquiryStatus {

    /** NONE: no plan, one can be bought; ACTIVE: a plan keeps the number. */
    public enum Status {
        NONE,
        ACTIVE
    }
}
