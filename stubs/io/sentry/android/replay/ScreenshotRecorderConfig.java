// Stand-in for Sentry replay's screenshot recorder settings.
package io.sentry.android.replay;

public class ScreenshotRecorderConfig {
}
