package ir.nortetec.ecareapp.ui.fragment;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Base of the app's dialog-style bottom sheets (built with a context and shown with show()): a
 * click debounce that sheets may tighten or loosen.
 */
public class BaseBottomSheet extends BottomSheetDialog {

    /**
     * Starting at 0 lets the first click pass, since elapsedRealtime counts from boot.
     */
    public long lastClickTime = 0;

    public BaseBottomSheet(Context context) {
        super(context);
    }

    public BaseBottomSheet(Context context, int theme) {
        super(context, theme);
    }

    /** Refuses a click that comes less than 300 ms after the previous one. */
    public boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        boolean allowed = now - lastClickTime >= 300;
        // Every call restarts the window, refused ones too; taps 200 ms apart keep being refused
        // after the first.
        lastClickTime = now;
        return allowed;
    }

    /** A short message over the sheet. */
    public void showMessage(String message) {
        android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
