// Stand-in for androidx emoji2's default config factory: finds the system emoji font provider.
package fonts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import emojifont.EmojiCompatState;
import emojifont.FontProviderHolder;

import java.util.List;

public final class FontProviderLoader {
    /** The font-provider setup, or null when no app provides emoji fonts. */
    public static FontProviderHolder load(Context context) {
        List<ResolveInfo> found = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        return found.isEmpty() ? null : new FontProviderHolder(new EmojiCompatState(found.get(0).providerInfo));
    }
}
