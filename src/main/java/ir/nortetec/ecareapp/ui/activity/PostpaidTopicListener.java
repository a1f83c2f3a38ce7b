/*
 * Completion callback for a topic-unsubscribe task: it only writes the topic and the task's
 * success flag to the debug log, under MainActivity.TAG.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs how unsubscribing from the other plan's topic (push) went. */
public class PostpaidTopicListener implements OnCompleteListener<Void> {
    private final String topic;

    public PostpaidTopicListener(String topic) {
        this.topic = topic;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // isSuccessful is false for a failed task and for a cancelled one.
        Log.d(MainActivity.TAG, "unsubscribed from " + topic + ": " + task.isSuccessful());
    }
}
