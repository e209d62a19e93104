// Stand-in for a CameraX-like registry whose views live in a store.
package camera;

import registry.ViewStore;

public class KeyRegistry {
    public final ViewStore store = new ViewStore();
}
