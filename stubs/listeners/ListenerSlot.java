// Stand-in for Firebase components' deferred handler slot.
package listeners;

public interface ListenerSlot {
}
