// Stand-in for an RTSP library's header builder: name/value pairs in arrival order.
package util;

import java.util.ArrayList;
import java.util.List;

public class HeaderList {
    /** Each entry is {name, value}. */
    public final List<String[]> entries;

    public HeaderList(int expectedSize) {
        entries = new ArrayList<>(expectedSize);
    }

    /** The headers of a reply: CSeq first, then User-Agent, then Session unless sessionId is null. */
    public HeaderList(String userAgent, String sessionId, int cseq) {
        this(3);
        entries.add(new String[] {"CSeq", String.valueOf(cseq)});
        entries.add(new String[] {"User-Agent", userAgent});
        if (sessionId != null) {
            entries.add(new String[] {"Session", sessionId});
        }
    }

    /** Adds "Name: value" lines, split at the first ':'. */
    public HeaderList addAll(List<String> lines) {
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                throw new IllegalArgumentException("Not a header line: " + line);
            }
            entries.add(new String[] {line.substring(0, colon).trim(), line.substring(colon + 1).trim()});
        }
        return this;
    }
}
