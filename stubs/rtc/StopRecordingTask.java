// Stand-in for flutter_webrtc's posted "recording stopped" lambda; kind 0 tells the callback.
package rtc;

import recording.RecordingCallback;

public class StopRecordingTask implements Runnable {
    private final RecordingCallback callback;

    public StopRecordingTask(RecordingCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onStopped();
    }
}
