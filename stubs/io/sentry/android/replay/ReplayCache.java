// Stand-in for Sentry replay's cache: the persisted recordings.
package io.sentry.android.replay;

import io.sentry.ReplayRecording;

import java.util.List;

public class ReplayCache {
    public List<ReplayRecording> recordings;
}
