// Stand-in for Sentry Android's frame metrics collector (shrunk static hook e).
package io.sentry.android.core.internal.util;

import io.sentry.ILogger;

public class SentryFrameMetricsCollector {
    public ILogger logger;

    /** Starts the collector with the logger it reports to. */
    public static void e(SentryFrameMetricsCollector collector, ILogger logger) {
        collector.logger = logger;
    }
}
