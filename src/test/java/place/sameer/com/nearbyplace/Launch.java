/*
 * Each hop builds the next activity from the exact Intent that the previous one started, so its
 * extras arrive as they would in the app. It then idles the main looper so that posted work runs.
 * The walk stops at the first screen that starts nothing with an explicit component. The texts are
 * then read from that screen's view tree, and its decor view is drawn into a bitmap.
 */
package place.sameer.com.nearbyplace;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import place.sameer.com.nearbyplace.activity.Splash;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, with Robolectric as the host: launches Splash as Android would, follows each activity
 * the app starts next, then prints the texts of the screen it ends on and saves it as
 * target/screen.png. Not a test: run it with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class Launch {
    @Test
    public void launch() throws Exception {
        Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
        // Runs the tasks already due on the main thread, so any starts they trigger are recorded
        // before the loop reads them.
        shadowOf(getMainLooper()).idle();
        // An Intent without a component, such as an implicit one, ends the walk instead of being
        // launched.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && next.getComponent() != null;
             next = shadowOf(activity).getNextStartedActivity()) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(decor);
        // The bitmap matches the decor view's laid-out size, which follows the screen set by the
        // w411dp-h820dp qualifier.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void printTexts(View view) {
        // Skips hidden views together with their whole subtrees, and prints only non-empty texts,
        // depth first in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
