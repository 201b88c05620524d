/*
 * Shows a grid of place categories, records the user's coordinates in the private "session"
 * preferences, and opens a place list for the category tapped. On creation, initView asks for both
 * location permissions; the result callback stores a fresh fix, rewrites the stored one, or stores
 * "0.0" on denial. The coordinates, views and editor all live in static fields on InitView, the
 * same holder Feedback uses for its views. Each tile click is mapped in onClick to a place type
 * and title, which openActivity passes to PlaceItemActivity after a 500 ms press animation. The
 * options menu opens a range filter dialog or starts the location edit and feedback screens, the
 * folding tab bar shares or rates the app, and back must be pressed twice within two seconds to
 * exit.
 */
package place.sameer.com.nearbyplace.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import client.yalantis.com.foldingtabbar.FoldingTabBar;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.github.skydoves.ElasticAction;
import com.github.skydoves.ElasticButton;
import com.github.skydoves.ElasticLayout;
import com.galrofen.easy_preference.EasyPreference;
import com.beltavex.handylocation.R;

import org.jetbrains.annotations.NotNull;

import place.sameer.com.nearbyplace.location.GpsSettingAltert;
import place.sameer.com.nearbyplace.location.LocationManager;
import place.sameer.com.nearbyplace.model.Utils;
import place.sameer.com.nearbyplace.permission.ActivityManagePermission;
import place.sameer.com.nearbyplace.permission.PermissionResult;

/**
 * Extends ActivityManagePermission to get askCompactPermissions, and acts as the click listener
 * for the tiles and the selection listener for the folding tab bar.
 */
public class DashboardActivity extends ActivityManagePermission implements View.OnClickListener, FoldingTabBar.OnFoldingItemSelectedListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);
        Utils.setupToolbar(this, "DASHBOARD", false);
        // initView has to run after setContentView, because every findViewById in it needs the
        // inflated layout; run earlier, the lookups return null and the setOnClickListener calls
        // throw.
        initView();
    }


    /**
     * Requests location permissions and then wires up the views; the permission callback may run
     * later, so the tile wiring below does not wait for it.
     */
    public void initView() {

        //init all controls
        InitView.locationManager = new LocationManager(DashboardActivity.this);
        InitView.gpsSettingAltert = new GpsSettingAltert(DashboardActivity.this);
        // All three permission callbacks write through this one editor, so it must be set before
        // askCompactPermissions is called.
        InitView.sharedPreferences = getSharedPreferences("session", Context.MODE_PRIVATE);
        InitView.editor = InitView.sharedPreferences.edit();
        // Coarse and fine location are asked for together, and the callbacks report on the pair as
        // a whole.
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        askCompactPermissions(permissions, new PermissionResult() {
            @Override
            public void permissionGranted() {
                Intent i = getIntent();
                if (i != null) {
                    // The "edit" extra picks the branch: absent means take a fresh fix, "1"
                    // (compared ignoring case) means keep the stored coordinates, and any other
                    // value leaves the preferences untouched.
                    String myLocation = i.getStringExtra("edit");
                    if (myLocation == null) {
                        InitView.locationManager.get();
                        InitView.latitude = InitView.locationManager.getLatitude();
                        InitView.longitude = InitView.locationManager.getLongitude();

                        // Doubles are stored as strings through concatenation, e.g. 12.5 becomes
                        // "12.5", which Double.parseDouble in the other branch reads back.
                        InitView.editor.putString("Longitude", "" + InitView.longitude);
                        InitView.editor.putString("Latitude", "" + InitView.latitude);
                        // commit writes synchronously, so the values are on disk before the
                        // callback returns.
                        InitView.editor.commit();
                    } else if (myLocation.equalsIgnoreCase("1")) {
                        // get() is still called here, although the coordinates used come from
                        // preferences rather than from locationManager.
                        InitView.locationManager.get();
                        // A missing key falls back to "0.0" and parses to 0.0; a stored string
                        // that is not a number would throw NumberFormatException.
                        InitView.latitude = Double.parseDouble(InitView.sharedPreferences.getString("Latitude", "0.0"));
                        InitView.longitude = Double.parseDouble(InitView.sharedPreferences.getString("Longitude", "0.0"));
                        // Writing the parsed values back normalises their form, e.g. a stored "12"
                        // is rewritten as "12.0".
                        InitView.editor.putString("Longitude", "" + InitView.longitude);
                        InitView.editor.putString("Latitude", "" + InitView.latitude);
                        InitView.editor.commit();

                    }
                }
                // all permissions are granted
            }

            @Override
            public void permissionDenied() {
                // On denial both keys become "0.0", so later reads parse to 0.0 instead of keeping
                // an older fix.
                InitView.editor.putString("Longitude", "0.0");
                InitView.editor.putString("Latitude", "0.0");
                InitView.editor.commit();
                //Some permisssions are denied and can be asked again.

            }

            @Override
            public void permissionForeverDenied() {
                // Same zero coordinates as plain denial; askCompactPermissions will not prompt
                // again, so only a settings change can alter this outcome.
                InitView.editor.putString("Longitude", "0.0");
                InitView.editor.putString("Latitude", "0.0");
                InitView.editor.commit();
                // some permission are set fo never ask again
                // you need to open setting manually if you really need it.
            }
        });


        FoldingTabBar tabBar = (FoldingTabBar) findViewById(R.id.folding_tab_bar);

        // Each tile is cast to ElasticLayout, and openActivity later relies on the clicked view
        // being a ViewGroup.
        InitView.rlAtm = (ElasticLayout) findViewById(R.id.rl_atm);
        InitView.rlBank = (ElasticLayout) findViewById(R.id.rl_bank);
        InitView.rlAirport = (ElasticLayout) findViewById(R.id.rl_airport);
        InitView.rlRestorent = (ElasticLayout) findViewById(R.id.rl_restorent);
        InitView.rlBusStand = (ElasticLayout) findViewById(R.id.rl_busstand);
        InitView.rlPetrol = (ElasticLayout) findViewById(R.id.rl_petrol);
        InitView.rlSchool = (ElasticLayout) findViewById(R.id.rl_school);
        InitView.rlMovie = (ElasticLayout) findViewById(R.id.rl_movie);
        InitView.rl_gym = (ElasticLayout) findViewById(R.id.rl_gym);
        InitView.rl_shoppingMall = (ElasticLayout) findViewById(R.id.rl_shoppingMall);
        InitView.rl_hiduTemp = (ElasticLayout) findViewById(R.id.rl_hiduTemp);
        InitView.rl_Mosque = (ElasticLayout) findViewById(R.id.rl_Mosque);
        InitView.rl_postoffice = (ElasticLayout) findViewById(R.id.rl_postoffice);
        InitView.rl_police = (ElasticLayout) findViewById(R.id.rl_police);
        InitView.rl_Travel_Agency = (ElasticLayout) findViewById(R.id.rl_Travel_Agency);
        InitView.rl_Gas = (ElasticLayout) findViewById(R.id.rl_Gas);

        InitView.rl_hospital = (ElasticLayout) findViewById(R.id.rl_hospital);
        InitView.rl_medicalStore = (ElasticLayout) findViewById(R.id.rl_medicalStore);

        // Tab bar selections go to onFoldingItemSelected below.
        tabBar.setOnFoldingItemClickListener(this);

        // All 18 tiles share this one listener, so a new tile needs a field, a lookup above, a
        // registration here and a branch in onClick.
        InitView.rlAtm.setOnClickListener(this);
        InitView.rlBank.setOnClickListener(this);
        InitView.rlAirport.setOnClickListener(this);
        InitView.rlRestorent.setOnClickListener(this);
        InitView.rlBusStand.setOnClickListener(this);
        InitView.rlPetrol.setOnClickListener(this);
        InitView.rlSchool.setOnClickListener(this);
        InitView.rlMovie.setOnClickListener(this);
        InitView.rl_gym.setOnClickListener(this);
        InitView.rl_shoppingMall.setOnClickListener(this);
        InitView.rl_hiduTemp.setOnClickListener(this);
        InitView.rl_Mosque.setOnClickListener(this);
        InitView.rl_postoffice.setOnClickListener(this);
        InitView.rl_police.setOnClickListener(this);
        InitView.rl_Travel_Agency.setOnClickListener(this);
        InitView.rl_Gas.setOnClickListener(this);


        InitView.rl_hospital.setOnClickListener(this);
        InitView.rl_medicalStore.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {


        if (v == InitView.rlAtm) {
            // Example: tapping the ATM tile calls openActivity("atm", "ATMS", v).
            openActivity("atm", "ATMS", v);


        }  if (v == InitView.rl_hospital) {
            openActivity("hospital", "HOSPITAL", v);

        }  if (v == InitView.rl_medicalStore) {
            openActivity("pharmacy", "MEDICAL STORES", v);

        }

        if (v == InitView.rlBank) {
            openActivity("bank", "BANKS", v);

        }
        if (v == InitView.rlAirport) {
            openActivity("airport", "AIRPORTS", v);

        }
        if (v == InitView.rlRestorent) {
            openActivity("restaurant", "RASTAURANTS", v);

        }
        if (v == InitView.rlBusStand) {
            openActivity("bus_station", "BUS STATIONS", v);

        }
        if (v == InitView.rlPetrol) {
            openActivity("beauty_salon","BEAUTY SALON",v);

        }
        if (v == InitView.rlSchool) {
            openActivity("school", "SCHOOLS", v);

        }
        if (v == InitView.rlMovie) {
            openActivity("movie_theater", "MOVIE THEATERS", v);

        }

        if (v == InitView.rl_gym) {
            openActivity("gym", "GYMS", v);

        }
        if (v == InitView.rl_shoppingMall) {
            openActivity("shopping_mall", "SHOPPING MALLS", v);

        }
        if (v == InitView.rl_hiduTemp) {
            openActivity("hindu_temple", "HINDU TEMPLES", v);

        }
        if (v == InitView.rl_Mosque) {
            openActivity("mosque", "MOSQUES", v);

        }

        if (v == InitView.rl_postoffice) {
            openActivity("post_office", "POST OFFICES", v);

        }
        if (v == InitView.rl_police) {
            openActivity("police", "POLICES", v);

        }
        if (v == InitView.rl_Travel_Agency) {
            openActivity("travel_agency","TRAVEL AGENCYS",v);

        }  if (v == InitView.rl_Gas) {
            openActivity("gas_station","GAS STATIONS",v);

        }




    }


    /**
     * Plays the elastic press effect on the tapped tile, then starts PlaceItemActivity with the
     * type and title as extras once the delay has passed.
     */
    public void openActivity(String type, String title, final View v) {
        // Shrinks the view to 85% on both axes over 500 ms; the cast throws ClassCastException if
        // v is not a ViewGroup.
        ElasticAction.doAction((ViewGroup) v, 500, 0.85f, 0.85f);
        // Matches the 500 ms animation, so the next screen opens only after the press effect has
        // finished.
        final int delay = 500; //milliseconds
        // The Handler is created on the main thread here, so the Runnable also runs on the UI
        // thread, where starting an activity is allowed.
        Handler handler = new Handler();
        // open the place list once the press animation has finished
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent i = new Intent(DashboardActivity.this, PlaceItemActivity.class);
                i.putExtra("type", type);
                i.putExtra("title", title);
                // Uses the tapped tile as the shared element under the transition name "profile".
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(DashboardActivity.this, v, "profile");
                startActivity(i, options.toBundle());
            }
        }, delay);
    }

    // Filter menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case breaks, and the method ends by returning the superclass result.
        switch (item.getItemId()) {
            case R.id.action_right_menu:

                // The builder returned here is discarded; the OK handler calls EasyPreference.with
                // again when it saves.
                EasyPreference.with(DashboardActivity.this);
                // A new dialog with new listeners is built on each tap, so no state carries over
                // between openings except InitView.finalValue.
                final Dialog dialog = new Dialog(DashboardActivity.this);
                dialog.setContentView(R.layout.dialog_filter);

                dialog.show();
                // The lookups go through the dialog because these views sit in the dialog's
                // layout, not the activity's.
                CrystalSeekbar seekbar = (CrystalSeekbar) dialog.findViewById(R.id.rangeSeekbar1);
                final TextView tvMin = (TextView) dialog.findViewById(R.id.textMin2);
                final TextView tvMax = (TextView) dialog.findViewById(R.id.textMax2);
                ElasticButton declineButton = (ElasticButton) dialog.findViewById(R.id.btn_cancel);
                seekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
                    @Override
                    public void valueChanged(Number minValue) {
                        int minnumValue = Integer.parseInt(String.valueOf(minValue));
                        // Shows the value divided by 1000, e.g. 2500 is shown as "2.5Km".
                        double convertedMinValue = minnumValue / 1000.0;
                        tvMin.setText(String.valueOf(convertedMinValue) + "Km");
                    }
                });

                seekbar.setOnSeekbarFinalValueListener(new OnSeekbarFinalValueListener() {
                    @Override
                    public void finalValue(Number value) {
                        // Saves the value when dragging ends; the OK handler reads it from this
                        // static field.
                        InitView.finalValue = String.valueOf(value);

                    }
                });
                declineButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // if button is clicked, save the range and close the custom dialog
                ElasticButton okButton = (ElasticButton) dialog.findViewById(R.id.btn_video);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "range" stores the raw seekbar value, not the kilometre figure shown,
                        // e.g. "2500" rather than "2.5". An untouched bar gives "", which keeps
                        // the stored range.
                        if (!InitView.finalValue.isEmpty()) {
                            EasyPreference.with(DashboardActivity.this)
                                    .addString("range", InitView.finalValue)
                                    .save();
                        }
                        // The dialog closes whether or not a range was saved.
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.action_edit:
                Intent i = new Intent(DashboardActivity.this, LocationEditActivity.class);
                startActivity(i);

                break;
            case R.id.action_feedback:
                Intent feedback = new Intent(DashboardActivity.this, Feedback.class);
                startActivity(feedback);

                break;
            default:

                break;
        }
        // Returns the superclass result for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onFoldingItemSelected(@NotNull MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.ftb_menu_share:
                //share app
                InitView.PACKAGE_NAME = getPackageName();
                Uri link = Uri.parse("http://play.google.com/store/apps/details?id=" + InitView.PACKAGE_NAME);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the app name, a newline, then the store link built from the
                // package name.
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n" + link);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Please check out My  App!");

                // The chooser lets the user pick the target app and stops the send from going
                // straight to a default app.
                startActivity(Intent.createChooser(intent, "Share"));
                break;
            case R.id.ftb_menu_new_feeback:
                try {
                    // The market: scheme opens a store app if one is installed.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goMarket);
                } catch (ActivityNotFoundException e) {
                    // If no app handles market:, startActivity throws ActivityNotFoundException,
                    // and the same page is opened as an https link instead.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goMarket);
                }
                break;
        }

        // Returns false for every item.
        return false;
    }

    /**
     * True only during the two seconds after a first back press.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // Handle double tap back button exit
        if (doubleBackToExitPressedOnce) {
            // A second press inside the window falls through to the normal back behaviour.
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms, so a second press after that just starts a new window
            // and toast.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }
}
