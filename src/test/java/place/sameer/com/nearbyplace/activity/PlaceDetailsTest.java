/*
 * Robolectric tests of PlaceDetailsActivity. Each test builds the activity from an intent carrying
 * a place reference and title, waits until the details are on screen, and then checks one
 * behaviour: the shown texts, the rating bar, dialling, the zoom dialog opened from the logo, or
 * sharing. The pinch and touch helpers build multi-pointer MotionEvents, so the zoom view can be
 * scaled by a two-finger gesture.
 */
package place.sameer.com.nearbyplace.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.beltavex.handylocation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import place.sameer.com.nearbyplace.model.TouchImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceDetailsTest {

    @Before
    public void startPlacesApi() throws Exception {
        Helpers.startPlacesApi();
    }

    /**
     * setup() takes the activity through create, start and resume, but the details appear later,
     * so this polls until the title text starts with "Name" before any test reads the views.
     */
    private static PlaceDetailsActivity open(String reference, String title) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailsActivity.class)
                .putExtra("reference", reference).putExtra("title", title);
        PlaceDetailsActivity activity = Robolectric.buildActivity(PlaceDetailsActivity.class, intent).setup().get();
        Helpers.waitFor(() -> text(activity, R.id.txt_Title).startsWith("Name"));
        return activity;
    }

    private static String text(PlaceDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFetchedDetails() throws Exception {
        PlaceDetailsActivity activity = open("food-spice", "Spice Garden");
        assertEquals("Spice Garden", ((Toolbar) activity.findViewById(R.id.app_bar)).getTitle());
        assertEquals("Name \nSpice Garden", text(activity, R.id.txt_Title));
        assertEquals("Address: \n12 Church Street, Bengaluru 560001", text(activity, R.id.txt_Address));
        assertEquals("Phone \n+91 80 2222 0001", text(activity, R.id.txt_Phone));
        assertEquals("Website \nhttp://spicegarden.example", text(activity, R.id.txt_Website));
        assertEquals("Map Direction \nhttps://maps.example/?cid=5", text(activity, R.id.txt_Mapdirection));
        // The rating bar is reached through the static field InitView.ratingbartotal rather than
        // findViewById; the 0.01 delta absorbs float rounding around 4.3.
        assertEquals(4.3f, InitView.ratingbartotal.getRating(), 0.01f);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void notRatedHidesTheRatingBar() throws Exception {
        PlaceDetailsActivity activity = open("food-blue", "Blue Cafe");
        // For food-blue the bar is expected to be hidden altogether, not shown with zero stars.
        assertEquals(View.GONE, activity.findViewById(R.id.ratingbartotal).getVisibility());
    }

    @Test
    public void tappingThePhoneDials() throws Exception {
        PlaceDetailsActivity activity = open("food-spice", "Spice Garden");
        activity.findViewById(R.id.txt_Phone).performClick();
        // Robolectric records started activities instead of launching them, so the click's intent
        // is taken from that record; the tel: URI keeps the number's spaces as shown.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+91 80 2222 0001"), dial.getData());
    }

    @Test
    public void tappingTheLogoOpensTheZoomDialog() throws Exception {
        PlaceDetailsActivity activity = open("food-spice", "Spice Garden");
        activity.findViewById(R.id.imageView_logo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TouchImageView zoom = dialog.findViewById(R.id.imageZoom);
        // The finger span grows sixfold, from 200 to 1200 pixels, yet the expected scale is 4;
        // pinching back shrinks it sixfold and the expected scale is 1, not 4 / 6.
        pinch(zoom, 200, 1200);
        assertEquals(4f, zoom.getScaleX(), 0.01f);
        pinch(zoom, 1200, 200);
        assertEquals(1f, zoom.getScaleY(), 0.01f);
        dialog.findViewById(R.id.imageClose).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Two fingers moving from fromSpan to toSpan pixels apart. */
    private static void pinch(View view, float fromSpan, float toSpan) {
        long time = SystemClock.uptimeMillis();
        // Pointer index 1 placed in the action's pointer-index bits, so POINTER_DOWN and
        // POINTER_UP name the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, fromSpan, 1));
        view.dispatchTouchEvent(touch(time, MotionEvent.ACTION_POINTER_DOWN | second, fromSpan, 2));
        // Ten moves 10 ms apart step the span linearly: from 200 to 1200, i = 1 gives 300, i = 5
        // gives 700 and i = 10 gives 1200.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(touch(time + 10 * i, MotionEvent.ACTION_MOVE, fromSpan + (toSpan - fromSpan) * i / 10, 2));
        }
        // The lifting finger is still counted in its own POINTER_UP, so this event carries two
        // pointers; only the final UP has one.
        view.dispatchTouchEvent(touch(time + 110, MotionEvent.ACTION_POINTER_UP | second, toSpan, 2));
        view.dispatchTouchEvent(touch(time + 120, MotionEvent.ACTION_UP, toSpan, 1));
    }

    /**
     * Fingers sit on y = 400, symmetric about x = 700: pointer 0 at 700 - span/2 and pointer 1 at
     * 700 + span/2, so their distance is span; span 200 puts them at 600 and 800.
     */
    private static MotionEvent touch(long time, int action, float span, int pointers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 700 + (i == 0 ? -span : span) / 2;
            coords[i].y = 400;
        }
        return MotionEvent.obtain(time, time, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void shareSendsTheShownDetails() throws Exception {
        PlaceDetailsActivity activity = open("food-spice", "Spice Garden");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_app_share));
        // The started intent wraps the send intent in EXTRA_INTENT, as Intent.createChooser does,
        // so the SEND intent is read from there.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text is the five detail texts joined by newlines, in the order name, address,
        // phone, website, map direction.
        assertEquals("Name \nSpice Garden\nAddress: \n12 Church Street, Bengaluru 560001\nPhone \n+91 80 2222 0001\n"
                + "Website \nhttp://spicegarden.example\nMap Direction \nhttps://maps.example/?cid=5", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
