/*
 * Takes the launch intent from the package manager, opens Silverstonejan_Splash with it, checks
 * its title view, then advances the main looper clock to find when home is started.
 */
package silverstone.janmashtami.photo.frame;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The README's start command: the app starts from its launcher activity and reaches home.
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherShowsSplashThenOpensHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("silverstone.janmashtami.photo.frame");
        assertEquals(Silverstonejan_Splash.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(Silverstonejan_Splash.class, launch).setup().get();
        ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
        // The first child of the content view has to be a TextView holding the title.
        assertEquals("Janmashtami Photo Frame", ((TextView) content.getChildAt(0)).getText().toString());

        // idleFor advances the clock and runs tasks that fall due. Nothing has started at 2000 ms,
        // and the home intent has started by 2500 ms, so the delay is above 2000 ms and at most
        // 2500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Silverstonejan_SplashActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building home from the intent the splash started checks that it sets up without error.
        Robolectric.buildActivity(Silverstonejan_SplashActivity.class, home).setup();
    }
}
