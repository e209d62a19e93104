// Stand-in for an RTSP library's npt range: the start in milliseconds (seconds or h:mm:ss[.frac]).
package rtsp;

import parsing.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlayRange {
    public static final PlayRange NONE = new PlayRange(0);
    private static final Pattern NPT = Pattern.compile("npt=(now|\\d+(?:\\.\\d+)?|(\\d+):(\\d{1,2}):(\\d{1,2}(?:\\.\\d+)?))-(\\S*)");
    public final long start;

    private PlayRange(long start) {
        this.start = start;
    }

    /** Parses "npt=start-[end]"; "now" starts at 0. */
    public static PlayRange parse(String value) throws ParserException {
        Matcher m = NPT.matcher(value.trim());
        if (!m.matches()) {
            throw ParserException.create("Invalid range: " + value, null);
        }
        if (m.group(1).equals("now")) {
            return new PlayRange(0);
        }
        double seconds = m.group(2) == null ? Double.parseDouble(m.group(1))
            : Long.parseLong(m.group(2)) * 3600 + Long.parseLong(m.group(3)) * 60 + Double.parseDouble(m.group(4));
        // The end time, matched by the last group, is dropped here, whereas the library's range
        // timing also keeps the stop time.
        return new PlayRange(Math.round(seconds * 1000));
    }
}
