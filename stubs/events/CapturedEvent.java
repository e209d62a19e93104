// Stand-in for an event captured for a replay.
package events;

public class CapturedEvent {
}
