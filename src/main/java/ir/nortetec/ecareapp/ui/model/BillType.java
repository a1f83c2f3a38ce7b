package ir.nortetec.ecareapp.ui.model;

/**
 * Which bill a bill request asks for: the running (hot) bill, the last issued bill or the latest ones.
 */
public enum BillType {
    HOTBILL,
    BILL,
    LATEST
}
