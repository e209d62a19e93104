// Stand-in for Kotlin's Intrinsics.areEqual: null-safe equality.
package util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
