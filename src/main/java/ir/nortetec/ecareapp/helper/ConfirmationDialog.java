/*
 * Builds a title-less dialog_confirmation, fills in the message and button label, and shows it at
 * once. Being non-cancelable, it ignores back presses and outside taps.
 */
package ir.nortetec.ecareapp.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.listener.DialogActionListener;

/** A message with one confirm button; shown as soon as it is built and not cancelable. */
public class ConfirmationDialog extends Dialog {

    public ConfirmationDialog(Context context, String message, String confirmTitle, DialogActionListener listener) {
        super(context);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmation);
        setCancelable(false);
        ((TextView) findViewById(R.id.message_tv_confirmation_dialog)).setText(message);
        Button confirm = findViewById(R.id.confirm_btn_confirmation_dialog);
        confirm.setText(confirmTitle);
        // The click only calls the listener and does not dismiss; the dialog stays open until
        // something else closes it.
        confirm.setOnClickListener(v -> listener.onConfirm());
        show();
    }
}
