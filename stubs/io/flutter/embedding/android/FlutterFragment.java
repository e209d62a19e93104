// Stand-in for the Flutter embedding's FlutterFragment.
package io.flutter.embedding.android;

import android.app.Fragment;

public class FlutterFragment extends Fragment {
    public final FragmentDelegate delegate = new FragmentDelegate();
}
