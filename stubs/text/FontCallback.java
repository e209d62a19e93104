// Stand-in for androidx.core's ResourcesCompat.FontCallback: told when a font has loaded.
package text;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontLoaded(Typeface typeface);
}
