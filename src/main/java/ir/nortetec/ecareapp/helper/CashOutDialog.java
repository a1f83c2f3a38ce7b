package ir.nortetec.ecareapp.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.utils.AppUtils;

/**
 * Asks to pay the wallet's balance out to the user's bank account. Confirming hands "cash_out" and
 * the amount (with separators) to the listener; the dialog shows as soon as it is made.
 */
public class CashOutDialog extends Dialog {

    /**
     * Shows itself from the constructor, so the caller need not call show().
     */
    public CashOutDialog(Context context, ActivationListener<String, String> listener, long walletAmount) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cash_out);
        TextView amountTv = findViewById(R.id.amount_tv_cash_out_dialog);
        amountTv.setText(AppUtils.formatPrice(context, walletAmount));
        Button confirmBtn = findViewById(R.id.confirm_btn_cash_out_dialog);
        // The listener gets the text as displayed, with separators, not walletAmount; it must
        // strip them. Confirming does not close the dialog.
        confirmBtn.setOnClickListener(v -> listener.onActivate("cash_out", amountTv.getText().toString()));
        findViewById(R.id.cancel_btn_cash_out_dialog).setOnClickListener(v -> dismiss());
        show();
    }
}
