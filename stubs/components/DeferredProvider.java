// Stand-in for Firebase components' OptionalProvider: a provider slot that is filled once.
package components;

import listeners.ListenerSlot;
import provider.ValueProvider;

public class DeferredProvider {
    /** Marks a slot that has no provider yet; its value is null. */
    public static final ValueProvider NOT_PROVIDED = () -> null;
    public volatile ValueProvider delegate = NOT_PROVIDED;
    public ListenerSlot handler;
}
