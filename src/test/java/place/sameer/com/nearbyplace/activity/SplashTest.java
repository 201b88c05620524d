/*
 * Robolectric tests of the Splash onboarding screen. A first launch shows three pager cards with
 * titles and images and starts nothing. Pressing the button on the last card saves SUCESS = 1
 * through EasyPreference and opens DashboardActivity. With SUCESS already 1, the screen goes
 * straight to the dashboard and finishes.
 */
package place.sameer.com.nearbyplace.activity;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.handylocation.R;
import com.galrofen.easy_preference.EasyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void firstLaunchShowsTheThreeCards() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ViewGroup pager = splash.findViewById(R.id.vp_pager);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            titles.add(((TextView) pager.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
            assertNotNull(((ImageView) pager.getChildAt(i).findViewById(R.id.iv_image)).getDrawable());
        }
        assertEquals(Arrays.asList("Bank/ATM", "Restaurants", "Petrol"), titles);
        assertEquals("Get Started", ((TextView) splash.findViewById(R.id.btn_skip)).getText().toString());
        assertNotNull(((ImageView) splash.findViewById(R.id.background_image)).getDrawable());
        // No activity has been started on a first launch.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void getStartedSavesTheFlagAndOpensTheDashboard() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ((ViewPager) splash.findViewById(R.id.vp_pager)).setCurrentItem(2);
        splash.findViewById(R.id.btn_skip).performClick();
        // The default 0 makes this fail if nothing was saved; the key is read exactly as SUCESS.
        assertEquals(1, EasyPreference.with(splash).getInt("SUCESS", 0));
        assertStartedDashboardAndFinished(splash);
    }

    @Test
    public void returningUserSkipsOnboarding() {
        // Saving the flag before the activity is built lets its creation see a returning user.
        EasyPreference.with(RuntimeEnvironment.getApplication()).addInt("SUCESS", 1).save();
        assertStartedDashboardAndFinished(Robolectric.buildActivity(Splash.class).setup().get());
    }

    private static void assertStartedDashboardAndFinished(Splash splash) {
        Helpers.nextStarted(splash, DashboardActivity.class);
        // isFinishing turns true once finish() has been called, so the splash does not stay behind
        // the dashboard.
        assertTrue(splash.isFinishing());
    }
}
