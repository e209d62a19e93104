// Stand-in for Firebase components' deferred handler slot.
package listeners;

import provider.ValueProvider;

public interface ListenerSlot {
    /** Receives the provider once it is supplied. */
    void handle(ValueProvider provider);
}
