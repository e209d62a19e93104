// Stand-in for a media player's analytics session state: the queue router and the player it tracks.
package session;

import player.PlayerHost;
import routing.PlaybackRouter;

public class SessionState {
    public PlaybackRouter router;
    public PlayerHost player;
}
