// Stand-in for firebase_messaging's notification-message store: keeps the messages dispatched to it.
package bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends each dispatched message to one lazily created instance's list.
 */
public final class PushMessageDispatcher {
    private static PushMessageDispatcher instance;
    public final List<PushMessage> dispatched = new ArrayList<>();

    public static synchronized PushMessageDispatcher getInstance() {
        if (instance == null) {
            instance = new PushMessageDispatcher();
        }
        return instance;
    }

    public void dispatch(PushMessage message) {
        dispatched.add(message);
    }
}
