// Stand-in for firebase_messaging's in-process message delivery: keeps the messages handed to it.
package push;

import bridge.PushMessage;

import java.util.ArrayList;
import java.util.List;

public class BackgroundPushHandler {
    public static BackgroundPushHandler instance;
    public final List<PushMessage> handled = new ArrayList<>();

    public void handle(PushMessage message) {
        handled.add(message);
    }
}
