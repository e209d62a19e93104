package app.task;

/** A request for a new scheduling session, handed to the session manager. */
public class SessionRequest {
}
