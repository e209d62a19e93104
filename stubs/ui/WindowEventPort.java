// Stand-in for an androidx.window-like consumer of view events.
package ui;

import core.ViewEvent;

public interface WindowEventPort {
    void accept(ViewEvent event);
}
