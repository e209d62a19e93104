// Stand-in for pigeon's FlutterError: an error with a code and details from the other side.
package webview;

public class PlatformErrorException extends RuntimeException {
    public final String code;
    public final Object details;

    public PlatformErrorException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
