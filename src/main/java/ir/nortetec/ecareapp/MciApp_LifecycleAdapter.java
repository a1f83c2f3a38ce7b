/*
 * Forwards lifecycle events from an observed owner to the pause, resume, stop and destroy methods
 * of the MciApp given at construction. Create, start and other events fall through with no call.
 */
package ir.nortetec.ecareapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/** Dispatches lifecycle events to the matching MciApp callbacks. */
public class MciApp_LifecycleAdapter implements GeneratedAdapter {
    public final MciApp mReceiver;

    public MciApp_LifecycleAdapter(MciApp mReceiver) {
        this.mReceiver = mReceiver;
    }

    /**
     * Returns at once when hasCalledSeparateMethod is true. With a logger present, each method
     * runs only if the logger approves its name with call type 1, so it is not repeated for one
     * event.
     */
    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasCalledSeparateMethod,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (hasCalledSeparateMethod) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                mReceiver.onPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                mReceiver.onStop();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
