// Stand-in for an audio-switch library's route manager (SDK 31+ communication-device routing).
package device;

import android.content.Context;
import android.media.AudioManager;
import com.cloudwebrtc.webrtc.audio.AudioDeviceFactory;
import focus.AudioFocusState;

/**
 * Keeps the audio manager and focus; ignores context and factory.
 */
public class AudioRouteManager {
    public final AudioManager audioManager;
    public final AudioFocusState focus;

    public AudioRouteManager(Context context, AudioFocusState focus, AudioManager audioManager, AudioDeviceFactory factory) {
        this.audioManager = audioManager;
        this.focus = focus;
    }
}
