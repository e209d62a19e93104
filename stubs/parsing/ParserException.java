// Stand-in for a media library's ParserException: malformed input.
package parsing;

import java.io.IOException;

public class ParserException extends IOException {
    private ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException create(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
