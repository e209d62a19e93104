// Stand-in for androidx fragment's special-effects transition info: the operation and its container.
package transition;

public class ViewTransitionEntry {
    public final Operation operation = new Operation();

    public static final class Operation {
        public ViewTransitionHost container;
    }
}
