// Stand-in for a scheduling session: its scheduler and its lock.
package scheduling;

public class ScheduleSession {
    public final Scheduler scheduler = new Scheduler();
    public final ScheduleLock lock = new ScheduleLock();
}
