/*
 * Returns an unbuilt builder with a camera icon and the app's label as title; the caller adds
 * anything else and builds it.
 */
package meeting.confcloud.cn.bizaudiosdk.scrrentshot;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds the notification that the screen-capture service shows while it runs.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "screen_capture";

    public NotificationCompat.Builder createSystem(Context context) {
        // Notification channels exist from Android 8.0 on. Creating an existing channel again
        // leaves it unchanged, so repeated calls are harmless, and low importance keeps it silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_camera)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
