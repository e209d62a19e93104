// Stand-in for Google datatransport's backend that decorates an event before it is stored.
package backends;

import backend.BackendHandle;
import transport.EventContext;

public interface EventBackend extends BackendHandle {
    EventContext decorate(EventContext event);
}
