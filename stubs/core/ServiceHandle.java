// Stand-in for a CameraX-like handle that exposes its observer registry.
package core;

public interface ServiceHandle {
    ObserverRegistry getRegistry();
}
