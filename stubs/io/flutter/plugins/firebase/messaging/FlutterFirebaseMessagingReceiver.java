// Stand-in for firebase_messaging's receiver: its map of notification messages.
package io.flutter.plugins.firebase.messaging;

import java.util.HashMap;

public final class FlutterFirebaseMessagingReceiver {
    public static final HashMap notifications = new HashMap();
}
