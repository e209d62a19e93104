// Stand-in for a Cast session controller: bound to its session state.
package cast;

public class CastSessionController {
    public final Binding binding = new Binding();

    public static final class Binding {
        public CastSessionState state;
    }
}
