package channels;

import channel.MethodResult;

import com.dalralia.larsima.MainActivity;

import java.util.Map;

/** The Dart side's reply to notificationTapChanged: a success means the tap was delivered. */
public final class RecordingCallback implements MethodResult {
    private final MainActivity activity;
    private final Map<String, String> payload;

    public RecordingCallback(MainActivity activity, Map<String, String> payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void success(Object result) {
        // A newer tap stays pending.
        if (activity.pendingNotificationTap == payload) {
            activity.pendingNotificationTap = null;
        }
    }

    @Override
    public void error(String code, String message, Object details) {
        // The tap stays pending, so configureFlutterEngine sends it again.
    }

    @Override
    public void notImplemented() {
        // The tap stays pending, so configureFlutterEngine sends it again.
    }
}
