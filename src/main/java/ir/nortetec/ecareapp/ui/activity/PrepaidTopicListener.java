/*
 * Completion callback for a topic-subscribe task, made per topic: it only logs whether the task
 * succeeded, under MainActivity.TAG.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs how subscribing to the line's plan topic (push) went. */
public class PrepaidTopicListener implements OnCompleteListener<Void> {
    private final String topic;

    public PrepaidTopicListener(String topic) {
        this.topic = topic;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // The result is only logged; it is not retried or passed on.
        Log.d(MainActivity.TAG, "subscribed to " + topic + ": " + task.isSuccessful());
    }
}
