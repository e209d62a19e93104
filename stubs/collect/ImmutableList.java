// Stand-in for Guava's ImmutableList: an unmodifiable list.
package collect;

import java.util.AbstractList;
import java.util.Collection;

public abstract class ImmutableList<E> extends AbstractList<E> {
    /** An immutable copy, or the argument itself when it is already immutable. */
    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> items) {
        if (items instanceof ImmutableList) {
            return (ImmutableList<E>) items;
        }
        return new ItemList<>(items.toArray());
    }
}
