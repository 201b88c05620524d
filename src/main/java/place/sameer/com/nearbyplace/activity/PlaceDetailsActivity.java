/*
 * Shows the details of one place, identified by the intent extras "title", "icon" and "reference".
 * onCreate binds views into InitView's static fields, shows the title and icon at once, and
 * colours the status bar and toolbar. If the device is online, it requests the place details with
 * Volley. The response's "result" object fills the name, address, phone, website, rating and map
 * link, each only when its key is present. Tapping the icon opens a full-screen zoom dialog and
 * tapping the phone opens the dialer. The share menu sends the current text of five views.
 */
package place.sameer.com.nearbyplace.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaeger.library.StatusBarUtil;
import com.beltavex.handylocation.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

import place.sameer.com.nearbyplace.model.Consts;
import place.sameer.com.nearbyplace.model.TouchImageView;
import place.sameer.com.nearbyplace.model.Utils;

import static place.sameer.com.nearbyplace.activity.InitView.*;

public class PlaceDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.placedetails_main);
        // This local hides InitView.mAlpha. The 0 is passed as the alpha argument to
        // StatusBarUtil.setColor.
        int mAlpha = 0;

        // Views must be bound before getData, whose response listener writes into them through the
        // static fields.
        initView();

        StatusBarUtil.setColor(PlaceDetailsActivity.this, getResources().getColor(R.color.statusBarColor), mAlpha);
        setToolBar();
        // Bound before getData, which calls showNow on it. This binding must stay ahead of that
        // call.
        mDilatingDotsProgressBar = (DilatingDotsProgressBar) findViewById(R.id.progress);
        // When offline, only a message appears. The screen keeps the intent title and the layout's
        // default detail text.
        if (!Utils.isOnline(getApplicationContext())) {
            Utils.showNoInternetMessage(getApplicationContext());
        } else {
            getData();
        }

    }

    public void initView() {
        mCardView = (CardView) findViewById(R.id.swype_card);
        txt_Title = (TextView) findViewById(R.id.txt_Title);
        txt_Address = (TextView) findViewById(R.id.txt_Address);
        ratingbartotal = (RatingBar) findViewById(R.id.ratingbartotal);
        txt_Phone = (TextView) findViewById(R.id.txt_Phone);
        imageView_logo = (ImageView) findViewById(R.id.imageView_logo);
        txt_Mapdirection = (TextView) findViewById(R.id.txt_Mapdirection);
        txt_Website = (TextView) findViewById(R.id.txt_Website);
        // Intent title shown at once. A response with a "name" key later replaces it with the
        // labelled name.
        txt_Title.setText(getIntent().getStringExtra("title"));
        // Glide caches all versions on disk, so the zoom dialog can load the same URL again from
        // the cache.
        Glide.with(this).load(getIntent().getStringExtra("icon"))
                .placeholder(R.drawable.loading2).diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade().into(imageView_logo);
        imageView_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is read at tap time and may be null, a case ZoomImage checks.
                ZoomImage(getIntent().getStringExtra("icon"));
            }
        });
    }

    public void setToolBar() {

        Utils.setupToolbar(this, getIntent().getStringExtra("title"), true);
    }

    public void getData() {

        mDilatingDotsProgressBar.showNow();
        String reference = getIntent().getStringExtra("reference");
        // Text is appended directly to the base URL, so the base string must end with its own
        // query separator. The reference is inserted without URL encoding.
        StringBuilder sb = new StringBuilder(Consts.jsonPlaceDetailsUrl);
        sb.append("reference=" + reference);
        sb.append("&sensor=true");
        sb.append("&key=" + Consts.googleBrowserKey);
        // Creating volley request obj
        StringRequest strReq = new StringRequest(Request.Method.GET,
                sb.toString(), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns "" when "result" is missing. Parsing "" then throws a
                    // JSONException, which is caught below and leaves every view unchanged.
                    result = jsonObject.optString("result");
                    System.out.println("-------------result" + result);
                    JSONObject jsonObjectResult = new JSONObject(result);

                    // Each key is checked with has, so a missing key leaves its view exactly as it
                    // was before the response.
                    if (jsonObjectResult.has("name")) {
                        name = jsonObjectResult.optString("name");
                        txt_Title.setText(Html.fromHtml("<font color=\"black\"><b>Name</b></font> <br>" + name));
                    }
                    if (jsonObjectResult.has("formatted_address")) {
                        String formatted_address = jsonObjectResult.optString("formatted_address");
                        txt_Address.setText(Html.fromHtml("<font color=\"black\"><b>Address: </b></font><br>" + formatted_address));
                    }
                    // Cleared first because the field is shared static, so a tap never dials a
                    // number left over from an earlier response.
                    formatted_phone = "";
                    if (jsonObjectResult.has("formatted_phone_number")) {
                        formatted_phone = jsonObjectResult.optString("formatted_phone_number");
                        txt_Phone.setText(Html.fromHtml("<font color=\"black\"><b>Phone </b></font><br><u>" + formatted_phone + "</u>"));
                    }

                    if (jsonObjectResult.has("website")) {
                        String website = jsonObjectResult.optString("website");
                        txt_Website.setText(Html.fromHtml("<font color=\"black\"><b>Website </b></font><br><a href='" + website + "'>" + website));
                    }
                    if (jsonObjectResult.has("rating")) {
                        String rating = jsonObjectResult.optString("rating");
                        // "-NA-" hides the rating bar. Any other text is parsed as a float, so
                        // "4.3" shows 4.3 stars.
                        if (rating.trim().equalsIgnoreCase("-NA-")) {
                            ratingbartotal.setVisibility(View.GONE);

                        } else {
                            ratingbartotal.setRating(Float.parseFloat(rating));
                        }
                    }
                    if (jsonObjectResult.has("url")) {
                        String url = jsonObjectResult.optString("url");
                        txt_Mapdirection.setText(Html.fromHtml("<font color=\"black\"><b>Map Direction </b></font><br><a href='" + url + "'>" + url));
                    }

                    // Set even when no phone number came back; it then opens the dialer with no
                    // number.
                    txt_Phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + formatted_phone));
                            // NEW_TASK starts the dialer in its own task.
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(callIntent);
                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Placed after the catch, so the progress bar also hides when parsing fails.
                mDilatingDotsProgressBar.hideNow();


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("asass", "Error: " + error.getMessage());

                // hide the progress dialog
                mDilatingDotsProgressBar.hideNow();
            }
        });

        // Adding request to request queue, which is stopped once the request has finished
        final RequestQueue requestQueue = Volley.newRequestQueue(PlaceDetailsActivity.this);
        // Every getData call builds a new queue, and stopping it here ends that queue's dispatch
        // threads once its only request completes.
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<String>() {
            @Override
            public void onRequestFinished(Request<String> request) {
                requestQueue.stop();
            }
        });
        // The request is added last, after the listener is registered, so its completion cannot be
        // missed.
        requestQueue.add(strReq);
    }

    /*Image Dialog*/
    public void ZoomImage(String url) {
        final Dialog dialog = new Dialog(PlaceDetailsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.zoom_image);
        // The layout is set after setContentView so the dialog fills the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView imageClose = (ImageView) dialog.findViewById(R.id.imageClose);
        TouchImageView imageZoom = (TouchImageView) dialog.findViewById(R.id.imageZoom);

        // With no URL, the zoom view is made non-focusable in touch mode, but Glide is still asked
        // to load the null model.
        if (url == null) {
            imageZoom.setFocusableInTouchMode(false);
        }
        System.out.println("---------------------url" + url);
        Glide.with(this).load(url).placeholder(R.drawable.loading2).diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imageZoom);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /*Share*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menu_app_share:
                // The shared text is built from what the views currently display, including the
                // rendered labels. Before a response arrives, only the title has been replaced.
                String details = txt_Title.getText().toString() + "\n" + txt_Address.getText().toString() + "\n"
                        + txt_Phone.getText().toString() + "\n" +
                        txt_Website.getText().toString() + "\n" + txt_Mapdirection.getText().toString();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, details);
                startActivity(Intent.createChooser(intent, "Share"));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


}
