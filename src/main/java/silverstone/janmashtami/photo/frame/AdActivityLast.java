/*
 * Shows a full-screen exit screen with a spinning image, Yes/No buttons, a strip of Facebook
 * native ads and a four-column grid of promoted apps that open in the Play Store when tapped.
 * onCreate sets up the AdMob interstitial (when isActive_adMob is set) and starts the native-ad
 * load, then initViews wires the buttons and fills the grid. The grid's list comes from the static
 * exit list in MyLocalAdsService.AdData. If that list is empty, AdDataExitFetch posts to the ad
 * server on a background thread, appends the parsed entries, and calls showAd again on the main
 * thread. Yes closes the screen, and No returns to Silverstonejan_SplashActivity.
 */
package silverstone.janmashtami.photo.frame;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import silverstone.janmashtami.photo.frame.MyLocalAdsService.AdData;

import static silverstone.janmashtami.photo.frame.Sileverstonejan_Const.APP_PACKAGE;
import static silverstone.janmashtami.photo.frame.Sileverstonejan_Const.FB_NATIVE_AD_PUB_ID;
import static silverstone.janmashtami.photo.frame.Sileverstonejan_Const.isActive_adMob;

@SuppressWarnings("deprecation")
public class AdActivityLast extends Activity implements OnClickListener {

    /**
     * Base URL of the ad server; getAdDataExit appends the script name to it.
     */
    public static final String HOST_URL = "http://ads.example/prank_adservice/";
    /**
     * Backs the grid. After initViews it is the same list object as AdData.getArrAdDataExit(), so
     * entries that getAdDataExit appends also land in the shared static list.
     */
    ArrayList<AdData> arrAdData = new ArrayList<>();
    /**
     * Holds the server's "success" field from the last fetch; only the value 1 leads to the "data"
     * array being parsed.
     */
    int success = 0;

    private Context mContext;
    RecyclerView ad_exit_recycle_view;

    TextView txt_nav;
    TextView txt_privacyPolicy;

    private InterstitialAd mInterstitialAd;

    /*----- FB Native Ads------*/
    private NativeAdsManager manager;
    private NativeAdScrollView nativeAdScrollView;

    /**
     * Builds and loads a fresh AdMob request, both at start and after an interstitial closes, so
     * mInterstitialAd must already be created.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The no-title feature and fullscreen flag come before setContentView, because window
        // features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.adview_layout_last);
        mContext = this;

        // The interstitial object is always created, but it gets an ad unit, a listener and a
        // request only when isActive_adMob is true.
        mInterstitialAd = new InterstitialAd(this);
        if (isActive_adMob) {
            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Closing the interstitial also ends this screen, then preloads another ad.
                    finish();
                    requestNewInterstitial();
                }

                @Override
                public void onAdLoaded() {
                }
            });
            requestNewInterstitial();
        }

        /*-------- Facebook Native Ad Load -------*/
        manager = new NativeAdsManager(this, FB_NATIVE_AD_PUB_ID, 5);
        // Asks for up to five Facebook native ads. The scroll view is built and added to
        // hscrollContainer only once they load, so on error that container stays empty.
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                nativeAdScrollView = new NativeAdScrollView(AdActivityLast.this, manager, NativeAdView.Type.HEIGHT_120);
                LinearLayout hscrollContainer = (LinearLayout) findViewById(R.id.hscrollContainer);
                hscrollContainer.addView(nativeAdScrollView);
            }

            @Override
            public void onAdError(AdError adError) {

            }
        });
        // The listener above is set first so the load result reaches it.
        manager.loadAds(NativeAd.MediaCacheFlag.ALL);

        // Spins img1 endlessly around its centre (pivot at 0.5 of its own width and height), going
        // 0 to 360 degrees every 3000 ms at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        findViewById(R.id.img1).startAnimation(rotateAnimation);

        initViews();

    }

    Button btnYes;
    Button btnNo;
    ListView listView;

    private void initViews() {
        btnNo = (Button) findViewById(R.id.btn_no);
        btnNo.setOnClickListener(this);
        btnYes = (Button) findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(this);

        // Reuses the exit list if an earlier fetch, here or in MyLocalAdsService, filled it. Only
        // an empty list triggers a network fetch, whose onPostExecute then calls showAd.
        arrAdData = AdData.getArrAdDataExit();

        if (arrAdData.size() > 0) {
            showAd();
        } else {
            new AdDataExitFetch().execute();
        }

    }

    @Override
    public void onClick(View v) {
        // btn_yes just closes this screen. btn_no opens Silverstonejan_SplashActivity and then
        // finishes this one, so it does not stay on the back stack.
        switch (v.getId()) {
            case R.id.btn_yes:
                finish();
                break;
            case R.id.btn_no:
                Intent intent = new Intent(AdActivityLast.this, Silverstonejan_SplashActivity.class);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Left empty, so Back does nothing here. The screen closes through btn_yes, btn_no or the
     * interstitial's close callback.
     */
    @Override
    public void onBackPressed() {
    }

    private void callWhenAdNotVisible() {
    }

    /**
     * Re-reads the static list because it runs both from initViews and after a fetch; with zero
     * entries no grid is set up. The grid has four columns, so eight apps fill two rows, and
     * setLayoutFrozen stops it from scrolling or relaying out.
     */
    private void showAd() {
        arrAdData = AdData.getArrAdDataExit();
        boolean isAdVisible = arrAdData.size() > 0;
        if (isAdVisible) {
            ad_exit_recycle_view = (RecyclerView) findViewById(R.id.ad_inter_recycle_view);
            ad_exit_recycle_view.setHasFixedSize(true);
            ad_exit_recycle_view.setLayoutFrozen(true);

            GridLayoutManager llm = new GridLayoutManager(this, 4);
            llm.setOrientation(GridLayoutManager.VERTICAL);
            ad_exit_recycle_view.setLayoutManager(llm);

            AdViewAdapter adViewAdapter = new AdViewAdapter(mContext, arrAdData);
            ad_exit_recycle_view.setAdapter(adViewAdapter);

            // A tapped cell's position indexes arrAdData, the same list that backs the adapter, so
            // the store page matches the icon shown.
            ItemClickSupport.addTo(ad_exit_recycle_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    gotoAppStore(arrAdData.get(position).getApp_name(), arrAdData.get(position).getPackage_name());
                }
            });

        } else {
            callWhenAdNotVisible();
        }
    }

    private void gotoAppStore(String appname, String packagename) {
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));

        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));

        }
    }

    /**
     * Binds each AdData to an adview_listitem cell. The adapter keeps the list it is given rather
     * than a copy. The no-argument constructor leaves data empty and context null.
     */
    public class AdViewAdapter extends RecyclerView.Adapter<AdViewHolderView> {
        ArrayList<AdData> data = new ArrayList<>();
        int layoutResourceId;
        Context context;

        public AdViewAdapter() {

        }

        public AdViewAdapter(Context context, ArrayList<AdData> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public AdViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adview_listitem, parent, false);
            AdViewHolderView viewHolder = new AdViewHolderView(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(AdViewHolderView holder, int position) {
            AdData adData = data.get(position);
            // Picasso downloads the icon URL asynchronously, so the image appears in the cell once
            // loading finishes; the name is set at 12sp.
            Picasso.with(mContext)
                    .load(adData.getApp_icon())
                    .into(holder.appicon);
            holder.appname.setText(adData.getApp_name());
            holder.appname.setTextSize(12);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Runs on the AsyncTask worker thread. It form-posts packagename=APP_PACKAGE to getallads.php
     * and expects JSON like {"success":1,"data":[{"app_name":…,"package_name":…,"app_icon":…}]},
     * appending one AdData per element. Network and JSON errors are swallowed. If element 3 lacks
     * a key, elements 0 to 2 stay added and the loop stops there.
     */
    private void getAdDataExit() {
        String url = HOST_URL + "getallads.php";

        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", APP_PACKAGE));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpclient.execute(httppost);

            String the_string_response = EntityUtils.toString(response.getEntity());
            Log.i("Response AdPopup: ", "" + the_string_response);

            JSONObject jsonObject = new JSONObject(the_string_response);
            success = jsonObject.getInt("success");
            if (success == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonAd = jsonArray.getJSONObject(i);

                    String app_name = jsonAd.getString("app_name");
                    String package_name = jsonAd.getString("package_name");
                    String app_icon = jsonAd.getString("app_icon");

                    AdData adData = new AdData();
                    adData.setApp_name(app_name);
                    adData.setPackage_name(package_name);
                    adData.setApp_icon(app_icon);

                    arrAdData.add(adData);
                    // Points the static exit list at this list after each parsed entry, so later
                    // screens see the same data.
                    AdData.setArrAdDataExit(arrAdData);

                }
            }
        } catch (ClientProtocolException ignored) {

        } catch (IOException | JSONException ignored) {
        }
    }

    /**
     * Keeps getAdDataExit off the main thread; onPostExecute runs back on the main thread, where
     * showAd may touch views. It is started only when the exit list was empty in initViews.
     */
    private class AdDataExitFetch extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            getAdDataExit();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showAd();
        }
    }
}
