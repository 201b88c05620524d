/*
 * Robolectric tests of the dashboard screen. Each test starts DashboardActivity through a full
 * setup, optionally with an edit extra. It then checks what the activity writes to the session
 * preferences, which activities it starts, what range it saves and how back behaves. Location
 * permissions are granted before every test, so a test that wants a denial must revoke them
 * itself.
 */
package place.sameer.com.nearbyplace.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beltavex.handylocation.R;
import com.galrofen.easy_preference.EasyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Both location permissions, which grantLocation grants together and the denial test refuses
     * together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantLocation() {
        shadowOf(app).grantPermissions(LOCATION);
    }

    /**
     * A null edit leaves the extra out entirely instead of storing null; setup runs create, start
     * and resume.
     */
    private DashboardActivity start(String edit) {
        Intent intent = new Intent(app, DashboardActivity.class);
        if (edit != null) {
            intent.putExtra("edit", edit);
        }
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    private void storePair(String latitude, String longitude) {
        Helpers.session().edit().putString("Latitude", latitude).putString("Longitude", longitude).commit();
    }

    private void assertStoredPair(String latitude, String longitude) {
        assertEquals(latitude, Helpers.session().getString("Latitude", null));
        assertEquals(longitude, Helpers.session().getString("Longitude", null));
    }

    @Test
    public void grantedPermissionStoresTheLocationFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        start(null);
        // The coordinates are stored as Java's text form of the doubles, so 12.5 is stored as
        // "12.5", under the Latitude and Longitude keys.
        assertStoredPair("12.5", "77.25");
    }

    @Test
    public void editExtraKeepsTheStoredPairAndOtherValuesWriteNothing() {
        storePair("12.50", "77.60");
        start("1");
        // With edit "1", the stored strings are parsed and written back as doubles, so "12.50"
        // becomes "12.5" and "77.60" becomes "77.6". With "2", the pair is left exactly as it was.
        assertStoredPair("12.5", "77.6");
        storePair("12.50", "77.60");
        start("2");
        assertStoredPair("12.50", "77.60");
    }

    @Test
    public void deniedPermissionStoresZeroPair() {
        shadowOf(app).denyPermissions(LOCATION);
        // true plays an ordinary denial, and false plays a denial after which the system shows no
        // rationale. Both must end with the zero pair.
        for (boolean askAgain : new boolean[]{true, false}) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], askAgain);
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[1], askAgain);
            storePair("12.5", "77.6");
            DashboardActivity dashboard = start(null);
            // The result is delivered by hand with the request code the activity used, so the
            // activity's code check lets the answer through.
            int requestCode = shadowOf(dashboard).getLastRequestedPermission().requestCode;
            dashboard.onRequestPermissionsResult(requestCode, LOCATION,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            assertStoredPair("0.0", "0.0");
        }
    }

    @Test
    public void tileOpensItsPlaceListAfterThePressAnimation() {
        DashboardActivity dashboard = start(null);
        dashboard.findViewById(R.id.rl_bank).performClick();
        // Nothing starts on the click itself. The list opens only after 500 ms of looper time,
        // which leaves room for the press animation.
        assertNull(shadowOf(dashboard).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = Helpers.nextStarted(dashboard, PlaceItemActivity.class);
        // The tile maps to a type keyword and an upper-case title, here bank and BANKS; the
        // medical store tile maps to pharmacy.
        assertEquals("bank", next.getStringExtra("type"));
        assertEquals("BANKS", next.getStringExtra("title"));
        dashboard.findViewById(R.id.rl_medicalStore).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("pharmacy", Helpers.nextStarted(dashboard, PlaceItemActivity.class).getStringExtra("type"));
    }

    @Test
    public void distanceFilterSavesTheRangeOnOkOnly() {
        DashboardActivity dashboard = start(null);
        // btn_video is the dialog's OK button. The loop first presses it with 2500, then presses
        // cancel with 4000, and the range must be "2500" both times.
        for (int button : new int[]{R.id.btn_video, R.id.btn_cancel}) {
            dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.action_right_menu));
            Dialog dialog = ShadowDialog.getLatestDialog();
            SeekBar bar = dialog.findViewById(R.id.rangeSeekbar1);
            bar.setProgress(button == R.id.btn_video ? 2500 : 4000);
            // The label shows the progress in kilometres with one decimal: 2500 gives 2.5Km and
            // 4000 gives 4.0Km.
            assertEquals(button == R.id.btn_video ? "2.5Km" : "4.0Km", ((TextView) dialog.findViewById(R.id.textMin2)).getText().toString());
            // setProgress does not fire the stop-tracking callback, so the test calls it the way a
            // finished drag would.
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertEquals("2500", EasyPreference.with(dashboard).getString("range", null));
        }
        // With the shared InitView value emptied, pressing OK must leave the stored range at
        // "2500" and not overwrite it with an empty string.
        InitView.finalValue = "";
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.action_right_menu));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_video).performClick();
        assertEquals("2500", EasyPreference.with(dashboard).getString("range", null));
    }

    @Test
    public void menuOpensLocationEdit() {
        DashboardActivity dashboard = start(null);
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        Helpers.nextStarted(dashboard, LocationEditActivity.class);
    }

    @Test
    public void tabBarSharesTheStoreLink() {
        DashboardActivity dashboard = start(null);
        ((ViewGroup) dashboard.findViewById(R.id.folding_tab_bar)).getChildAt(0).performClick();
        // The first tab sends plain text through a chooser; the wrapped intent carries the app
        // name and the store link on two lines.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Handy Location\nhttp://play.google.com/store/apps/details?id=com.beltavex.handylocation", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tabBarRatesInTheStoreOrOnTheWeb() {
        DashboardActivity dashboard = start(null);
        View rate = ((ViewGroup) dashboard.findViewById(R.id.folding_tab_bar)).getChildAt(1);
        rate.performClick();
        assertEquals(Uri.parse("market://details?id=com.beltavex.handylocation"), shadowOf(dashboard).getNextStartedActivity().getData());
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.beltavex.handylocation");
        // From here on, a start fails unless some activity resolves its intent, and only the https
        // address gets one. So the second click must fall back to the web page.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        rate.performClick();
        assertEquals(web, shadowOf(dashboard).getNextStartedActivity().getData());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        DashboardActivity dashboard = start(null);
        dashboard.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 2001 ms lets the two-second window lapse, so the next press only rearms it. The third
        // press, right after, finishes the activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2001));
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
