// Stand-in for an RTSP library's session listener: told of errors.
package support;

public interface ErrorReporter {
    void report(String message, Throwable cause);
}
