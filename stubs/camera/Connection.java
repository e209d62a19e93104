// Stand-in for a CameraX-like connection that a registry detaches when its last owner leaves.
package camera;

public interface Connection {
    void detach(Object reason);
}
