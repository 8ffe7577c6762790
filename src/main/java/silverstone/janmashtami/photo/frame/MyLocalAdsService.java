/*
 * Fetches the promoted-app list from the ad server whenever the service is started, using an
 * AsyncTask, and stores it as AdData's static exit list, which AdActivityLast reads later. After
 * the fetch it opens AdActivityFirst in a new task, but only if the list holds more than 170
 * entries. AdData is the shared model: one app's name, package and icon URL, plus three static
 * lists (start, interstitial, exit) that act as a process-wide cache. The service cannot be bound
 * and is not recreated by the system after being killed.
 */
package silverstone.janmashtami.photo.frame;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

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

import static silverstone.janmashtami.photo.frame.Sileverstonejan_Const.APP_PACKAGE;

public class MyLocalAdsService extends Service {
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    public static final String HOST_URL = "http://ads.example/prank_adservice/";

    public MyLocalAdsService() {
    }

    /**
     * Every start command launches a new fetch. START_NOT_STICKY means the system does not
     * recreate the service after killing it unless it is started again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new AdDataExitFetch().execute();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service offers no binding interface.
        return null;
    }

    /**
     * Entries from repeated fetches in the same service instance are appended to this list, not
     * replaced.
     */
    ArrayList<AdData> arrAdDataExit = new ArrayList<>();
    int success = 0;

    /**
     * Uses the same request and parsing as AdActivityLast. It form-posts packagename, and when
     * "success" is 1 it appends each "data" element as AdData. Errors are dropped silently,
     * keeping whatever was parsed before the failure.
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
            Log.i("Response : ", "" + the_string_response);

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

                    arrAdDataExit.add(adData);
                    // Publishes this list as AdData's static exit list, so AdActivityLast finds it
                    // non-empty and skips its own fetch.
                    AdData.setArrAdDataExit(arrAdDataExit);

                }
            }
        } catch (ClientProtocolException ignored) {

        } catch (IOException | JSONException ignored) {
        }
    }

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
            try {
                if (arrAdDataExit != null) {
                    // With 12 entries nothing opens; with 171 AdActivityFirst starts.
                    // FLAG_ACTIVITY_NEW_TASK is needed because a Service has no activity task to
                    // launch into.
                    if (arrAdDataExit.size() > 170) {
                        Intent intent = new Intent(MyLocalAdsService.this, AdActivityFirst.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyLocalAdsService.this.startActivity(intent);
                    }
                }
            } catch (Exception ignored) {
            }


        }
    }


    /**
     * Holds one promoted app, with fields that default to empty strings rather than null. The
     * static lists are shared across the process, and the setters swap in the given list reference
     * instead of copying it.
     */
    public static class AdData {
        String app_name = "";
        String package_name = "";
        String app_icon = "";
        public static ArrayList<AdData> arrAdDataStart = new ArrayList<>();
        public static ArrayList<AdData> arrAdDataInterstitial = new ArrayList<>();
        public static ArrayList<AdData> arrAdDataExit = new ArrayList<>();

        public static ArrayList<AdData> getArrAdDataInterstitial() {
            return arrAdDataInterstitial;
        }

        public static void setArrAdDataInterstitial(ArrayList<AdData> arrAdDataInterstitial) {
            AdData.arrAdDataInterstitial = arrAdDataInterstitial;
        }

        public static ArrayList<AdData> getArrAdDataStart() {
            return arrAdDataStart;
        }

        public static void setArrAdDataStart(ArrayList<AdData> arrAdDataStart) {
            AdData.arrAdDataStart = arrAdDataStart;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public void setApp_icon(String app_icon) {
            this.app_icon = app_icon;
        }

        public static ArrayList<AdData> getArrAdDataExit() {
            return arrAdDataExit;
        }

        public static void setArrAdDataExit(ArrayList<AdData> arrAdDataExit) {
            AdData.arrAdDataExit = arrAdDataExit;
        }
    }
}
