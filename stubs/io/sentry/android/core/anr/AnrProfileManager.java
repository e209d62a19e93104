// Stand-in for Sentry Android's ANR profile manager.
package io.sentry.android.core.anr;

public class AnrProfileManager {
}
