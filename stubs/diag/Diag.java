// Stand-in for a library's diagnostics hook: logs an unexpected value and returns.
package diag;

import android.util.Log;

public final class Diag {
    private Diag() {
    }

    public static void reportUnexpected() {
        Log.w("Diag", "Unexpected value");
    }
}
