package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Creates the app's notification channels when they are missing. */
public final class ChannelSetup {
    private ChannelSetup() {
    }

    public static void ensureCallChannel(Context context) {
        ensure(context, "calls_ringtone_v3", "Calls", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void ensureMessageChannel(Context context) {
        ensure(context, "messages_v1", "Messages", NotificationManager.IMPORTANCE_DEFAULT);
    }

    private static void ensure(Context context, String id, String name, int importance) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(id) == null) {
            manager.createNotificationChannel(new NotificationChannel(id, name, importance));
        }
    }
}
