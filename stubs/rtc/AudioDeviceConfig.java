// Stand-in for flutter_webrtc's audio-switch settings: the preferred devices.
package rtc;

import java.util.List;

public class AudioDeviceConfig {
    public List devices;
}
