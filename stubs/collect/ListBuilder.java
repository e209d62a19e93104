// Stand-in for Guava's ImmutableList.Builder: collects items in order, then builds an immutable list.
package collect;

import java.util.ArrayList;
import java.util.List;

public class ListBuilder {
    private final List<Object> items;

    public ListBuilder(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ItemList build() {
        return new ItemList<>(items.toArray());
    }
}
