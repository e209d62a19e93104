// Stand-in for Sentry Android's ANR profiling integration (shrunk static hook b).
package io.sentry.android.core.anr;

public class AnrProfilingIntegration {
    public AnrProfileManager manager;

    /** Hands the profile manager to the integration. */
    public static void b(AnrProfilingIntegration integration, AnrProfileManager manager) {
        integration.manager = manager;
    }
}
