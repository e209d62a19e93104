// Stand-in for a channel's error callback.
package errors;

public interface ErrorCallback {
    void onError(Object error);
}
