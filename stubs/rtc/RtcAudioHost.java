// Stand-in for flutter_webrtc's audio host: its handler on the main looper.
package rtc;

import android.os.Handler;

public class RtcAudioHost {
    public Handler mainHandler;
}
