// Stand-in for Sentry replay's executor helpers: runs a task, logging a failure under its name.
package io.sentry.android.replay.util;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public final class ExecutorsKt {
    public static void a(Runnable task, SentryOptions options, String name) {
        try {
            task.run();
        } catch (Throwable t) {
            options.getLogger().log(SentryLevel.ERROR, "Failed to execute task " + name, t);
        }
    }
}
