// Stand-in for the Flutter activity's fragment manager accessor: finds an added fragment by tag.
package io.flutter.embedding.android;

import android.app.Activity;
import android.app.Fragment;

public class FragmentLookup {
    private final Activity activity;

    FragmentLookup(Activity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentByTag(String tag) {
        return activity.getFragmentManager().findFragmentByTag(tag);
    }
}
