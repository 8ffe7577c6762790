/*
 * Holds app-wide settings: the photo album name, Facebook placement IDs, store and privacy-policy
 * links, the package name sent to the ad server, and the AdMob switch that AdActivityLast reads.
 */
package silverstone.janmashtami.photo.frame;

import android.net.Uri;

public class Sileverstonejan_Const
{
    public static final String PHOTO_ALBUM = "Janmashtami Photo Frame";

    //Facebook Key
    public static String FB_INTRESTITIAL_AD_PUB_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_NATIVE_AD_PUB_ID = "YOUR_FB_NATIVE_PLACEMENT_ID";
        public static String FB_BANNER_PUB_ID = "YOUR_FB_BANNER_PLACEMENT_ID";

    public static String SHARE_APP = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    public static Uri More_App=Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer");
    /**
     * Sent as the packagename form field in ad-server requests.
     */
    public static String APP_PACKAGE ="silverstone.janmashtami.photo.frame";
    public static Uri PRIVACY_POLICY2=Uri.parse("http://privacy.example/privacy-policy.html");

    /*---- To activate AdMob ADs change variable value to true or false-----*/
    public static boolean isActive_adMob = true;
}
