package ir.nortetec.ecareapp.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;

/**
 * The charge panel of the home page: buy a top-up, or transfer credit to another number. The
 * choice goes to the listener, which closes the dialog and opens the page.
 */
public class ChargeSelectionDialog extends Dialog {

    public interface Listener {
        void onSelected(ClubSubPage page);
    }

    public Listener listener;

    public ChargeSelectionDialog(Context context) {
        super(context);
    }

    /**
     * requestWindowFeature must come before setContentView; Android rejects a window feature
     * requested after content is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_charge_selection);
        findViewById(R.id.buy_charge_tv_charge_selection).setOnClickListener(v -> select(ClubSubPage.BUY_CHARGE));
        findViewById(R.id.transfer_credit_tv_charge_selection).setOnClickListener(v -> select(ClubSubPage.TRANSFER_CREDIT));
    }

    /**
     * With no listener the click does nothing and the dialog stays open; the listener is the one
     * that closes it.
     */
    private void select(ClubSubPage page) {
        if (listener != null) listener.onSelected(page);
    }
}
