// Stand-in for androidx emoji2's default-config background loader.
package emoji;

import android.content.Context;

public class EmojiFontLoader {
    public Context context;
}
