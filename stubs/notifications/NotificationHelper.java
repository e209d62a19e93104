// Stand-in for androidx NotificationManagerCompat: wraps the system NotificationManager.
package notifications;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The id comes before the tag here, the reverse of NotificationManagerCompat.cancel(tag, id).
     */
    public void cancel(int id, String tag) {
        manager.cancel(tag, id);
    }
}
