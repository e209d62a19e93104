// Stand-in for Firebase components' LazySet: providers queue until the value set exists.
package components;

import provider.ValueProvider;

import java.util.LinkedHashSet;
import java.util.Set;

public class LazySet {
    public volatile Set<Object> values;
    public final Set<ValueProvider> pending = new LinkedHashSet<>();
}
