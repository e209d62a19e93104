// Stand-in for a media library's time helper: milliseconds to microseconds, keeping the unset value.
package common;

public final class RtspUtil {
    private static final long TIME_UNSET = -9223372036854775807L;

    private RtspUtil() {
    }

    public static long toMicros(long ms) {
        return ms == TIME_UNSET ? ms : ms * 1000;
    }
}
