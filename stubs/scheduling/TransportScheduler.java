// Stand-in for Google datatransport's default scheduler: registered backends and a guarded send queue.
package scheduling;

import backend.BackendHandle;
import send.ScheduledSend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class TransportScheduler {
    public static final Logger logger = Logger.getLogger(TransportScheduler.class.getName());
    public final Map<String, BackendHandle> backends = new HashMap<>();
    public final Guard guard = new Guard();
    public final List<ScheduledSend> queued = new ArrayList<>();

    /** Runs units of work one at a time. */
    public static final class Guard {
        public synchronized void runCritical(Runnable unit) {
            unit.run();
        }
    }
}
