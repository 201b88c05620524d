/*
 * Robolectric tests of PlaceItemActivity, the list of nearby places of one type. Before each test,
 * a location and a search range are stored; a test then opens the activity with a type and title,
 * and usually waits for rows or a dialog. The tests check row texts and distances, the default
 * radius, the dialogs for no results, an over-limit reply and a failed request, the offline toast,
 * live name search, sorting and the details intent from a tap. Some tests change static fields of
 * Consts or read the static InitView.placeList.
 */
package place.sameer.com.nearbyplace.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.beltavex.handylocation.R;
import com.galrofen.easy_preference.EasyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import place.sameer.com.nearbyplace.model.Consts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceItemTest {

    @Before
    public void storeLocation() throws Exception {
        Helpers.startPlacesApi();
        // The location goes into the session preferences as two strings, and the range into the
        // default preferences through EasyPreference, both before any activity is built.
        Helpers.session().edit().putString("Latitude", "12.9716").putString("Longitude", "77.5946").commit();
        EasyPreference.with(RuntimeEnvironment.getApplication()).addString("range", "3000").save();
    }

    /**
     * Returns right after setup() without waiting; the offline test needs this, since no rows or
     * dialog ever appear there.
     */
    static PlaceItemActivity open(String type, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceItemActivity.class)
                .putExtra("type", type).putExtra("title", title);
        return Robolectric.buildActivity(PlaceItemActivity.class, intent).setup().get();
    }

    private static PlaceItemActivity loaded(String type, String title) throws InterruptedException {
        PlaceItemActivity activity = open(type, title);
        RecyclerView list = activity.findViewById(R.id.listviewShow);
        // Either outcome ends the wait: rows for a successful search, or a dialog for the
        // no-result, over-limit and failed cases, which waiting on rows alone would never see.
        Helpers.waitFor(() -> list.getChildCount() > 0 || ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    private static List<String> column(PlaceItemActivity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.listviewShow);
        // Laying the list out again makes its children match the adapter's current rows, which
        // matters after a search query changes them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listsThePlacesOfTheTypeWithinTheRange() throws Exception {
        PlaceItemActivity activity = loaded("restaurant", "RASTAURANTS");
        assertEquals("RASTAURANTS", ((Toolbar) activity.findViewById(R.id.app_bar)).getTitle());
        assertEquals(Arrays.asList("Spice Garden", "Blue Cafe"), column(activity, R.id.txtName));
        assertEquals(Arrays.asList("Church Street", "Sankey Road"), column(activity, R.id.txtAddress));
        // Distances read "Distance:  " with two spaces, then whole kilometres and "Km"; Spice
        // Garden is expected at 0Km and Blue Cafe at 3Km.
        assertEquals(Arrays.asList("Distance:  0Km", "Distance:  3Km"), column(activity, R.id.txtDistance));
        RecyclerView list = activity.findViewById(R.id.listviewShow);
        assertTrue(((ImageView) list.getChildAt(0).findViewById(R.id.card_image)).getDrawable() instanceof TextDrawable);
    }

    @Test
    public void emptyRangeSearchesWithinTheDefaultRadius() throws Exception {
        EasyPreference.with(RuntimeEnvironment.getApplication()).addString("range", "").save();
        // An empty range is expected to fall back to Consts.Radius, checked here to be 5000, and
        // within it only Green Hospital is listed.
        assertEquals("5000", Consts.Radius);
        assertEquals(Arrays.asList("Green Hospital"), column(loaded("hospital", "HOSPITAL"), R.id.txtName));
    }

    @Test
    public void aResultWithoutAnAddressIsStillListed() throws Exception {
        PlaceItemActivity activity = loaded("pharmacy", "MEDICAL STORES");
        assertEquals(Arrays.asList("Care Pharmacy"), column(activity, R.id.txtName));
        assertEquals(Arrays.asList(""), column(activity, R.id.txtAddress));
    }

    @Test
    public void noResultsDeniedAndFailedRequestsShowTheirDialogs() throws Exception {
        loaded("airport", "AIRPORTS");
        // The message uses the title in lower case: AIRPORTS gives "No airports found".
        assertEquals("No airports found, please try again later!", dialogMessage());
        String url = Consts.jsonPlaceUrl, key = Consts.googleBrowserKey;
        try {
            Consts.googleBrowserKey = "";
            // Clearing the latest dialog keeps loaded from returning at once on the dialog left by
            // the previous call.
            ShadowDialog.reset();
            loaded("atm", "ATMS");
            assertEquals("Oops,your daily request over limit please try again later!! ", dialogMessage());
            Consts.googleBrowserKey = key;
            // Port 1 on the loopback address, where no server is expected to listen, makes the
            // request fail; the expected message is then the same as for no results.
            Consts.jsonPlaceUrl = "http://127.0.0.1:1/nearbysearch/json?";
            ShadowDialog.reset();
            loaded("atm", "ATMS");
        } finally {
            // Both static fields are restored whether or not the assertions pass, so later tests
            // see the real URL and key.
            Consts.jsonPlaceUrl = url;
            Consts.googleBrowserKey = key;
        }
        assertEquals("No atms found, please try again later!", dialogMessage());
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void offlineShowsAMessageAndSendsNoRequest() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity is expected to toast and hide the progress view, so
        // open is used, since nothing ever loads.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PlaceItemActivity activity = open("atm", "ATMS");
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void searchFiltersByNameAndHighlightsTheMatch() throws Exception {
        PlaceItemActivity activity = loaded("restaurant", "RASTAURANTS");
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.app_bar)).getMenu().findItem(R.id.action_search).getActionView();
        // With submit false only the text-change callback fires, so the list is expected to filter
        // as the query is typed.
        search.setQuery("spi", false);
        assertEquals(Arrays.asList("Spice Garden"), column(activity, R.id.txtName));
        RecyclerView list = activity.findViewById(R.id.listviewShow);
        Spanned name = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText();
        ForegroundColorSpan span = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, span.getForegroundColor());
        // The red span ends at 3, the query length, so it covers "Spi"; "BLUE" below shows that
        // the match ignores case.
        assertEquals(3, name.getSpanEnd(span));
        search.setQuery("BLUE", false);
        assertEquals(Arrays.asList("Blue Cafe"), column(activity, R.id.txtName));
        // A query longer than any matching name gives no rows, and the empty query brings both
        // rows back.
        search.setQuery("spicex", false);
        assertEquals(0, column(activity, R.id.txtName).size());
        search.setQuery("spice", false);
        assertEquals(1, column(activity, R.id.txtName).size());
        search.setQuery("", false);
        assertEquals(2, column(activity, R.id.txtName).size());
    }

    @Test
    public void sortsTheListByName() throws Exception {
        // Sorting turns the fetched order, Spice Garden then Blue Cafe, into name order in the
        // static InitView.placeList.
        loaded("restaurant", "RASTAURANTS").sortAscending_car();
        assertEquals("Blue Cafe", InitView.placeList.get(0).getName());
        assertEquals("Spice Garden", InitView.placeList.get(1).getName());
    }

    @Test
    public void tappingARowOpensItsDetails() throws Exception {
        PlaceItemActivity activity = loaded("restaurant", "RASTAURANTS");
        RecyclerView list = activity.findViewById(R.id.listviewShow);
        // Index 1 is Blue Cafe, so its reference food-blue and its name are expected as extras,
        // with no icon extra.
        list.getChildAt(1).performClick();
        Intent next = Helpers.nextStarted(activity, PlaceDetailsActivity.class);
        assertEquals("food-blue", next.getStringExtra("reference"));
        assertEquals("Blue Cafe", next.getStringExtra("title"));
        assertNull(next.getStringExtra("icon"));
    }
}
