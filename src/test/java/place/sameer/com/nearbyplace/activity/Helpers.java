package place.sameer.com.nearbyplace.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import places.PlacesApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

final class Helpers {
    /** Runs the main looper until done holds, for about 10 s at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Starts the Places web API stand-in once and names it in the setting that Consts reads. */
    static void startPlacesApi() throws IOException {
        if (System.getProperty("places.api") == null) {
            PlacesApiServer server = PlacesApiServer.start(0, Paths.get("stubs/places/places.tsv"));
            System.setProperty("places.api", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** The next activity the given one started, which must be of the expected class. */
    static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
    }
}
