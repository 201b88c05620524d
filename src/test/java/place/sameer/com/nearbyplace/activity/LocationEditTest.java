/*
 * Robolectric tests of the location edit screen. They cover picking a place through the picker's
 * result and setting a range before pressing OK. They also check that an untouched bar keeps the
 * stored range and that pressing OK with no place does nothing.
 */
package place.sameer.com.nearbyplace.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beltavex.handylocation.R;
import com.galrofen.easy_preference.EasyPreference;
import com.google.android.gms.location.places.ui.PlacePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationEditTest {

    @Test
    public void savesThePickedPlaceAndRangeThenOpensTheDashboard() {
        LocationEditActivity activity = Robolectric.buildActivity(LocationEditActivity.class).setup().get();
        assertEquals("EDIT", ((Toolbar) activity.findViewById(R.id.app_bar)).getTitle());
        TextView location = activity.findViewById(R.id.autoCompleteTextView);
        location.performClick();
        // The click starts the place picker for a result, and the test answers it itself with a
        // name, an address and coordinates.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PlacePicker.ACTION_PICK_PLACE, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra(PlacePicker.EXTRA_NAME, "Cubbon Park")
                .putExtra(PlacePicker.EXTRA_ADDRESS, "Kasturba Road, Bengaluru")
                .putExtra(PlacePicker.EXTRA_LATITUDE, 12.9763)
                .putExtra(PlacePicker.EXTRA_LONGITUDE, 77.5929));
        // The field shows the place's address, not its name.
        assertEquals("Kasturba Road, Bengaluru", location.getText().toString());

        SeekBar bar = activity.findViewById(R.id.rangeSeekbar1);
        bar.setProgress(2500);
        assertEquals("2.5Km", ((TextView) activity.findViewById(R.id.textMin2)).getText().toString());
        // setProgress alone does not fire the stop-tracking callback, so the test calls it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        activity.findViewById(R.id.btnOK).performClick();

        // OK saves the range in metres and the coordinates as text in the session preferences. It
        // then opens the dashboard with edit "1" and finishes this screen.
        assertEquals("2500", EasyPreference.with(activity).getString("range", null));
        assertEquals("12.9763", Helpers.session().getString("Latitude", null));
        assertEquals("77.5929", Helpers.session().getString("Longitude", null));
        Intent next = Helpers.nextStarted(activity, DashboardActivity.class);
        assertEquals("1", next.getStringExtra("edit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void untouchedBarKeepsTheStoredRange() {
        EasyPreference.with(RuntimeEnvironment.getApplication()).addString("range", "3000").save();
        // Emptying the shared InitView value stands for an untouched bar, so OK must keep the
        // stored 3000.
        InitView.finalValue = "";
        LocationEditActivity activity = Robolectric.buildActivity(LocationEditActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.autoCompleteTextView)).setText("Kasturba Road, Bengaluru");
        // Typed text alone is enough for OK to save and open the dashboard; no picker result is
        // needed.
        activity.findViewById(R.id.btnOK).performClick();
        assertEquals("3000", EasyPreference.with(activity).getString("range", null));
        Helpers.nextStarted(activity, DashboardActivity.class);
    }

    @Test
    public void okWithoutAPickedPlaceSavesNothing() {
        LocationEditActivity activity = Robolectric.buildActivity(LocationEditActivity.class).setup().get();
        activity.findViewById(R.id.btnOK).performClick();
        // With no place, OK writes no range, starts nothing and leaves the screen open.
        assertNull(EasyPreference.with(activity).getString("range", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
