// Stand-in for an audio-switch library's volume observer, run on a handler's looper.
package volume;

import android.media.AudioManager;
import android.os.Handler;
import focus.AudioFocusState;

public class AudioVolumeObserver {
    public final AudioManager audioManager;
    public final Handler handler;
    public final AudioFocusState focus;

    public AudioVolumeObserver(AudioManager audioManager, Handler handler, AudioFocusState focus) {
        this.audioManager = audioManager;
        this.handler = handler;
        this.focus = focus;
    }
}
