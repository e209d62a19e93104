// Stand-in for the Flutter embedding's FlutterActivity (shrunk name): creates the engine and configures it once after onCreate.
package de;

import android.app.Activity;
import android.os.Bundle;

import engine.EngineBinding;

public class s_2 extends Activity {
    /** The attached Flutter fragment, if any. */
    public r C0;
    /** The engine, created after the subclass's onCreate. */
    public EngineBinding engine;

    public FragmentLookup L() {
        return new FragmentLookup(this);
    }

    /** configureFlutterEngine. */
    public void e(EngineBinding flutterEngine) {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (engine == null) {
            engine = new EngineBinding();
            e(engine);
        }
    }
}
