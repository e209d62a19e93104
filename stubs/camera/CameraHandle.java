// Stand-in for a CameraX-like camera handle with its own observer registry.
package camera;

import core.ObserverRegistry;
import core.ServiceHandle;

public class CameraHandle implements ServiceHandle {
    private final ObserverRegistry registry = new ObserverRegistry();

    @Override
    public ObserverRegistry getRegistry() {
        return registry;
    }
}
