// Stand-in for a session manager that creates sessions and keeps the current one.
package scheduling;

import app.task.SessionRequest;

import java.util.concurrent.atomic.AtomicReference;

public class SessionManager {
    public final AtomicReference<ScheduleSession> currentSession = new AtomicReference<>();
    public long defaultTimeout;

    /** A new session for the request with the timeout; the attempt is not used here. */
    public ScheduleSession createSession(SessionRequest request, long timeout, int attempt) {
        ScheduleSession session = new ScheduleSession();
        session.request = request;
        session.timeout = timeout;
        return session;
    }
}
