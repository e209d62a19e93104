// Stand-in for Kotlin's mapOf(pairs): an insertion-ordered map, null values kept.
package maps;

import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    private MapBuilder() {
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> mapOf(Pair<?, ?>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<?, ?> pair : pairs) {
            map.put((K) pair.getFirst(), (V) pair.getSecond());
        }
        return map;
    }
}
