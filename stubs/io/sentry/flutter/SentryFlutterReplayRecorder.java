// Stand-in for sentry_flutter's replay recorder (shrunk static hook g).
package io.sentry.flutter;

import io.sentry.android.replay.ScreenshotRecorderConfig;

public class SentryFlutterReplayRecorder {
    public ScreenshotRecorderConfig config;

    /** Starts or updates recording with the config. */
    public static void g(SentryFlutterReplayRecorder recorder, ScreenshotRecorderConfig config) {
        recorder.config = config;
    }
}
