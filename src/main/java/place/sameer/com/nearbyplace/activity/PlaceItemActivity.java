/*
 * Lists nearby places of one type fetched from a places web service and lets the user filter them
 * by name. onCreate reads the type and title extras and the saved latitude and longitude into
 * static InitView fields. getData then builds the request URL, sends it through Volley and parses
 * the JSON reply into Placebean objects in InitView.placeList. That same list becomes the live
 * data of PleaceItemAdapter, whose filter method is driven by the toolbar SearchView and refills
 * the list from a snapshot taken at construction. Tapping a row opens PlaceDetailsActivity with a
 * shared-element transition.
 */
package place.sameer.com.nearbyplace.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrofen.easy_preference.EasyPreference;
import com.beltavex.handylocation.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import place.sameer.com.nearbyplace.model.Consts;
import place.sameer.com.nearbyplace.model.OnItemClickListener;
import place.sameer.com.nearbyplace.model.Placebean;
import place.sameer.com.nearbyplace.model.RecyclerItemClickListener;
import place.sameer.com.nearbyplace.model.Utils;
import place.sameer.com.nearbyplace.tollbar.ToolbarSetup;
import place.sameer.com.nearbyplace.util.AnimatedDismissableCard;

import safety.com.br.progressimageview.ProgressImageView;

/**
 * Keeps most of its state in static fields of InitView, which both the activity and its inner
 * adapter read and write, so the coordinates, the list and the adapter are shared between them.
 */
public class PlaceItemActivity extends AppCompatActivity {
    /**
     * Intent keys for a circular-reveal origin; onCreate checks that both are present before
     * leaving the root layout's visibility alone.
     */
    public static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    public static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";
    View rootLayout;
    private AnimatedDismissableCard animatedCard;
    String  titleError;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placelayput);
        final Intent intent = getIntent();
        rootLayout=findViewById(R.id.root_layout);
        // The root is made visible at once when the activity is restored, runs below Lollipop, or
        // lacks either reveal coordinate; otherwise it keeps the visibility declared in the
        // layout.
        if (savedInstanceState != null
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || !intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X)
                || !intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)) {
            rootLayout.setVisibility(View.VISIBLE);
        }



        InitView.layoutManager = new LinearLayoutManager(PlaceItemActivity.this);
        InitView.  listviewShow = (RecyclerView) findViewById(R.id.listviewShow);
        InitView .mDilatingDotsProgressBar = (DilatingDotsProgressBar) findViewById(R.id.progress);
        InitView. listviewShow.setLayoutManager(InitView.layoutManager);
        InitView.  sharedPreferences = getSharedPreferences("session", Context.MODE_PRIVATE);
        InitView.  editor = InitView.sharedPreferences.edit();
        InitView.type = getIntent().getStringExtra("type");
        InitView.  title = getIntent().getStringExtra("title");
        InitView.  sharedPreferences = getSharedPreferences("session", Context.MODE_PRIVATE);
        // Coordinates are stored as strings in the "session" preferences and default to "0.0" when
        // absent, so the query and every row distance are then measured from latitude 0, longitude
        // 0.
        InitView. mLatitude = Double.valueOf(InitView.sharedPreferences.getString("Latitude", "0.0"));
        InitView.  mLongitude = Double.valueOf(InitView.sharedPreferences.getString("Longitude", "0.0"));
        System.out.println("-----------------Latitude" + InitView. mLatitude);
        System.out.println("-----------------Longitude" + InitView. mLongitude);

        // The request is sent only when Utils reports a connection; otherwise a message is shown
        // and the list stays empty.
        if (!Utils.isOnline(getApplicationContext())) {
            Utils.showNoInternetMessage(getApplicationContext());
        } else {
            getData();
        }
        // Created after getData starts, which works because Volley delivers the response on the
        // main thread only after onCreate has returned.
        InitView. placeList = new ArrayList<>();

        InitView.listviewShow.addOnItemTouchListener(new RecyclerItemClickListener(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        }));
        setupToolbar(InitView.title);
         // Needs a "title" extra: for a title of "Restaurants" this reads "No restaurants found,
         // please try again later!". It is assigned after getData for the same reason as
         // placeList, and is shown on a zero-results status, a parse failure or a network error.
         titleError="No "+getIntent().getStringExtra("title").toLowerCase()+" found, please try again later!";
    }

    private void setupToolbar(String title) {

        // Status-bar coloring uses Lollipop-only window APIs, so older versions keep the default
        // bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.statusBarColor));
        }
        InitView. toolbar = (Toolbar) findViewById(R.id.app_bar);
        InitView. toolbarSetup = new ToolbarSetup();
        InitView. toolbarSetup.setup(PlaceItemActivity.this, InitView. toolbar, this, "\t", true, true, getFragmentManager());
        InitView. toolbarSetup.setName(title); // Title of the screen
        // The navigation icon acts as the back button.
        InitView. toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Builds a nearby-search URL from the shared coordinates, the saved range and the place type,
     * sends it once and fills InitView.placeList from the reply. The progress dots shown here are
     * hidden again in both the success and the error listener.
     */
    public void getData() {
        String range=EasyPreference.with(this).getString("range","1000");
        System.out.println("-----------------range" + range);
        InitView.mDilatingDotsProgressBar.showNow();
        StringBuilder sb=new StringBuilder(Consts.jsonPlaceUrl);
        sb.append("location=" + InitView.mLatitude + "," + InitView.mLongitude);
        // The "range" preference defaults to "1000" when unset, and only a stored empty string
        // falls back to Consts.Radius. For example, a range of 5000 and a type of bank give
        // "...location=lat,lng&radius=5000&types=bank&sensor=true&key=...".
        if(range.equalsIgnoreCase(""))
        {
            sb.append("&radius=" + Consts.Radius);
        }
        else
        {
            sb.append("&radius=" + range);
        }
        sb.append("&types=" + InitView.type);
        sb.append("&sensor=true");
        sb.append("&key="+ Consts.googleBrowserKey);
        StringRequest strReq = new StringRequest(Request.Method.GET, sb.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ass------", response);
                try {
                    JSONObject mainJson = new JSONObject(response);

                    System.out.println("--------------stauts" + mainJson.getString("status"));
                    // "ZERO_RESULTS" gets the nothing-found dialog, and every other status but
                    // "OK" the request-limit dialog.
                    if (mainJson.getString("status").trim().equalsIgnoreCase("OK")) {
                        if (mainJson.has("results")) {
                            // Clearing the list and detaching the old adapter first keeps a
                            // repeated request from appending to earlier results.
                            InitView.  placeList.clear();
                            InitView . listviewShow.setAdapter(null);
                            JSONArray resultArray = mainJson.getJSONArray("results");
                            for (int i = 0; i < resultArray.length(); i++) {
                                JSONObject jsonObjectGetData = resultArray.getJSONObject(i);
                                Placebean placebean = new Placebean();
                                // Latitude and longitude stay unset when geometry or its location
                                // is missing.
                                if (jsonObjectGetData.has("geometry")) {
                                    System.out.println("-------------geometry" + jsonObjectGetData.getString("geometry"));
                                    String geometry = jsonObjectGetData.getString("geometry");
                                    JSONObject geometryJson = new JSONObject(geometry);
                                    if (geometryJson.has("location")) {
                                        String location = geometryJson.getString("location");
                                        JSONObject locationJson = new JSONObject(location);
                                        System.out.println("-------------lat" + locationJson.getString("lat"));
                                        placebean.setLatitude(locationJson.getString("lat"));
                                        placebean.setLongitude(locationJson.getString("lng"));
                                        System.out.println("-------------lng" + locationJson.getString("lng"));
                                    }
                                }
                                // When several photos are listed, each one overwrites the icon, so
                                // the last photo reference is the one kept. Results without photos
                                // leave the icon unset and get a letter avatar in the adapter.
                                if (jsonObjectGetData.has("photos")) {
                                    JSONArray arrayPhoto = jsonObjectGetData.getJSONArray("photos");
                                    for (int k = 0; k < arrayPhoto.length(); k++) {
                                        JSONObject jsonObjectPhoto = arrayPhoto.getJSONObject(k);
                                        String photo_reference = jsonObjectPhoto.optString("photo_reference");
                                        String setPhoto = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=1024&photoreference="
                                                + photo_reference
                                                + "&key=YOUR_PLACES_API_KEY";
                                        placebean.setIcon(setPhoto);
                                    }
                                }
                                // Only the name is required: a result lacking it throws and ends
                                // parsing for the whole response; the other keys default to "".
                                placebean.setId(jsonObjectGetData.optString("id"));
                                placebean.setName(jsonObjectGetData.getString("name"));
                                placebean.setReferenceID(jsonObjectGetData.optString("reference"));
                                placebean.setAddress(jsonObjectGetData.optString("vicinity"));
                                InitView.placeList.add(placebean);
                            }
                            // The adapter keeps InitView.placeList as its live list, so
                            // filtering later changes that same list.
                            InitView. adapter = new PleaceItemAdapter(InitView.placeList);
                           InitView. listviewShow.setAdapter(InitView.adapter);
                        }
                    } else if (mainJson.getString("status").trim().equalsIgnoreCase("ZERO_RESULTS")) {
                        Utils.showDialogMessage(PlaceItemActivity.this, titleError);
                    } else {
                        Utils.showDialogMessage(PlaceItemActivity.this, "Oops,your daily request over limit please try again later!! ");
                    }
                } catch (JSONException e) {
                    // A malformed reply is treated like an empty one and shows the nothing-found
                    // message.
                    e.printStackTrace();
                    Utils.showDialogMessage(PlaceItemActivity.this, titleError);
                }
                // Reached for every status and after a parse failure too, because the catch does
                // not return.
                InitView. mDilatingDotsProgressBar.hideNow();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("asass", "Error: " + error.getMessage());
                Utils.showDialogMessage(PlaceItemActivity.this, titleError);
                InitView. mDilatingDotsProgressBar.hideNow();
            }
        });

        // A new queue is created on every call, and stopped once its request has finished.
        final RequestQueue requestQueue = Volley.newRequestQueue(PlaceItemActivity.this);
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<String>() {
            @Override
            public void onRequestFinished(Request<String> request) {
                requestQueue.stop();
            }
        });
        requestQueue.add(strReq);

    }

    /**
     * Sorts the shared list in place by name with String.compareTo, which is case-sensitive, so
     * "Zoo" sorts before "atm". The adapter holds this same list, so it sees the new order once it
     * is notified.
     */
    public void sortAscending_car() {
        Collections.sort(InitView.placeList, new Comparator<Placebean>() {

            @Override
            public int compare(Placebean o1, Placebean o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Get the menu inflater
        MenuInflater inflater = getMenuInflater();
        // Inflates the search menu and wires its SearchView so that each change of query text
        // filters the adapter right away.
        inflater.inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchQuery) {
                // The adapter exists only once places have been loaded
                if (InitView.adapter != null) {
                    InitView. adapter.filter(searchQuery.trim());
                }
               InitView. listviewShow.invalidate();
                return true;
            }
        });
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true; // Return true to expand action view
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true; // Return true to collapse action view
            }
        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The search item expands its own action view, so the click is only consumed here.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();

    }

    //This class is for Adapter
    public class PleaceItemAdapter extends RecyclerView.Adapter<PleaceItemAdapter.MyViewHolder> {

        /**
         * Snapshot of every loaded place, copied once in the constructor; filter always searches
         * this copy and never the shrinking live list.
         */
        ArrayList<Placebean> arraylist;
        /**
         * The live list the RecyclerView shows. It is the same object as InitView.placeList, so
         * filtering shrinks and refills that shared list.
         */
        private ArrayList<Placebean> dataSet;
        /**
         * Highest position animated so far. A row animates in only the first time it is bound at a
         * position beyond it, so scrolling back does not replay the animation.
         */
        int lastPosition = -1;
        /**
         * Current lower-cased query used to highlight names; empty until the first filter call.
         */
        String searchString = "";
        TextDrawable drawable = null;

        /**
         * Holds the row views, looked up once from layout_ecom_item.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder  {
            TextView txtName,txtAddress,txtDistance;
            ProgressImageView card_image;
            LinearLayout linerMain;
            View mainview;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.txtName = (TextView) itemView.findViewById(R.id.txtName);
                this.txtAddress=(TextView) itemView.findViewById(R.id.txtAddress);
                this.txtDistance=(TextView) itemView.findViewById(R.id.txtDistance);
                this.card_image = (ProgressImageView) itemView.findViewById(R.id.card_image);
                this.linerMain=(LinearLayout)itemView.findViewById(R.id.linerMain);
                this.mainview=itemView.findViewById(R.id.mainview);

            }
        }

        /**
         * dataSet keeps the caller's list itself while arraylist copies its contents at this
         * moment, so later additions to placeList are not reflected in the snapshot.
         */
        public PleaceItemAdapter(ArrayList<Placebean> data) {
            this.dataSet = data;
            this.arraylist = new ArrayList<Placebean>();
            this.arraylist.addAll(dataSet);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_ecom_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
            holder.card_image.showLoading()
                    .withAutoHide(true)
                    .withBorderColor(Color.RED)
                    .withBorderSize(5);
            holder.txtName.setText(dataSet.get(listPosition).getName());
            holder.txtAddress.setText(dataSet.get(listPosition).getAddress());

            // Distance Calculation
            Location loc1 = new Location("");
            loc1.setLatitude(InitView.mLatitude);
            loc1.setLongitude(InitView.mLongitude);
            Location loc2 = new Location("");
            loc2.setLatitude(Double.parseDouble(dataSet.get(listPosition).getLatitude()));
            loc2.setLongitude(Double.parseDouble(dataSet.get(listPosition).getLongitude()));
            // distanceTo returns meters, so dividing by 1000 gives kilometers, rounded to a whole
            // number: 2600 m becomes 2.6 and shows as "Distance:  3Km", and anything under 500 m
            // shows 0Km.
            float distanceInKm = loc1.distanceTo(loc2) / 1000;
            holder.txtDistance.setText("Distance:  "+Math.round(distanceInKm)+"Km");
            Placebean place = dataSet.get(listPosition);
            String title = place.getName().toLowerCase(Locale.getDefault());
            // Highlights the first match of the query in red: the name "City Bank" with the query
            // "bank" gives startPos 5 and endPos 9, so characters 5 to 8 are colored. With an
            // empty query the span has zero length and nothing is colored.
            if (title.contains(searchString)) {

                int startPos = title.indexOf(searchString);
                int endPos = startPos + searchString.length();

                // The span is built over the text just set, so positions found in the lower-cased
                // copy color the name in its original case.
                Spannable spanString = Spannable.Factory.getInstance().newSpannable(holder.txtName.getText());

                spanString.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.txtName.setText(spanString);
            }

                       // The first letter of the name becomes a round avatar, colored by
                       // ColorGenerator from the row's Placebean; it is used when the place has no
                       // photo URL.
                       String firstLetter = String.valueOf(dataSet.get(listPosition).getName().charAt(0));
                         ColorGenerator generator = ColorGenerator.MATERIAL; // or use DEFAULT
                         // generate color based on a key (same key returns the same color), useful for list/grid views
                         int color = generator.getColor(getItem(listPosition));
                          drawable = TextDrawable.builder().buildRound(firstLetter, color);
                        // Rows with a photo URL load it through Glide, with one drawable as both
                        // placeholder and error image and all cache variants kept on disk.
                        if (dataSet.get(listPosition).getIcon()!= null) {
                            Glide.with(PlaceItemActivity.this)
                                    .load(dataSet.get(listPosition).getIcon())
                                    .placeholder(R.drawable.loading2)
                                    .error(R.drawable.loading2)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .crossFade()
                                    .into(holder.card_image);
                        }
                        else
                        {
                            holder.card_image.setImageDrawable(drawable);
                        }
            // A new listener is set at each bind and captures listPosition. It reads
            // InitView.placeList, which is the adapter's own dataSet, so after filtering the
            // position still points at the row that was tapped.
            holder.linerMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getBaseContext(), PlaceDetailsActivity.class);
                    // Getting values from selected ListItem
                    String reference = InitView.placeList.get(listPosition).getReferenceID();
                    intent.putExtra("reference", reference);
                    intent.putExtra("title", InitView.placeList.get(listPosition).getName());
                    intent.putExtra("icon", InitView.placeList.get(listPosition).getIcon());

                    // The RecyclerView itself is the shared element, matched by the transition
                    // name "profile".
                    ActivityOptionsCompat options =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(PlaceItemActivity.this, InitView.listviewShow, "profile");

                    startActivity(intent, options.toBundle());

                }
            });
            if (listPosition > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(PlaceItemActivity.this, R.anim.up_from_bottom);
                holder.itemView.startAnimation(animation);
                lastPosition = listPosition;
            }
            // Odd and even positions get two alternating background colors. Positions follow the
            // filtered list, so a place's color can change after a search.
            if (listPosition % 2 == 1) {
                holder.mainview.setBackgroundColor(Color.parseColor("#F68159"));
            } else {
                holder.mainview.setBackgroundColor(Color.parseColor("#00B873"));
            }

        }

        // Filter Class
        public void filter(String charText) {
            // Refills dataSet from the full snapshot. An empty query restores all places;
            // otherwise only those whose lower-cased name contains the query are kept, in snapshot
            // order. notifyDataSetChanged then rebinds every row so the highlights follow the new
            // searchString.
            charText = charText.toLowerCase(Locale.getDefault());
            // Stored lower-cased, as the names it is matched against in onBindViewHolder.
            this.searchString = charText;
            dataSet.clear();
            if (charText.length() == 0) {
                dataSet.addAll(arraylist);
            } else {

                for (Placebean postDetail : arraylist) {
                    if (charText.length() != 0 && postDetail.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        dataSet.add(postDetail);
                    } else if (charText.length() != 0 && postDetail.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        dataSet.add(postDetail);
                    }

                }

            }
            notifyDataSetChanged();
        }
        /**
         * Returns the Placebean itself, which serves as the key for the avatar color.
         */
        private Object getItem(int listPosition) {
            return dataSet.get(listPosition);
        }
        @Override
        public int getItemCount() {
            return dataSet.size();
        }


    }
}
