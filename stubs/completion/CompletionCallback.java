// Stand-in for a completion callback: success or failure.
package completion;

public interface CompletionCallback {
    void onSuccess(Object result);

    void onFailure(RuntimeException error);
}
