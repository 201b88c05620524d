/*
 * setup installs the Toolbar as the action bar and stores the activity, which setName then uses to
 * retitle the action bar later.
 */
package place.sameer.com.nearbyplace.tollbar;

import android.app.FragmentManager;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Makes a screen's Toolbar its action bar, with a title and, when asked, the up arrow.
 */
public class ToolbarSetup {
    private AppCompatActivity activity;

    public void setup(AppCompatActivity activity, Toolbar toolbar, Context context, String title,
                      boolean showUp, boolean showHome, FragmentManager fragmentManager) {
        this.activity = activity;
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(showUp);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(showHome);
        setName(title);
    }

    /**
     * Relies on setup having run on this instance; before that the activity field is null and this
     * throws NullPointerException.
     */
    public void setName(String name) {
        activity.getSupportActionBar().setTitle(name);
    }
}
