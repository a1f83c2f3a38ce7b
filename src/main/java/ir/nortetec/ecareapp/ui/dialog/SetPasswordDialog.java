package ir.nortetec.ecareapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import ir.nortetec.ecareapp.R;

/**
 * Offers to protect the app with a passcode: "set password" hands over to the listener (which
 * opens the passcode page), "later" only closes the dialog.
 */
public class SetPasswordDialog extends Dialog {

    public interface Listener {
        void onSetPassword();
    }

    public final Listener listener;

    public SetPasswordDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature once content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_set_password);
        findViewById(R.id.set_password_btn_set_password_dialog).setOnClickListener(v -> {
            // The dialog is closed before the listener runs, so the passcode page opens with it
            // already gone; a null listener throws here.
            dismiss();
            listener.onSetPassword();
        });
        findViewById(R.id.later_btn_set_password_dialog).setOnClickListener(v -> dismiss());
    }
}
