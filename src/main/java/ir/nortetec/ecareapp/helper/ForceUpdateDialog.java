package ir.nortetec.ecareapp.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ir.nortetec.ecareapp.R;

/**
 * The update that can't be skipped: the app's version is below the config's minimum. Besides updating,
 * the user can only call support or close the app.
 */
public class ForceUpdateDialog extends UpdateDialog {

    /** What the screen behind the dialog does for the two ways out. */
    public interface Listener {
        void dialNumber();

        void closeApp();
    }

    public final Listener forceListener;

    /**
     * The superclass gets no listener; this dialog's ways out go through forceListener instead.
     */
    public ForceUpdateDialog(Context context, Listener listener, String downloadUrl, Boolean shouldDownloadFromLink) {
        super(context, null, downloadUrl, shouldDownloadFromLink);
        this.forceListener = listener;
    }

    @Override
    public int layout() {
        return R.layout.dialog_force_update;
    }

    /**
     * The call button is looked up after super.onCreate, which sets the layout(), so
     * dialog_force_update must contain it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View call = findViewById(R.id.call_btn_update_dialog);
        call.setOnClickListener(v -> forceListener.dialNumber());
    }

    /**
     * "Later" is not offered here: it closes the app, so the update cannot be skipped.
     */
    @Override
    public void onLater() {
        forceListener.closeApp();
    }
}
