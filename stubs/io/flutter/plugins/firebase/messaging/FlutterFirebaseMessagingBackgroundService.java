// Stand-in for firebase_messaging's background service: starts it with the message intent.
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FlutterFirebaseMessagingBackgroundService extends Service {
    /** Starts the service for the intent; highPriority asks for expedited handling. */
    public static void enqueueMessageProcessing(Context context, Intent intent, boolean highPriority) {
        context.startService(intent.putExtra("high_priority", highPriority));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
