// Stand-in for a CameraX-like observer of a camera service.
package camera;

public interface ServiceObserver {
}
