// Stand-in for flutter_webrtc's audio-device error callback; kind 1 ignores errors.
package com.cloudwebrtc.webrtc.audio;

public class AudioErrorCallback {
    public AudioErrorCallback(int kind) {
    }
}
