/*
 * Static helpers for activities: toolbar setup, short and long toasts, a one-button dialog and a
 * connectivity check.
 */
package place.sameer.com.nearbyplace.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.beltavex.handylocation.R;

import place.sameer.com.nearbyplace.tollbar.ToolbarSetup;

public class Utils {

    /**
     * Sets the screen's app_bar Toolbar as its action bar; with back, the up arrow goes back.
     */
    public static void setupToolbar(final AppCompatActivity activity, String title, boolean back) {
        // The activity's layout must already be set and must hold a Toolbar with id app_bar.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.app_bar);
        // The one back flag controls both the up arrow and the home icon; the click handler below
        // is added only when it is set.
        new ToolbarSetup().setup(activity, toolbar, activity, title, back, back, null);
        if (back) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The OK button has no listener, so pressing it only closes the dialog.
     */
    public static void showDialogMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network at all, or when one exists but is not yet
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showNoInternetMessage(Context context) {
        Toast.makeText(context, "No internet connection!", Toast.LENGTH_LONG).show();
    }
}
