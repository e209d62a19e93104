// Stand-in for a Cast media item: its track, if any, and the track's id.
package cast;

public class CastMediaItem {
    private final String trackId;
    private final CastTrack track;

    public CastMediaItem(String trackId, CastTrack track) {
        this.trackId = trackId;
        this.track = track;
    }

    public CastTrack track() {
        return track;
    }

    public String trackId() {
        return trackId;
    }
}
