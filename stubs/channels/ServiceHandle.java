// Stand-in for a service with an id and an observable value.
package channels;

import androidx.lifecycle.LiveData;

public interface ServiceHandle {
    String id();

    LiveData observable();
}
