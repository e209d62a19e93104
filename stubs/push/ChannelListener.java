// Stand-in for a listener of channel entries.
package push;

import java.util.Map;
import service.ChannelEntry;

public interface ChannelListener {
    void onEntry(ChannelEntry entry, Map.Entry value);
}
