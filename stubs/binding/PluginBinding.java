// Stand-in for the Flutter embedding's plugin binding: holds the engine's messenger.
package binding;

import a2.g_2;

public class PluginBinding {
    public final g_2 messenger;

    public PluginBinding(g_2 messenger) {
        this.messenger = messenger;
    }
}
