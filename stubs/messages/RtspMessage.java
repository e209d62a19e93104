// Stand-in for an RTSP library's message listener, which also serves as the DESCRIBE reply record.
package messages;

import rtsp.CastPlayback;
import rtsp.RtspBody;
import rtsp.RtspHeaders;

public class RtspMessage {
    public CastPlayback session;
    public final int kind;
    public final RtspHeaders headers;
    public final RtspBody body;
    /** The last DESCRIBE reply received, kept for track setup. */
    public RtspMessage describeReply;
    public boolean closed;

    public RtspMessage(int kind, RtspHeaders headers, RtspBody body) {
        this.kind = kind;
        this.headers = headers;
        this.body = body;
    }

    public void send(RtspMessage reply) {
        describeReply = reply;
    }

    /** The pause has completed. */
    public void close() {
        closed = true;
    }
}
