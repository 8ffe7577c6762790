/*
 * Tests the saved-work path: GridActivity starts SelectedImageActivity as soon as it is set up,
 * the grid lists only the album's image files, and a tap opens the full-screen pager at that
 * index.
 */
package silverstone.janmashtami.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import silverstone.janmashtami.photo.frame.frame.GridActivity;
import silverstone.janmashtami.photo.frame.frame.SelectedImageActivity;
import silverstone.janmashtami.photo.frame.mywork.FullScreenViewActivity;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    private static Activity openMyWork() {
        Activity grid = Robolectric.buildActivity(GridActivity.class).setup().get();
        Intent selected = shadowOf(grid).getNextStartedActivity();
        return Robolectric.buildActivity(SelectedImageActivity.class, selected).setup().get();
    }

    @Test
    public void myWorkShowsSavedImagesAndOpensTheTappedOne() throws Exception {
        File album = new File(Environment.getExternalStorageDirectory(), Sileverstonejan_Const.PHOTO_ALBUM);
        album.mkdirs();
        // Empty files are enough, because only names are checked. notes.txt is left out and
        // IMG_2.PNG counts despite its capital extension, giving 2.
        for (String name : new String[] {"IMG_1.jpg", "IMG_2.PNG", "notes.txt"}) {
            new File(album, name).createNewFile();
        }
        Activity myWork = openMyWork();
        GridView grid = (GridView) myWork.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());

        // In name order, position 1 is IMG_2.PNG.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent full = shadowOf(myWork).getNextStartedActivity();
        Activity view = Robolectric.buildActivity(FullScreenViewActivity.class, full).setup().get();
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Two pages exist, the current one and its neighbour at 0, because the pager keeps one
        // page on each side of the current one.
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void myWorkWithoutAlbumIsEmpty() {
        // With no album folder, the list is empty.
        assertEquals(0, ((GridView) openMyWork().findViewById(R.id.grid_view)).getAdapter().getCount());
    }
}
