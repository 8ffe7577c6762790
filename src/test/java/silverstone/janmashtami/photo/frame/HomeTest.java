/*
 * One test of the home screen's exits: the ad service started on creation, the two buttons, and
 * back.
 */
package silverstone.janmashtami.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import silverstone.janmashtami.photo.frame.frame.ChooseFrameActivity;
import silverstone.janmashtami.photo.frame.frame.GridActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeStartsServiceOpensScreensAndExitsOnBack() {
        Activity home = Robolectric.buildActivity(Silverstonejan_SplashActivity.class).setup().get();
        // Each getNext call takes the oldest recorded intent, so the asserts follow the order of
        // the actions.
        assertEquals(MyLocalAdsService.class.getName(),
                shadowOf(home).getNextStartedService().getComponent().getClassName());

        home.findViewById(R.id.btn_start).performClick();
        assertEquals(ChooseFrameActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_mywork).performClick();
        assertEquals(GridActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Called directly, which runs the override without a key event.
        home.onBackPressed();
        assertEquals(AdActivityLast.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
