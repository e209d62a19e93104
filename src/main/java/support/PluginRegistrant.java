package support;

import engine.EngineBinding;

/** The Flutter tool's generated plugin registrant; this build bundles no plugin classes. */
public final class PluginRegistrant {
    private PluginRegistrant() {
    }

    public static void register(EngineBinding engine) {
        engine.pluginsRegistered = true;
    }
}
