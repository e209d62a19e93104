// Stand-in for Sentry replay's PixelCopy screenshot strategy: records the views it processed.
package io.sentry.android.replay.screenshot;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PixelCopyStrategy {
    public final Map<View, List> processed = new LinkedHashMap<>();

    /** Processes a view with the given list (shrunk name). */
    public static void a(PixelCopyStrategy strategy, View view, List list) {
        strategy.processed.put(view, list);
    }
}
