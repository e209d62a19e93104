// Stand-in for an RTSP library's parsed Session header: the id and its timeout.
package support;

public class SessionInfo {
    public final Object sessionId;
    public final long timeoutMs;

    public SessionInfo(Object sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
