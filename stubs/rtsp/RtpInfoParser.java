// Stand-in for an RTSP library's RTP-Info parser: "url=..;seq=..;rtptime=..", comma-separated.
package rtsp;

import android.net.Uri;

import collect.ItemList;
import collect.ListBuilder;

import parsing.ParserException;

public final class RtpInfoParser {
    private RtpInfoParser() {
    }

    /** One RtpInfo an entry; relative URLs are resolved against the request URI. */
    public static ItemList parse(Uri requestUri, String rtpInfo) throws ParserException {
        ListBuilder tracks = new ListBuilder(2);
        for (String entry : rtpInfo.split(",")) {
            Uri uri = null;
            long seq = -1;
            long rtpTime = -1;
            for (String part : entry.split(";")) {
                String[] pair = part.split("=", 2);
                String key = pair[0].trim();
                try {
                    if (pair.length < 2) {
                        throw new IllegalArgumentException(part);
                    } else if (key.equals("url")) {
                        uri = Uri.parse(pair[1].trim());
                        if (uri.getScheme() == null) {
                            uri = requestUri.buildUpon().appendEncodedPath(pair[1].trim()).build();
                        }
                    } else if (key.equals("seq")) {
                        seq = Long.parseLong(pair[1].trim());
                    } else if (key.equals("rtptime")) {
                        rtpTime = Long.parseLong(pair[1].trim());
                    }
                } catch (IllegalArgumentException e) {
                    throw ParserException.create("Invalid RTP-Info: " + rtpInfo, e);
                }
            }
            // This stub needs only a url per entry and skips unknown keys, while the media
            // library's parser rejects unknown keys and entries lacking both seq and rtptime.
            if (uri == null) {
                throw ParserException.create("RTP-Info entry without url: " + entry, null);
            }
            tracks.add(new RtpInfo(uri, seq, rtpTime));
        }
        return tracks.build();
    }
}
