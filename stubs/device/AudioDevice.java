// Stand-in for an audio-switch library's audio device: routes audio to a preferred device once started.
package device;

import com.cloudwebrtc.webrtc.audio.AudioErrorCallback;
import rtc.AudioDeviceSink;

import java.util.List;

public abstract class AudioDevice {
    public AudioDeviceSink sink;
    public AudioErrorCallback errorCallback;
    public List devices;
    public int starts;

    protected AudioDevice(List devices) {
        this.devices = devices;
    }

    public void setErrorCallback(AudioErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void start() {
        starts++;
    }

    public void setDevices(List devices) {
        this.devices = devices;
    }
}
