// Stand-in for an RTSP library's client session: its state, pending requests and listeners.
package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import auth.Credentials;

import java.util.Collections;

import support.ErrorReporter;

import transport.RequestSender;

public class CastPlayback {
    public final RequestSender sender = new RequestSender(1, null, this);
    /** Requests waiting for a reply, by CSeq. */
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public ErrorReporter reporter;
    public KeepAliveTimer keepAlive;
    public Uri requestUri;
    public String sessionId;
    /** -1, 0, 1 (set up) or 2 (playing). */
    public int sessionState;
    public long timeoutMs;
    public long pendingSeek;
    public PlaybackListener listener;
    public Credentials credentials;
    public boolean authenticated;
    public AuthChallenge authChallenge;
    public String userAgent;
    public MessageChannel messageChannel;

    /** SETUP succeeded: PLAY the session. */
    public void onSessionReady() {
        sender.send(sender.createRequest(6, sessionId, Collections.emptyMap(), requestUri));
    }

    public static void reportFailure(CastPlayback session, RtspFailure failure) {
        session.reporter.report(String.valueOf(failure.getMessage()), failure);
    }
}
