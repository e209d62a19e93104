// Stand-in for a CameraX-like store of entries by view key, guarded by a lock.
package registry;

import core.ViewKey;

import java.util.HashMap;

public class ViewStore {
    public final Object lock = new Object();
    public final HashMap<ViewKey, Object> entries = new HashMap<>();
}
