// Stand-in for a media player's queue item (a media period id).
package media;

public class SourceItem {
}
