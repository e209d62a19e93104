// Stand-in for an RTSP library's playback exception.
package rtsp;

import java.io.IOException;

public class RtspFailure extends IOException {
    public RtspFailure(String message) {
        super(message);
    }

    public RtspFailure(Throwable cause) {
        super(cause);
    }
}
