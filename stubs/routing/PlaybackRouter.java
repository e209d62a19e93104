// Stand-in for a media player's media-period queue tracker: the queue, its current, selected and active items.
package routing;

import collect.ReadOnlyList;
import media.SourceItem;
import player.PlayerConfig;
import player.PlayerHost;

public class PlaybackRouter {
    public ReadOnlyList queue;
    public SourceItem current;
    public SourceItem selected;
    public SourceItem active;
    public PlayerConfig config;
    public Object state;

    /** The current item when the queue holds it, else none. */
    public static SourceItem resolve(PlayerHost player, ReadOnlyList queue, SourceItem current, PlayerConfig config) {
        return current != null && queue.contains(current) ? current : null;
    }

    public void update(Object state) {
        this.state = state;
    }
}
