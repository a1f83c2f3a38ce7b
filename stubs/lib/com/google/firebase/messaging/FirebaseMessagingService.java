// Stands in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): a plain
// Service whose callbacks a test may call with a RemoteMessage or a token; nothing delivers pushes.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each push message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the push token changes. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
