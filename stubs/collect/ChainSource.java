// Stand-in for a media player's queue source: the items of the new play queue, in order.
package collect;

public interface ChainSource {
    ItemList items();
}
