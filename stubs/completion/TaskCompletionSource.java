// Stand-in for Play services' TaskCompletionSource: completes a pending task once, with a result or a failure.
package completion;

import java.util.concurrent.CountDownLatch;

public class TaskCompletionSource<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    public volatile T result;
    public volatile Exception exception;

    public void setResult(T value) {
        complete();
        result = value;
        done.countDown();
    }

    public void setException(Exception failure) {
        complete();
        exception = failure;
        done.countDown();
    }

    private void complete() {
        if (done.getCount() == 0) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
