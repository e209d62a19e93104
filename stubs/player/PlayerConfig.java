// Stand-in for a media player's timeline/period settings used when resolving the active item.
package player;

public class PlayerConfig {
}
