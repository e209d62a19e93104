// Stand-in for androidx emoji2's background load callback: passes the result on, then shuts the executor.
package emojifont;

import android.content.pm.ProviderInfo;
import fonts.EmojiLoadCallback;

import java.util.concurrent.ThreadPoolExecutor;

public class FontLoadCallback {
    private final EmojiLoadCallback callback;
    private final ThreadPoolExecutor executor;

    public FontLoadCallback(EmojiLoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(ProviderInfo provider) {
        try {
            callback.onLoaded(provider);
        } finally {
            executor.shutdown();
        }
    }
}
