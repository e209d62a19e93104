// Stand-in for a lifecycle owner whose lifecycle exposes an observer registry.
package camera;

import core.ServiceHandle;

public interface LifecycleOwner {
    ServiceHandle getLifecycle();
}
