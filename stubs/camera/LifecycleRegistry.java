// Stand-in for a CameraX-like registry of lifecycle owners sharing one connection.
package camera;

import java.util.LinkedHashSet;
import java.util.Set;

public class LifecycleRegistry {
    public final Object lock = new Object();
    public final Set<LifecycleOwner> observers = new LinkedHashSet<>();
    public Connection connection;
    public Object owner;
}
