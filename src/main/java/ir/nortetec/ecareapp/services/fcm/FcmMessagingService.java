/*
 * Firebase messaging entry point. onMessageReceived copies every data field of an incoming push
 * into a Bundle as strings. showNotification turns that into a system notification only when the
 * push also has a notification part, and buildIntent picks the screen it opens from the Category
 * field. onNewToken stores a refreshed token, sets a flag that it needs updating, and passes it to
 * the AdTrace SDK.
 */
package ir.nortetec.ecareapp.services.fcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.GenericWebViewActivity;
import ir.nortetec.ecareapp.ui.activity.LandingActivity;
import ir.nortetec.ecareapp.ui.activity.LauncherActivity;

import java.util.Iterator;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.notification.model.MessageType;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmMessagingService extends FirebaseMessagingService {

    public static final String TAG = FcmMessagingService.class.getName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String receivedMessage = "onMessageReceived: " + remoteMessage;
        String receivedData = "onMessageReceived: " + new JSONObject(remoteMessage.getData());
        try {
            // Each value in the data map is stored by its string form.
            JSONObject jsonObject=new JSONObject(remoteMessage.getData());
            Bundle intentExtras = new Bundle();
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                try {
                    String key = it.next().toString();
                    intentExtras.putString(key,jsonObject.get(key).toString());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Set inside the loop, so a push with no data fields gets no isFromFcmService
                // flag.
                intentExtras.putBoolean("isFromFcmService", true);
            }
            showNotification(remoteMessage, intentExtras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Intent buildIntent(Bundle bundle) {
        // With no Category, or an ordinal without a case, the launcher opens with no extras. A
        // Category naming no MessageType constant makes valueOf throw IllegalArgumentException,
        // which onMessageReceived catches.
        if (bundle.getString("Category") != null) {
            // The cases depend on the order of the MessageType constants; reordering the
            // enum changes where each category goes.
            switch (MessageType.valueOf(bundle.getString("Category")).ordinal()) {
                // Ordinals 0 and 1 open the landing screen with every push field as extras.
                case 0:
                case 1:
                    Intent mainStageActivityIntent = new Intent(this, LandingActivity.class);
                    mainStageActivityIntent.putExtras(bundle);
                    return mainStageActivityIntent;
                case 2:
                    // Ordinal 2 hands Action_URL to whatever app can view it, and no push fields
                    // are passed.
                    return new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("Action_URL")));
                case 3:
                    // Ordinal 3 opens Action_URL inside the app's web view, titled with the app
                    // name.
                    Intent intent = new Intent(this, GenericWebViewActivity.class);
                    intent.putExtra("web_url", bundle.getString("Action_URL"));
                    intent.putExtra("web_title", getString(R.string.app_name_fa));
                    return intent;
                case 4:
                    Intent launcherActivityIntent = new Intent(this, LauncherActivity.class);
                    // Ordinal 4 carries Page_Name as the intent action, plus every push field as
                    // extras.
                    launcherActivityIntent.setAction(bundle.getString("Page_Name"));
                    launcherActivityIntent.putExtras(bundle);
                    return launcherActivityIntent;
            }
        }
        return new Intent(this, LauncherActivity.class);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public final void showNotification(RemoteMessage remoteMessage, Bundle bundle) {

        // Data-only pushes reach this point too but show nothing.
        if (remoteMessage.getNotification() != null) {

            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Fixed request code 100 with FLAG_UPDATE_CURRENT makes each new notification
                // overwrite the extras of the previous pending intent. FLAG_IMMUTABLE is added
                // only from API 23.
                pendingIntent = PendingIntent.getActivity(this, 100, buildIntent(bundle), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 100, buildIntent(bundle), PendingIntent.FLAG_UPDATE_CURRENT);
            }

            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();

            // Below API 26 the builder uses "default" as its channel id; from API 26 it uses
            // "campaign".
            String ch = "default";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ch = "campaign";
                String chID = getString(R.string.notification_id);
                String chName = getString(R.string.notification_name);
                NotificationChannel channel = new NotificationChannel(chID, chName, NotificationManager.IMPORTANCE_DEFAULT);
                // Private visibility hides the content on a secure lock screen.
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
            }


            final NotificationCompat.Builder b = new NotificationCompat.Builder(this, ch);
            b.setContentTitle(title);
            b.setContentText(message);
            b.setSmallIcon(R.mipmap.mymci_android_app_icon);
            b.setPriority(NotificationCompat.PRIORITY_MAX);
            b.setContentIntent(pendingIntent);
            // The notification is removed when the user taps it.
            b.setAutoCancel(true);

            Notification notification = b.build();

            // A fixed id means a new notification replaces the one still showing instead of
            // stacking.
            int id = 100;
            NotificationManagerCompat.from(this).notify(id, notification);
        }

    }

    @Override
    public void onNewToken(String token) {
        PreferenceStore.putString(this, PreferenceStore.PreferenceKey.FCM_TOKEN, token);
        // Marks that the stored token still needs updating.
        PreferenceStore.putBoolean(this, PreferenceStore.PreferenceKey.NEED_TO_UPDATE_FCM, true);
        AdTrace.setPushToken(token, MciApp.instance);
    }
}
