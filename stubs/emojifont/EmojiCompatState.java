// Stand-in for androidx emoji2's font-request metadata loader: loads from a provider on its executor.
package emojifont;

import android.content.pm.ProviderInfo;

import java.util.concurrent.ThreadPoolExecutor;

public class EmojiCompatState {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;
    public final ProviderInfo provider;

    public EmojiCompatState(ProviderInfo provider) {
        this.provider = provider;
    }

    public void start(FontLoadCallback callback) {
        synchronized (lock) {
            executor.execute(() -> callback.onLoaded(provider));
        }
    }
}
