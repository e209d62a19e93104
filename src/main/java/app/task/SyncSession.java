package app.task;

import session.SessionState;

/** A media session's queue sync: holds the state the play-queue task updates. */
public class SyncSession {
    public SessionState sessionState;
}
