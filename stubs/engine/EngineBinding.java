// Stand-in for the Flutter embedding's FlutterEngine: no Dart VM, a messenger and the plugin flag.
package engine;

import binding.PluginBinding;
import io.flutter.embedding.engine.dart.DartExecutor;

public class EngineBinding {
    public final PluginBinding pluginBinding = new PluginBinding(new DartExecutor());
    /** Set by the generated plugin registrant. */
    public boolean pluginsRegistered;
}
