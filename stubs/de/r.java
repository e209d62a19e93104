// Stand-in for the Flutter embedding's FlutterFragment (shrunk name).
package de;

import android.app.Fragment;

public class r extends Fragment {
    public final FragmentDelegate d1 = new FragmentDelegate();
}
