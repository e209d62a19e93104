// Stand-in for the Flutter fragment's delegate: isFlutterEngineFromHost is true when the fragment registered the plugins itself.
package io.flutter.embedding.android;

public class FragmentDelegate {
    public boolean isFlutterEngineFromHost;
}
