// Stand-in for pigeon's instance manager: native instances and their identifiers.
package webview;

import java.util.IdentityHashMap;
import java.util.Map;

public class InstanceManager {
    public final Map<Object, Long> identifiers = new IdentityHashMap<>();

    public boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }
}
