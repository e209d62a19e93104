package app.task;

import release.ReleaseCallback;

/** The app's int-selected Runnable, posted to a handler by the deferred tasks. */
public final class TaskCallback implements Runnable {
    public final int kind;
    public final Object arg;

    public TaskCallback(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                // An AudioTrack release has finished on the handler's thread.
                ((ReleaseCallback) arg).onReleased();
                return;
            default:
                throw new IllegalStateException("Unknown task callback kind " + kind);
        }
    }
}
