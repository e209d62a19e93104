// Stand-in for an audio-switch library's SDK 31+ audio device, routing through the route manager.
package device;

import android.content.Context;
import com.cloudwebrtc.webrtc.audio.AudioDeviceFactory;
import focus.AudioFocusState;
import volume.AudioVolumeObserver;

import java.util.List;

public class AudioDeviceV31 extends AudioDevice {
    public final AudioVolumeObserver volume;
    public final AudioRouteManager routes;

    public AudioDeviceV31(Context context, AudioDeviceFactory factory, AudioVolumeObserver volume, AudioFocusState focus, List devices, AudioRouteManager routes) {
        super(devices);
        this.volume = volume;
        this.routes = routes;
    }
}
