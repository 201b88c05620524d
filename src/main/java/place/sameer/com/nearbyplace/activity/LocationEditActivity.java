/*
 * Lets the user pick a place with the Places picker and set a search range on a seek bar, then
 * saves both and returns to the dashboard. onCreate sets up the toolbar and the shared handler.
 * initView then binds views into InitView's static fields, builds an auto-managed GoogleApiClient
 * with the Geo Data API, and attaches the listeners. A picker result fills this class's latitude
 * and longitude strings and shows the address. The seek bar's final position goes into the shared
 * finalValue. Pressing OK either warns the user or calls editValue, which stores the values, opens
 * DashboardActivity and finishes this activity.
 */
package place.sameer.com.nearbyplace.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.github.skydoves.ElasticButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.galrofen.easy_preference.EasyPreference;
import com.beltavex.handylocation.R;

import place.sameer.com.nearbyplace.location.LocationManager;
import place.sameer.com.nearbyplace.model.Utils;

import static place.sameer.com.nearbyplace.activity.InitView.*;

public class LocationEditActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks,
        View.OnClickListener {
    /**
     * Request code used when starting the picker and checked in onActivityResult.
     */
    private int PLACE_PICKER_REQUEST = 1;
    /**
     * These Strings hide InitView's static double latitude and longitude, so unqualified uses in
     * this class read the strings. They stay "0.0" until a place is picked, and editValue saves
     * them unchanged.
     */
    String latitude = "0.0", longitude = "0.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);

        Utils.setupToolbar(this, "EDIT", true);
        handler = new Handler();
        initView();


    }

    public void initView() {
        // Private "session" preferences. The shared editor created from them is what editValue
        // writes the coordinates through.
        sharedPreferences = this.getSharedPreferences("session",
                Context.MODE_PRIVATE);

        editor = sharedPreferences.edit();
        locationManager = new LocationManager(LocationEditActivity.this);
        locationManager.get();
        /*range bar*/
        seekbar = (CrystalSeekbar) findViewById(R.id.rangeSeekbar1);
        tvMin = (TextView) findViewById(R.id.textMin2);
        tvMax = (TextView) findViewById(R.id.textMax2);


        // enableAutoManage ties the client to this activity's lifecycle and sends connection
        // failures to onConnectionFailed below.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .enableAutoManage(this, GOOGLE_API_CLIENT_ID, this)
                .addConnectionCallbacks(this)
                .build();
        mAutocompleteTextView = (TextView) findViewById(R.id.autoCompleteTextView);
        mAutocompleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both Play Services exceptions are only printed, so a tap does nothing visible
                // when the picker cannot be built.
                PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                try {
                    startActivityForResult(builder.build(LocationEditActivity.this), PLACE_PICKER_REQUEST);
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }

            }
        });
        btnOK = (ElasticButton) findViewById(R.id.btnOK);
        mAutocompleteTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the click listener above still
                // receives the tap.
                return false;
            }
        });
        btnOK.setOnClickListener(this);
        seekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {


            @Override
            public void valueChanged(Number minValue) {


                // The value is parsed through its text form, which assumes a whole number. For
                // example, 2500 becomes 2.5 and shows as "2.5Km".
                int minnumValue = Integer.parseInt(String.valueOf(minValue));
                double convertedMinValue = minnumValue / 1000.0;
                tvMin.setText(String.valueOf(convertedMinValue) + "Km");

            }
        });

        seekbar.setOnSeekbarFinalValueListener(new OnSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number value) {
                // Stored as the raw seek bar number, for example "2500", without the kilometre
                // conversion used for the label.
                finalValue = String.valueOf(value);
                Log.d("CRS=>", String.valueOf(value));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_PICKER_REQUEST) {
            // A cancelled picker is ignored, which leaves the previous coordinates and text in
            // place.
            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(data, this);
                StringBuilder stBuilder = new StringBuilder();
                String placename = String.format("%s", place.getName());
                // String.valueOf of the double, for example "37.4219". editValue saves this text
                // as it is.
                latitude = String.valueOf(place.getLatLng().latitude);
                longitude = String.valueOf(place.getLatLng().longitude);
                String address = String.format("%s", place.getAddress());

                stBuilder.append("Name: ");
                stBuilder.append(placename);
                stBuilder.append("\n");
                stBuilder.append("Latitude: ");
                stBuilder.append(latitude);
                stBuilder.append("\n");
                stBuilder.append("Logitude: ");
                stBuilder.append(longitude);
                stBuilder.append("\n");
                stBuilder.append("Address: ");
                stBuilder.append(address);

                // The view shows only the address. onClick compares this same text against its "no
                // location" message.
                mAutocompleteTextView.setText(address);
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e(LOG_TAG, "Google Places API connection suspended.");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(LOG_TAG, "Google Places API connection failed with error code: "
                + connectionResult.getErrorCode());

        // The toast shows the same error code that was logged.
        Toast.makeText(this,
                "Google Places API connection failed with error code:" +
                        connectionResult.getErrorCode(),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        // A case-insensitive match on the exact message blocks saving. Any other text, including
        // an empty one, passes through to editValue.
        if(mAutocompleteTextView.getText().toString().equalsIgnoreCase("No location found..!")){
            Snackbar.make(v, "Please search any location", Snackbar.LENGTH_LONG).show();
        }else {
            // Passes the shared finalValue together with this class's String coordinates.
            editValue(v, finalValue, latitude, longitude);
        }
    }

    /*save range data*/
    public void editValue(View v, String range, String mLatitude, String mLongitude) {


        // An untouched bar gives "", which keeps the stored range.
        if (!range.isEmpty()) {
            EasyPreference.with(this).addString("range", range).save();
        }
        // Writes the instance fields, not the mLatitude and mLongitude parameters. When called
        // from onClick, both hold the same strings.
        editor.putString("Latitude", latitude);
        editor.putString("Longitude", longitude);
        // commit writes synchronously before DashboardActivity starts, so the stored values are
        // already in place when it opens.
        editor.commit();
        System.out.println("-------------------Latitude>" + latitude);
        System.out.println("-------------------Longitude>" + longitude);
        System.out.println("-------------------range>" + range);
        Intent i = new Intent(this, DashboardActivity.class);
        i.putExtra("edit", "1");
        // Shared-element transition for the clicked view under the name "profile". It animates
        // only if the started activity has a view with the same transition name.
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this, v, "profile");
        startActivity(i, options.toBundle());
        // Finishing removes this screen, so going back from the dashboard does not return to it.
        finish();
    }


}
