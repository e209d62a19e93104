// Stand-in for flutter_webrtc's audio-device provider lambda (shrunk name); kind 1 is the default provider.
package com.cloudwebrtc.webrtc.audio;

public class c_2 {
    public c_2(int kind) {
    }
}
