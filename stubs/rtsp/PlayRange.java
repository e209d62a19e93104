// Stand-in for an RTSP library's npt range: the start in milliseconds.
package rtsp;

import parsing.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlayRange {
    public static final PlayRange NONE = new PlayRange(0);
    private static final Pattern NPT = Pattern.compile("npt=(now|\\d+(?:\\.\\d+)?)-(\\S*)");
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
        return new PlayRange(m.group(1).equals("now") ? 0 : Math.round(Double.parseDouble(m.group(1)) * 1000));
    }
}
