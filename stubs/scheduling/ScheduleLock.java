// Stand-in for a scheduling lock: a monitor that fails its check once closed.
package scheduling;

public class ScheduleLock {
    public final Object monitor = new Object();
    public volatile boolean closed;

    public void check() {
        if (closed) {
            throw new IllegalStateException("Lock is closed");
        }
    }
}
