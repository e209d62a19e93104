// Stand-in for an RTSP library's request record: method, headers, URI and extra headers.
package rtsp;

import android.net.Uri;

import java.util.Map;

public class PendingRequest {
    public final int method;
    public final RtspHeaders requestHeaders;
    public final Uri uri;
    public final Map<String, String> extraHeaders;

    public PendingRequest(int method, RtspHeaders requestHeaders, Uri uri, Map<String, String> extraHeaders) {
        this.method = method;
        this.requestHeaders = requestHeaders;
        this.uri = uri;
        this.extraHeaders = extraHeaders;
    }
}
