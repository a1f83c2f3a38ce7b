package ir.nortetec.ecareapp.ui.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch of a count field, so its number changes only through its plus and minus
 * buttons.
 */
public class TouchListener implements View.OnTouchListener {

    /**
     * A single shared instance is enough because the listener holds no state.
     */
    public static final TouchListener instance = new TouchListener();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes the touch, so the field's own touch handling never runs.
        return true;
    }
}
