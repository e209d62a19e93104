// Stand-in for a Cast session's state: its renderer and session id.
package cast;

public class CastSessionState {
    public CastRenderer renderer;
    public String sessionId;
}
