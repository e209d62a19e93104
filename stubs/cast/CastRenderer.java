// Stand-in for a Cast renderer: renders the cached tracks again when they changed.
package cast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * When dirty, refresh snapshots cached tracks in insertion order, clearing dirty.
 */
public class CastRenderer {
    public final Tracks tracks = new Tracks();
    public boolean dirty;
    public List<CastTrack> rendered = new ArrayList<>();

    public void refresh() {
        if (dirty) {
            rendered = new ArrayList<>(tracks.cache.entries.values());
            dirty = false;
        }
    }

    public static final class Tracks {
        public final Cache cache = new Cache();
    }

    public static final class Cache {
        public final Map<String, CastTrack> entries = new LinkedHashMap<>();
    }
}
