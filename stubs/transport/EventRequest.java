// Stand-in for Google datatransport's transport context: names the backend that sends the event.
package transport;

public class EventRequest {
    public String backendName;
}
