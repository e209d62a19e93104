// Stand-in for an RTSP library's keep-alive: sends OPTIONS every interval.
package rtsp;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class KeepAliveTimer implements Runnable {
    /**
     * Nothing here sets this, since the stub has no start or close: unlike the library's
     * keep-alive, the first run must be posted elsewhere, and nothing removes the repeated
     * posting.
     */
    public boolean started;
    public final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final CastPlayback session;
    private final long intervalMs;

    public KeepAliveTimer(CastPlayback session, long intervalMs) {
        this.session = session;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        session.sender.send(session.sender.createRequest(4, session.sessionId, Collections.emptyMap(), session.requestUri));
        handler.postDelayed(this, intervalMs);
    }
}
