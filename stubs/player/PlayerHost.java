// Stand-in for a media player as the queue tracker sees it: it reports its state.
package player;

import app.task.ChannelOwner;

public interface PlayerHost extends ChannelOwner {
}
