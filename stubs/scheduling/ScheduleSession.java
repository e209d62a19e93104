// Stand-in for a scheduling session: its request and timeout, its scheduler and its lock.
package scheduling;

import app.task.SessionRequest;

public class ScheduleSession {
    public final Scheduler scheduler = new Scheduler();
    public final ScheduleLock lock = new ScheduleLock();
    public SessionRequest request;
    public long timeout;
}
