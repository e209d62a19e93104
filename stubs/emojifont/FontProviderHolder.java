// Stand-in for androidx emoji2's font request config: holds its metadata loader.
package emojifont;

public class FontProviderHolder {
    public final EmojiCompatState loader;

    public FontProviderHolder(EmojiCompatState loader) {
        this.loader = loader;
    }
}
