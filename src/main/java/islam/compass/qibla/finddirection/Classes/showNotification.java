/*
 * Broadcast receiver that posts a prayer-time notification whose title and sound depend on the
 * "requestCode" extra. Codes 1001 to 1005 name five prayers and use the bundled notification
 * sound; 1006 to 1010 repeat the same five titles with no sound. onReceive stores the context,
 * title and sound in fields that postNotification then reads, so the two must run in that order.
 * The notification opens Splash in a fresh task. On Android O and later it goes through one of two
 * high-importance channels, chosen by whether a sound is set.
 */
package islam.compass.qibla.finddirection.Classes;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import islam.compass.qibla.finddirection.Activities.Splash;

import app.resources.ids.DrawableRes;
import app.resources.ids.RawRes;

public class showNotification extends BroadcastReceiver {
    /**
     * These fields carry state from onReceive to postNotification.
     */
    Context context;
    Uri soundUri;
    String title;
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // A missing extra reads as 0, which matches no case, so title and soundUri keep their
        // current values.
        int requestCode = intent.getIntExtra("requestCode", 0);

        switch (requestCode) {
            case 1001:
                title = "Fajar Prayer";
                // The sound is addressed as an android.resource URI built from the package name
                // and the raw resource id.
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + RawRes.notificationSound);
                break;
            case 1002:
                title = "Duhur Prayer";
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + RawRes.notificationSound);
                break;
            case 1003:
                title = "Asar Prayer";
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + RawRes.notificationSound);
                break;
            case 1004:
                title = "Maghrib Prayer";
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + RawRes.notificationSound);
                break;
            case 1005:
                title = "Esha Prayer";
                soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + RawRes.notificationSound);
                break;
            // Muted variants: a null soundUri selects the muted channel below and sets no sound.
            case 1006:
                title = "Fajar Prayer";
                soundUri = null;
                break;
            case 1007:
                title = "Duhur Prayer";
                soundUri = null;
                break;
            case 1008:
                title = "Asar Prayer";
                soundUri = null;
                break;
            case 1009:
                title = "Maghrib Prayer";
                soundUri = null;
                break;
            case 1010:
                title = "Esha Prayer";
                soundUri = null;
                break;
        }
        // The body is always empty; only the title varies.
        postNotification(title, "", requestCode);
    }

    private void postNotification(String title, String msgBody, int requestCode) {
        Intent intent = new Intent(context, Splash.class);

        // NEW_TASK is required to start an activity from a receiver's context, and CLEAR_TASK
        // drops any existing task so Splash starts fresh.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent;
        // Android S and later require an explicit mutability flag, so FLAG_IMMUTABLE is used there
        // and older versions use FLAG_UPDATE_CURRENT. Passing requestCode keeps each code's
        // pending intent separate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context,
                    requestCode, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context,
                    requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // A channel's sound is fixed once it exists, so muted alarms need a channel of their own.
        String channelId = soundUri == null ? "NotificationChannelMuted" : "NotificationChannelNew";
        // The builder's sound and vibration take effect before Android O; from O onward the
        // channel's settings govern instead.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(DrawableRes.notificationIcon)
                        .setContentTitle(title)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setVibrate(new long[]{400, 500, 300})
                        .setChannelId(channelId);

        // The channel is registered on every post, and its user-visible name is the channel id
        // itself. The alarm usage makes the channel's sound play as an alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();

            CharSequence name = channelId;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
            // With a null soundUri the muted channel plays no sound.
            notificationChannel.setSound(soundUri, attributes);
            notificationChannel.setVibrationPattern(new long[]{400, 500, 300});
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Every post uses the fixed id 986, so a new prayer notification replaces the previous one
        // instead of stacking.
        notificationManagerCompat.notify(986, notificationBuilder.build());

    }
}
