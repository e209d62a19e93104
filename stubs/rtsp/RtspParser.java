// Stand-in for an RTSP library's message parsing helpers.
package rtsp;

import android.net.Uri;

import auth.Credentials;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parsing.ParserException;

import support.SessionInfo;

public final class RtspParser {
    public static final Pattern statusPattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.*)");
    public static final Pattern requestPattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String delimiter = "\r\n";
    /** Method names by number; 0 is no method. */
    private static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE",
        "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP",
        "SET_PARAMETER", "TEARDOWN");
    private static final Pattern SESSION = Pattern.compile("([^;\\s]+)(?:;\\s*timeout=(\\d+))?");
    private static final Pattern AUTH = Pattern.compile("(Basic|Digest)\\s+(.*)", Pattern.CASE_INSENSITIVE);
    private static final Pattern PARAM = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))");

    private RtspParser() {
    }

    /** The method numbers of a Public header; an unknown name is 0, a null header none. */
    public static List<Integer> parseMethods(String publicHeader) {
        List<Integer> methods = new ArrayList<>();
        if (publicHeader != null) {
            for (String name : publicHeader.split(",")) {
                methods.add(Math.max(0, METHODS.indexOf(name.trim())));
            }
        }
        return methods;
    }

    public static String methodName(int method) {
        if (method < 1 || method >= METHODS.size()) {
            throw new IllegalArgumentException("Unknown method " + method);
        }
        return METHODS.get(method);
    }

    /** Fails unless the request line's first token is an RTSP method. */
    public static void checkVersion(String token) {
        if (token.isEmpty() || !METHODS.contains(token)) {
            throw new IllegalArgumentException("Unknown method " + token);
        }
    }

    /** "id[;timeout=s]" with a 60 s default. */
    public static SessionInfo parseSession(String value) throws ParserException {
        Matcher m = SESSION.matcher(value.trim());
        if (!m.matches()) {
            throw ParserException.create("Invalid Session header: " + value, null);
        }
        return new SessionInfo(m.group(1), m.group(2) == null ? 60000 : Long.parseLong(m.group(2)) * 1000);
    }

    /** The "user:password" of the URI, or null without user info. */
    public static Credentials parseCredentials(Uri uri) {
        String info = uri.getUserInfo();
        if (info == null) {
            return null;
        }
        String[] parts = info.split(":", 2);
        // User info without a colon yields an empty password here, whereas the library's user-info
        // parsing returns null unless a colon is present, so "user" alone gives credentials in
        // this stub and none in the library.
        return new Credentials(parts[0], parts.length > 1 ? parts[1] : "");
    }

    /** One WWW-Authenticate value: Basic is kind 1, Digest kind 2. */
    public static AuthChallenge parseAuth(String value) throws ParserException {
        Matcher m = AUTH.matcher(value.trim());
        if (!m.matches()) {
            throw ParserException.create("Invalid WWW-Authenticate header: " + value, null);
        }
        String realm = null;
        String nonce = null;
        String opaque = null;
        Matcher param = PARAM.matcher(m.group(2));
        while (param.find()) {
            String text = param.group(2) != null ? param.group(2) : param.group(3);
            if (param.group(1).equals("realm")) {
                realm = text;
            } else if (param.group(1).equals("nonce")) {
                nonce = text;
            } else if (param.group(1).equals("opaque")) {
                opaque = text;
            }
        }
        boolean digest = m.group(1).equalsIgnoreCase("Digest");
        if (realm == null || digest && nonce == null) {
            throw ParserException.create("Incomplete WWW-Authenticate header: " + value, null);
        }
        return new AuthChallenge(digest ? 2 : 1, realm, nonce, opaque);
    }
}
