// Stand-in for Kotlin's mapOf(pairs): an insertion-ordered map, null values kept.
package maps;

import gf.i_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    private MapBuilder() {
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> mapOf(i_2... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (i_2 pair : pairs) {
            map.put((K) pair.first, (V) pair.second);
        }
        return map;
    }
}
