// Stand-in for a shrinker helper (shrunk name g_2) that fails with an IllegalStateException.
package io.sentry;

public final class g_2 {
    private g_2() {
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
