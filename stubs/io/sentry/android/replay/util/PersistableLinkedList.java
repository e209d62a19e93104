// Stand-in for Sentry replay's PersistableLinkedList: a recording list persisted into the replay cache.
package io.sentry.android.replay.util;

import io.sentry.ReplayRecording;
import io.sentry.android.replay.ReplayCache;

import java.util.ArrayList;
import java.util.LinkedList;

public class PersistableLinkedList extends LinkedList<ReplayRecording> {
    /** Adds the recording and persists the list into the cache (shrunk name). */
    public static void d(PersistableLinkedList list, ReplayRecording recording, ReplayCache cache) {
        list.add(recording);
        cache.recordings = new ArrayList<>(list);
    }
}
