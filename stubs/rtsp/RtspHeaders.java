// Stand-in for an RTSP library's headers: values by canonical name, in arrival order.
package rtsp;

import collect.MultiMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import util.HeaderList;

public class RtspHeaders {
    private static final String[] NAMES = {"Accept", "Authorization", "CSeq", "Content-Length",
        "Content-Type", "Location", "Public", "Range", "RTP-Info", "Session", "Transport",
        "User-Agent", "WWW-Authenticate"};
    public final MultiMap values;

    public RtspHeaders(HeaderList headers) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        for (String[] header : headers.entries) {
            map.computeIfAbsent(canonicalName(header[0]), name -> new ArrayList<>()).add(header[1]);
        }
        values = new MultiMap(map);
    }

    /** The first value of the header, or null when it is absent. */
    public String get(String name) {
        List<String> list = values.get(canonicalName(name));
        return list.isEmpty() ? null : list.get(0);
    }

    /** The standard spelling of a known header name, matched ignoring case; others unchanged. */
    public static String canonicalName(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
