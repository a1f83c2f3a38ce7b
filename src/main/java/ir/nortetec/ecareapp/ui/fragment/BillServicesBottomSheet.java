package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.model.bill.BillServiceType;

/**
 * The bill page's services: a row per service; the chosen one goes to the listener, which closes
 * the sheet. The sheet shows as soon as it is made.
 */
public class BillServicesBottomSheet extends BottomSheetDialog {

    public interface Listener {
        void onSelected(BillServiceType service);
    }

    public BillServicesBottomSheet(Context context, Listener listener) {
        super(context);
        setContentView(R.layout.bottom_sheet_bill_services);
        // Rows are listed in BillServiceType's constant order, because each ordinal indexes this
        // array. Adding or reordering a constant picks the wrong row or throws
        // ArrayIndexOutOfBoundsException.
        int[] rows = {R.id.bill_history_tv_bill_services, R.id.hotline_tv_bill_services, R.id.benefits_tv_bill_services,
                R.id.pre_activation_tv_bill_services, R.id.majles_tv_bill_services};
        for (BillServiceType service : BillServiceType.values()) {
            TextView row = findViewById(rows[service.ordinal()]);
            // The sheet does not close itself on a tap; the listener has to dismiss it.
            row.setOnClickListener((View v) -> listener.onSelected(service));
        }
        // Shown from the constructor, so creating the sheet is enough.
        show();
    }
}
