/*
 * Holds process-wide static fields that the activities statically import and share, so they need
 * no instance of this class. LocationEditActivity and PlaceDetailsActivity each assign views,
 * preferences, the API client and parsed values into these fields during their own setup, and
 * their callbacks read them back later. A field therefore holds whatever the most recent activity
 * stored in it. Other fields start at fixed defaults until some code assigns them.
 */
package place.sameer.com.nearbyplace.activity;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.github.skydoves.ElasticButton;
import com.github.skydoves.ElasticLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.ArrayList;

import place.sameer.com.nearbyplace.location.GpsSettingAltert;
import place.sameer.com.nearbyplace.location.LocationManager;
import place.sameer.com.nearbyplace.model.Placebean;
import place.sameer.com.nearbyplace.model.User;
import place.sameer.com.nearbyplace.tollbar.ToolbarSetup;

public class InitView {
    public static TextView mAutocompleteTextView;
    public static Boolean exit = false;
    public static CrystalSeekbar seekbar;
    public static TextView tvMax, tvMin;
    /**
     * Default coordinates of 0.0. LocationEditActivity declares its own String latitude and
     * longitude, which hide these two inside that class.
     */
    public static double latitude = 0.0;
    public static double longitude = 0.0;
    public static String TAG = "UserList";
    public static ArrayList<User> userArrayList;
    public static String LOG_TAG = "MainActivity";
    public static GoogleApiClient mGoogleApiClient;
    /**
     * Starts as an empty string rather than null. A local variable of the same name in
     * LocationEditActivity.onActivityResult hides it there.
     */
    public static String address = "";
    public static String name = null;
    /**
     * A request code. Its value of 1 equals LocationEditActivity's PLACE_PICKER_REQUEST, but the
     * two are separate fields.
     */
    public final static int RequestPermissionCode = 1;
    public static SharedPreferences sharedPreferences;
    /**
     * Editor taken from sharedPreferences in LocationEditActivity.initView. Its changes land only
     * when editValue calls commit.
     */
    public static SharedPreferences.Editor editor;
    public static LocationManager locationManager;
    public static AutocompleteFilter mPlaceFilter;
    public static GpsSettingAltert gpsSettingAltert;
    public static String type = "";
    /*Details view*/
    public static TextView txt_Title;
    public static TextView txt_Address;
    /**
     * PlaceDetailsActivity.onCreate declares a local mAlpha, so that method never reads this
     * field.
     */
    public static int mAlpha = 0;
    public static String title = "";
    public static TextView txt_Phone;
    /**
     * Raw text of the "result" member from the place details response. It is stored before being
     * parsed a second time.
     */
    public static String result;
    public static CardView card_Title;
    public static CardView card_Address;
    public static TextView txt_Mapdirection;
    public static CardView card_Mapdirection;
    public static TextView txt_Website;
    public static CardView card_Website;
    public static RatingBar ratingbartotal;
    public static GoogleApiClient client;
    /**
     * Reset to "" on every details response and read by the phone view's click listener when it is
     * tapped.
     */
    public static String formatted_phone;
    public static ImageView imageView_logo;
    public static CardView card_Phone;
    public static CardView card_ratingbartotal;
    public static Button btnOk;
    public static DilatingDotsProgressBar mDilatingDotsProgressBar;
    public static DrawerLayout drawer;
    public static String icon;
    public static LinearLayout liner_Main;
    public static RecyclerView listviewShow;
    public static RecyclerView.LayoutManager layoutManager;
    public static CardView mCardView;
    public static ArrayList<Placebean> placeList;
    public static Toolbar toolbar;
    public static ToolbarSetup toolbarSetup;
    public static com.google.android.gms.maps.model.LatLngBounds mBounds;
    /**
     * Client id passed to enableAutoManage when LocationEditActivity builds its GoogleApiClient.
     */
    public static int GOOGLE_API_CLIENT_ID = 0;
    public static final String SHOWCASE_ID = "sequence example";
    public static PlaceItemActivity.PleaceItemAdapter adapter;
    /**
     * Bounds built from a southwest and a northeast corner. LatLngBounds rejects a southwest
     * latitude above the northeast one.
     */
    public static LatLngBounds BOUNDS_MOUNTAIN_VIEW = new LatLngBounds(
            new LatLng(37.398160, -122.180831), new LatLng(37.430610, -121.972090));
    public static Location mCurrentLocation;
    /**
     * finalValue starts empty and is set only when the seek bar reports a final value.
     * LocationEditActivity and the dashboard filter save it under "range" unless it is "".
     */
    public static String mLastUpdateTime, finalValue = "";
    public static String PACKAGE_NAME;
    /**
     * btnOK here and btnOk above are two distinct fields that differ only in case.
     * LocationEditActivity binds btnOK.
     */
    public static ElasticButton btnSend, btnOK;
    public static AdView mAdView;
    public static ElasticLayout rlAtm, rl_Gas, rlSchool, rlMovie, rl_gym, rl_medicalStore, rl_shoppingMall, rl_Mosque, rl_police,
            rl_postoffice, rl_hiduTemp, rl_hospital;
    public static ElasticLayout rlAirport,rl_Travel_Agency, rlPetrol, rlRestorent, rlBank, rlBusStand;
    public static EditText edtName, edtEmail, edtFeedback, edt_titleFeedback;
    /**
     * Boxed Double values, each starting at 0.0.
     */
    public static Double mLatitude = 0.0, mLongitude = 0.0, mLatitude1 = 0.0, mLongitude2 = 0.0;
    /**
     * LocationEditActivity.onCreate replaces this with a new Handler before initView runs.
     */
    public static Handler handler;
}
