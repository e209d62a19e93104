// Stand-in for flutter_webrtc's audio-switch holder: one audio device per host, started once.
package rtc;

import android.content.Context;
import device.AudioDevice;

public class AudioDeviceHost {
    public AudioDevice device;
    public Context context;
    public boolean started;

    public static void attachSink(AudioDevice device, AudioDeviceSink sink) {
        device.sink = sink;
    }
}
