// Stand-in for a handler that processes one intent.
package tasks;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
