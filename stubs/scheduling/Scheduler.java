// Stand-in for a scheduler whose queued work runs when it is flushed.
package scheduling;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Scheduler {
    public final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public void flush() {
        Runnable work;
        while ((work = queue.poll()) != null) {
            work.run();
        }
    }
}
