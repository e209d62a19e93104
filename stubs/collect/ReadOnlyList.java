// Stand-in for Guava's ImmutableList.copyOf result: an unmodifiable snapshot of a list.
package collect;

import java.util.AbstractList;

public class ReadOnlyList<E> extends AbstractList<E> {
    private final Object[] items;

    private ReadOnlyList(Object[] items) {
        this.items = items;
    }

    /**
     * Accepts null elements, unlike Guava's copyOf, which throws NullPointerException.
     */
    public static ReadOnlyList copyOf(ItemList items) {
        return new ReadOnlyList<>(items.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
