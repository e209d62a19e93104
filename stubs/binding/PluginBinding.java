// Stand-in for the Flutter embedding's plugin binding: holds the engine's messenger.
package binding;

import io.flutter.embedding.engine.dart.DartExecutor;

public class PluginBinding {
    public final DartExecutor messenger;

    public PluginBinding(DartExecutor messenger) {
        this.messenger = messenger;
    }
}
