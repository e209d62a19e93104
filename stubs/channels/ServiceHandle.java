// Stand-in for a service with an id and an observable value.
package channels;

import androidx.lifecycle.b0_2;

public interface ServiceHandle {
    String id();

    b0_2 observable();
}
