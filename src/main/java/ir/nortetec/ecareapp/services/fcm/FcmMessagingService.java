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

import c.i.b.x.r0;

import com.google.firebase.messaging.FirebaseMessagingService;

import g.i.b.f_2;
import g.i.b.l_2;
import g.i.b.p_2;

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
    public void e(r0 remoteMessage) {
        String receivedMessage = "onMessageReceived: " + remoteMessage;
        String receivedData = "onMessageReceived: " + new JSONObject(remoteMessage.m());
        try {
            JSONObject jsonObject=new JSONObject(remoteMessage.m());
            Bundle intentExtras = new Bundle();
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                try {
                    String key = it.next().toString();
                    intentExtras.putString(key,jsonObject.get(key).toString());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Set inside the loop, so a message with no data entries never gets this flag.
                intentExtras.putBoolean("isFromFcmService", true);
            }
            showNotification(remoteMessage, intentExtras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Intent buildIntent(Bundle bundle) {
        // Throws IllegalArgumentException if Category names no enum constant; the caller catches
        // it and no notification is shown.
        if (bundle.getString("Category") != null) {
            // The cases depend on the order of the MessageType constants; reordering the
            // enum changes where each category goes.
            switch (MessageType.valueOf(bundle.getString("Category")).ordinal()) {
                case 0:
                case 1:
                    Intent mainStageActivityIntent = new Intent(this, LandingActivity.class);
                    mainStageActivityIntent.putExtras(bundle);
                    return mainStageActivityIntent;
                case 2:
                    // Needs Action_URL; if it is missing, Uri.parse fails and the exception
                    // reaches the caller's catch.
                    return new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("Action_URL")));
                case 3:
                    Intent intent = new Intent(this, GenericWebViewActivity.class);
                    intent.putExtra("web_url", bundle.getString("Action_URL"));
                    intent.putExtra("web_title", getString(R.string.app_name_fa));
                    return intent;
                case 4:
                    Intent launcherActivityIntent = new Intent(this, LauncherActivity.class);
                    launcherActivityIntent.setAction(bundle.getString("Page_Name"));
                    launcherActivityIntent.putExtras(bundle);
                    return launcherActivityIntent;
            }
        }
        // Used when there is no Category, or its position has no case.
        return new Intent(this, LauncherActivity.class);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public final void showNotification(r0 remoteMessage, Bundle bundle) {

        // Only messages with a notification payload are shown; data-only messages are dropped
        // here.
        if (remoteMessage.n() != null) {

            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 100 and FLAG_UPDATE_CURRENT mean each new notification replaces the
                // extras of the earlier pending intent.
                pendingIntent = PendingIntent.getActivity(this, 100, buildIntent(bundle), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 100, buildIntent(bundle), PendingIntent.FLAG_UPDATE_CURRENT);
            }

            String title = remoteMessage.n().a;
            String message = remoteMessage.n().b;

            // Below API 26 the channel id is unused, so "default" is only a placeholder there.
            String ch = "default";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The builder is given "campaign", not the channel created below with the id from
                // resources, so delivery relies on those two ids being equal.
                ch = "campaign";
                String chID = getString(R.string.notification_id);
                String chName = getString(R.string.notification_name);
                NotificationChannel channel = new NotificationChannel(chID, chName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
            }


            final l_2 b = new l_2(this, ch);
            b.e(title);
            b.d(message);
            b.s.icon = R.mipmap.mymci_android_app_icon;
            b.j = 2;
            b.g_4 = pendingIntent;
            b.c(true);

            Notification notification = b.a();

            // A fixed id means every message replaces the notification currently shown.
            int id = 100;
            p_2 notificationManagerCompat = new p_2(this);
            Bundle extras = f_2.C(notification);

            // With the side channel, the post is queued to a handler, and any notification already
            // shown under this id is cancelled.
            boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");
            if (useSideChannel) {
                String packageName = notificationManagerCompat.a_4.getPackageName();
                p_2.a task = new p_2.a(packageName, id, (String) null, notification);
                synchronized (p_2.f_4) {
                    if (p_2.g_4 == null) {
                        p_2.g_4 = new p_2.c_2(notificationManagerCompat.a_4.getApplicationContext());
                    }
                    p_2.g_4.c_4.obtainMessage(0, task).sendToTarget();
                }
                notificationManagerCompat.b.cancel((String) null, id);
            } else {
                notificationManagerCompat.b.notify((String) null, id, notification);
            }
        }

    }

    @Override
    public void g(String token) {
        PreferenceStore.putString(this, PreferenceStore.PreferenceKey.FCM_TOKEN, token);
        PreferenceStore.putBoolean(this, PreferenceStore.PreferenceKey.NEED_TO_UPDATE_FCM, true);
        AdTrace.setPushToken(token, MciApp.instance);
    }
}
