// Stand-in for Firebase's RemoteMessage: the message's extras, parcelable.
package bridge;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable {
    public final Bundle extras;

    public PushMessage(Bundle extras) {
        this.extras = extras;
    }

    /** The notification part (the "gcm.n." extras), or null when there is none. */
    public Bundle notification() {
        Bundle part = new Bundle();
        for (String key : extras.keySet()) {
            if (key.startsWith("gcm.n.")) {
                part.putString(key, extras.getString(key));
            }
        }
        return part.isEmpty() ? null : part;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }
}
