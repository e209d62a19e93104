// Stand-in for an RTSP library's "unsupported UDP transport" failure (a SETUP rejected with 461).
package rtsp;

public class RtspErrorMessage extends RtspFailure {
    public RtspErrorMessage(String message) {
        super(message);
    }
}
