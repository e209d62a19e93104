// Stand-in for the Flutter fragment's delegate: g is true when the fragment registered the plugins itself.
package de;

public class FragmentDelegate {
    public boolean g;
}
