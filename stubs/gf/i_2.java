// Stand-in for Kotlin's Pair (shrunk name).
package gf;

public class i_2 {
    public final Object first;
    public final Object second;

    public i_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
