// Stand-in for flutter_webrtc's posted "stop recording failed" lambda; kind 0 passes the error on.
package rtc;

import recording.RecordingCallback;

public class StopRecordingErrorTask implements Runnable {
    private final RecordingCallback callback;
    private final Throwable error;

    public StopRecordingErrorTask(RecordingCallback callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error);
    }
}
