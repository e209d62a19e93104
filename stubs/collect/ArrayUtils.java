// Stand-in for Guava's RegularImmutableMap.create: an immutable map from alternating keys and values.
package collect;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The first n key/value pairs of the array, in order; duplicateHandler is not used. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> build(int n, Object[] keysAndValues, Object duplicateHandler) {
        Map<K, V> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            map.put((K) keysAndValues[2 * i], (V) keysAndValues[2 * i + 1]);
        }
        return new ImmutableMap<>(map);
    }
}
