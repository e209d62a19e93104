// Stand-in for Guava's ImmutableMap: an unmodifiable map in insertion order.
package collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ImmutableMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> map;

    /** Wraps a fresh insertion-ordered map that no one else changes. */
    ImmutableMap(Map<K, V> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public ImmutableSet<K> keySet() {
        return new ImmutableSet<>(map.keySet());
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
