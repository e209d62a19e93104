// Stand-in for Guava's ImmutableList.copyOf result: an unmodifiable snapshot of a list.
package collect;

public class ReadOnlyList<E> extends ItemList<E> {
    private ReadOnlyList(Object[] items) {
        super(items);
    }

    public static ReadOnlyList copyOf(ItemList items) {
        return new ReadOnlyList<>(items.toArray());
    }
}
