// Stand-in for a CameraX-like observer registry: keeps the registered observers.
package core;

import androidx.lifecycle.Observer;
import camera.ServiceObserver;

import java.util.LinkedHashSet;
import java.util.Set;

public class ObserverRegistry {
    public final Set<Object> observers = new LinkedHashSet<>();

    public void addObserver(ServiceObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }
}
