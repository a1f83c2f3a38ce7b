package ir.nortetec.ecareapp.ui.model.history;

/**
 * Which history HistoryDetailsContainerActivity shows (the "history_detail_type" extra).
 */
public enum HistoryDetailType {
    /**
     * Sent in the "history_detail_type" extra, so a rename breaks any stored extra.
     */
    BILL,
    CHARGE
}
