// Stand-in for the Flutter embedding's FlutterFragmentActivity: creates the engine and configures it once after onCreate.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import engine.EngineBinding;

public class FlutterFragmentActivity extends Activity {
    /** The attached Flutter fragment, if any. */
    public FlutterFragment flutterFragment;
    /** The engine, created after the subclass's onCreate. */
    public EngineBinding engine;

    public FragmentLookup getSupportFragmentManager() {
        return new FragmentLookup(this);
    }

    public void configureFlutterEngine(EngineBinding flutterEngine) {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (engine == null) {
            engine = new EngineBinding();
            configureFlutterEngine(engine);
        }
    }
}
