// Stand-in for an audio-switch library's shared audio-focus flag.
package focus;

public class AudioFocusState {
    public boolean focused;

    public AudioFocusState(boolean focused) {
        this.focused = focused;
    }
}
