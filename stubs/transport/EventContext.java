// Stand-in for Google datatransport's event.
package transport;

public class EventContext {
}
