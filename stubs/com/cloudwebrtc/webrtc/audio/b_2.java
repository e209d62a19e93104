// Stand-in for flutter_webrtc's audio-device error callback lambda (shrunk name); kind 1 ignores errors.
package com.cloudwebrtc.webrtc.audio;

public class b_2 {
    public b_2(int kind) {
    }
}
