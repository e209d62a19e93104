// Stand-in for Guava's ImmutableListMultimap: keys in insertion order, each with a list of values.
package collect;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultiMap {
    public final ImmutableMap<String, ImmutableList<String>> map;

    public MultiMap(Map<String, ? extends Collection<String>> values) {
        Map<String, ImmutableList<String>> copy = new LinkedHashMap<>();
        values.forEach((key, list) -> copy.put(key, ImmutableList.copyOf(list)));
        map = new ImmutableMap<>(copy);
    }

    /** The values of the key, or an empty list when it has none. */
    @SuppressWarnings("unchecked")
    public ImmutableList<String> get(String key) {
        ImmutableList<String> values = map.get(key);
        return values != null ? values : ItemList.EMPTY;
    }
}
