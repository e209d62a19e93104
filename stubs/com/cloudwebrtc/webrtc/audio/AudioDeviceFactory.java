// Stand-in for flutter_webrtc's audio-device factory; kind 1 is the default factory.
package com.cloudwebrtc.webrtc.audio;

public class AudioDeviceFactory {
    public AudioDeviceFactory(int kind) {
    }
}
