// Stand-in for WebRTC's JavaAudioDeviceModule: only the recording switch; no audio capture.
package org.webrtc.audio;

public class JavaAudioDeviceModule {
    public boolean recording;

    public void requestStopRecording() {
        if (!recording) {
            throw new IllegalStateException("Not recording");
        }
        recording = false;
    }
}
