package ir.nortetec.ecareapp.ui.model.bill;

/**
 * The services of the bill page's sheet, in the order the page handles them: the bill history,
 * the postpaid hotline, the customer benefits, pre-activation and the members-of-parliament line.
 */
public enum BillServiceType {
    BILL_HISTORY,
    HOTLINE,
    BENEFITS,
    PRE_ACTIVATION,
    MAJLES
}
