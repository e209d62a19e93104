// Stand-in for androidx emoji2's metadata load callback.
package fonts;

import android.content.pm.ProviderInfo;

public interface EmojiLoadCallback {
    void onLoaded(ProviderInfo provider);

    void onFailed(Throwable error);
}
