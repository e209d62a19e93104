// Stand-in for Google datatransport's store-and-schedule step: queues the decorated event on the scheduler.
package send;

import scheduling.TransportScheduler;
import transport.EventContext;
import transport.EventRequest;

public class ScheduledSend implements Runnable {
    public final TransportScheduler scheduler;
    public final EventRequest request;
    public final EventContext event;
    public final int attempt;

    public ScheduledSend(TransportScheduler scheduler, EventRequest request, EventContext event, int attempt) {
        this.scheduler = scheduler;
        this.request = request;
        this.event = event;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        // Only queues itself; datatransport's scheduler looks up the backend and persists the
        // event.
        scheduler.queued.add(this);
    }
}
