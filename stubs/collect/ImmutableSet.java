// Stand-in for Guava's ImmutableSet: an unmodifiable set in insertion order.
package collect;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ImmutableSet<E> extends AbstractSet<E> {
    private final Collection<E> items;

    ImmutableSet(Collection<E> items) {
        this.items = Collections.unmodifiableCollection(items);
    }

    /** Iterates in order; remove() is unsupported. */
    public Iterator<E> unmodifiableIterator() {
        return items.iterator();
    }

    @Override
    public Iterator<E> iterator() {
        return unmodifiableIterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
