// Stand-in for Firebase's FirebaseMessagingService: receives messaging intents; no Firebase connection.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessagingService extends Service {
    public final List<Intent> handled = new ArrayList<>();

    /** Handles one incoming messaging intent: keeps it for the service's message handling. */
    public void handleIntent(Intent intent) {
        handled.add(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
