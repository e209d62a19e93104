// Stand-in for a CameraX-like view key: identity-compared, carrying an id.
package core;

public class ViewKey {
    public final Object id;

    public ViewKey(Object id) {
        this.id = id;
    }
}
