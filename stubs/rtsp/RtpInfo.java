// Stand-in for an RTSP library's RTP-Info entry of one track.
package rtsp;

import android.net.Uri;

public class RtpInfo {
    public final Uri uri;
    public final long seq;
    public final long rtpTime;

    public RtpInfo(Uri uri, long seq, long rtpTime) {
        this.uri = uri;
        this.seq = seq;
        this.rtpTime = rtpTime;
    }
}
