// Stand-in for a replay capture hook that takes one captured event.
package capture;

import events.CapturedEvent;

public interface ReplayCapture {
    void capture(CapturedEvent event);
}
