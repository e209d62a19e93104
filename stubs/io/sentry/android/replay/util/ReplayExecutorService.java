// Stand-in for Sentry replay's executor (shrunk static hook a): runs the task on the calling thread.
package io.sentry.android.replay.util;

public class ReplayExecutorService {
    public static void a(Runnable task, ReplayExecutorService executor) {
        task.run();
    }
}
