// Stand-in for Google datatransport's schedule callback.
package webview;

public class OutboundEvent {
}
