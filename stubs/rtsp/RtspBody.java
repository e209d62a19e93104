// Stand-in for an RTSP library's message body (an SDP text).
package rtsp;

public class RtspBody {
    public final String text;

    private RtspBody(String text) {
        this.text = text;
    }

    public static RtspBody of(String text) {
        return new RtspBody(text);
    }
}
