// Stand-in for a Cast media track.
package cast;

public class CastTrack {
}
