// Stand-in for an audio-switch library's audio device below SDK 31.
package device;

import android.content.Context;
import com.cloudwebrtc.webrtc.audio.c_2;

import java.util.List;

public class AudioDeviceLegacy extends AudioDevice {
    public AudioDeviceLegacy(Context context, boolean loggingEnabled, c_2 provider, List devices) {
        super(devices);
    }
}
