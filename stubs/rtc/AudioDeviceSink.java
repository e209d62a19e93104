// Stand-in for flutter_webrtc's listener of audio-device changes.
package rtc;

public interface AudioDeviceSink {
}
