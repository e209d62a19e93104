// Stand-in for androidx.lifecycle's LiveData (shrunk name): an observable value's observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class b0_2 {
    public final List<d0_2> observers = new ArrayList<>();

    /** Registers an observer once (shrunk name of observeForever); a repeat is not added again. */
    public void j(d0_2 observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}
