/*
 * Robolectric tests of the ad screens and MyLocalAdsService against a local ads server. Each
 * server lists this app's own package plus numbered apps, and the checks expect only the numbered
 * ones in the lists, each opening its market link when tapped. The service either fills the shared
 * exit list or, with 171 apps, opens AdActivityFirst.
 */
package silverstone.janmashtami.photo.frame;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import example.ads.AdsServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import silverstone.janmashtami.photo.frame.MyLocalAdsService.AdData;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        // The static list outlives each test, so it is reset to keep one test's apps out of the
        // next.
        AdData.arrAdDataExit = new ArrayList<>();
        // Runnable::run makes AsyncTask background work run on the calling thread, so one looper
        // idle completes a fetch.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // The ads server serves this app itself and `count` others.
    private static HttpServer serve(int count) throws Exception {
        List<String[]> apps = new ArrayList<>();
        // The own app comes first, so cell tap shows App tap + 1.
        apps.add(new String[] {"Own", Sileverstonejan_Const.APP_PACKAGE, "http://ads.example/0.png"});
        for (int i = 1; i <= count; i++) {
            apps.add(new String[] {"App " + i, "com.maker.app" + i, "http://ads.example/" + i + ".png"});
        }
        return AdsServer.start(apps);
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs main-looper tasks queued during setup, such as the result of a finished fetch.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView apps(Activity activity, int id, int count, int tap) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        assertEquals(count, list.getChildCount());
        TextView name = (TextView) list.getChildAt(tap).findViewById(R.id.appname);
        assertEquals("App " + (tap + 1), name.getText().toString());
        list.getChildAt(tap).performClick();
        assertEquals("market://details?id=com.maker.app" + (tap + 1),
                shadowOf(activity).getNextStartedActivity().getDataString());
        return list;
    }

    @Test
    public void exitScreenShowsOtherAppsFromServer() throws Exception {
        HttpServer server = serve(2);
        Activity exit = open(AdActivityLast.class, null);
        // Stopping the server right after opening shows that the list comes from the fetch made
        // while opening.
        server.stop(0);
        apps(exit, R.id.ad_inter_recycle_view, 2, 1);
        exit.findViewById(R.id.btn_no).performClick();
        assertEquals(Silverstonejan_SplashActivity.class.getName(),
                shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitScreenWithServerDownShowsNoAppsAndYesExits() {
        Activity exit = open(AdActivityLast.class, null);
        // With no server running, the list stays empty.
        assertEquals(0, ((RecyclerView) exit.findViewById(R.id.ad_inter_recycle_view)).getChildCount());
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    private static Intent runService(int count) throws Exception {
        HttpServer server = serve(count);
        // Flags 0 and start id 1 run onStartCommand as a started service would.
        Robolectric.buildService(MyLocalAdsService.class).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idle();
        server.stop(0);
        // Null here means the service opened no screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void serviceFillsExitListSoExitScreenShowsItAtOnce() throws Exception {
        assertNull(runService(3));
        apps(open(AdActivityLast.class, null), R.id.ad_inter_recycle_view, 3, 2);
    }

    @Test
    public void serviceOpensAdActivityFirstWithMoreThan170Apps() throws Exception {
        Intent first = runService(171);
        assertEquals(AdActivityFirst.class.getName(), first.getComponent().getClassName());
        Activity activity = open(AdActivityFirst.class, first);
        // Index 170 is the last of 171 cells, App 171.
        apps(activity, R.id.ad_first_recycle_view, 171, 170);
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
