// Stand-in for a media player's audio-sink release listener: told once an AudioTrack release has finished.
package release;

public interface ReleaseCallback {
    void onReleased();
}
