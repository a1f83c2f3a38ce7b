package ir.nortetec.ecareapp.util;

import ir.nortetec.ecareapp.ui.model.bill.BillServiceType;

/**
 * The bill page's side of its services sheet: a service was chosen; and its way back home.
 */
public interface BillActionListener {

    void onBillServiceSelected(BillServiceType service);

    void navigateToHome();
}
