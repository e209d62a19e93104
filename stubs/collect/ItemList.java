// Stand-in for Guava's RegularImmutableList: an immutable list over an array.
package collect;

public class ItemList<E> extends ImmutableList<E> {
    public static final ItemList EMPTY = new ItemList<>(new Object[0]);

    private final Object[] items;

    ItemList(Object[] items) {
        this.items = items;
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
