// Stand-in for CameraX's DeferrableSurface: a surface with a close future and shared use counters.
package camera;

import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class SurfaceHolder {
    public static final AtomicInteger useCounter = new AtomicInteger();
    public static final AtomicInteger idCounter = new AtomicInteger();
    public Future<?> closeFuture;
    public final Object lock = new Object();
    public boolean closed;
    public int useCount;

    public void terminate(int usedCount, String message, int totalCount) {
        Log.d("DeferrableSurface", message + " (in use " + usedCount + ", total " + totalCount + ")");
    }
}
