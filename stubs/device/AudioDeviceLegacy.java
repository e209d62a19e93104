// Stand-in for an audio-switch library's audio device below SDK 31.
package device;

import android.content.Context;
import com.cloudwebrtc.webrtc.audio.AudioDeviceFactory;

import java.util.List;

public class AudioDeviceLegacy extends AudioDevice {
    public AudioDeviceLegacy(Context context, boolean loggingEnabled, AudioDeviceFactory factory, List devices) {
        super(devices);
    }
}
