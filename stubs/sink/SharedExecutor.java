// Stand-in for a media player audio sink's shared release executor and its pending-release count.
package sink;

import java.util.concurrent.ExecutorService;

public final class SharedExecutor {
    public static final Object releaseLock = new Object();
    public static int pendingReleases;
    public static ExecutorService releaseExecutor;
}
