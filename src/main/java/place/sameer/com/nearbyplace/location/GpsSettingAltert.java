/*
 * A class with no fields, whose constructor takes a Context and keeps nothing.
 */
package place.sameer.com.nearbyplace.location;

import android.content.Context;

public class GpsSettingAltert {
    public GpsSettingAltert(Context context) {
    }
}
