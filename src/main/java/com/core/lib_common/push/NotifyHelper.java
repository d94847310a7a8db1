/*
 * Builds and posts a tray notification for a push message, first registering the notification
 * channel on Android 8.0 and later. A tap opens the app's launch intent, which carries the whole
 * message serialised by Gson under Push.KEY_PUSH_DATA. The message id is both the PendingIntent
 * request code and the notification id, so messages with different ids stay apart while a repeated
 * id replaces the earlier notification.
 */
package com.core.lib_common.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.core.lib_common.R;
import com.core.lib_common.push.bean.PushBody;
import com.google.gson.Gson;

/**
 * Shows a push message in the notification tray; a tap opens the app with the message
 * ({@link Push#KEY_PUSH_DATA}, as JSON), which the main screen then dispatches.
 */
public class NotifyHelper {

    static final String CHANNEL_ID = "push";

    static void createChannel(Context context) {
        // Notification channels exist only from API 26; below it NotificationCompat ignores the
        // channel id, so there is nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.core_push_channel), NotificationManager.IMPORTANCE_DEFAULT));
    }

    public static void showNotification(Context context, PushBody body) {
        createChannel(context);
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // When the package has no launcher entry, a bare intent limited to this package stands in,
        // so the extra below always has an intent to ride on.
        if (open == null) open = new Intent().setPackage(context.getPackageName());
        open.putExtra(Push.KEY_PUSH_DATA, new Gson().toJson(body));
        // FLAG_UPDATE_CURRENT makes a later message with the same id overwrite the stored JSON
        // extra instead of reusing the first one's.
        PendingIntent tap = PendingIntent.getActivity(context, body.id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(body.title)
                .setContentText(body.content)
                .setAutoCancel(true)
                .setContentIntent(tap);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(body.id, builder.build());
    }
}
