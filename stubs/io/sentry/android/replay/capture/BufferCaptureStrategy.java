// Stand-in for Sentry replay's buffer capture strategy (shrunk static hook c).
package io.sentry.android.replay.capture;

import java.io.File;

public class BufferCaptureStrategy {
    public File file;

    /** Hands a replay cache file to the strategy. */
    public static void c(File file, BufferCaptureStrategy strategy) {
        strategy.file = file;
    }
}
