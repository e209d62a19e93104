// Stand-in for the Flutter embedding's FlutterEngine: no Dart VM, a messenger and the plugin flag.
package engine;

import a2.g_2;
import binding.PluginBinding;

public class EngineBinding {
    public final PluginBinding pluginBinding = new PluginBinding(new g_2());
    /** Set by the generated plugin registrant. */
    public boolean pluginsRegistered;
}
