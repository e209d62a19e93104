// Stand-in for flutter_webrtc's stop-recording callback.
package recording;

public interface RecordingCallback {
    void onStopped();

    void onError(Throwable error);
}
