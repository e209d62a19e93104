// Stand-in for a holder of a callback that gets a list or a failure.
package channels;

import java.util.List;

public class ValueCallbackHolder {
    public Callback callback;

    public interface Callback {
        void onError(Throwable error);

        void onResult(List result);
    }
}
