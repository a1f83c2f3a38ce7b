package ir.nortetec.ecareapp.ui.model;

/** Black-list inquiry values. */
public final class BlackListStatus {

    /**
     * The private constructor means this class only holds the nested enum and cannot be created
     * from outside.
     */
    private BlackListStatus() {
    }

    /** A number's black-list status: ACTIVE while it is on the list. */
    public enum BlackListState {
        ACTIVE,
        INACTIVE
    }
}
