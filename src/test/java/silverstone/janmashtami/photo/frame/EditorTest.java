/*
 * Tests the editor path from frame choice through a gallery pick to the saved file. The editor is
 * opened with the intent the chooser started, and the pick result is handed back through the
 * shadow, so onActivityResult runs as it would on a device.
 */
package silverstone.janmashtami.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import silverstone.janmashtami.photo.frame.frame.ChooseFrameActivity;

/**
 * Native graphics mode makes Bitmap, Canvas and compress work on real pixels, which the colour
 * check needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    // Taps the 3rd of the 25 thumbnails, then answers the editor's gallery pick.
    private static Activity pickPhoto(int resultCode, Intent data) {
        Activity choose = Robolectric.buildActivity(ChooseFrameActivity.class).setup().get();
        GridView grid = (GridView) choose.findViewById(R.id.gridView1);
        assertEquals(25, grid.getAdapter().getCount());
        // Position 2 is the third thumbnail, and it has to map to janmashtamiframe_03.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent intent = shadowOf(choose).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(Silverstonejan_MainActivity.class, intent).setup().get();
        ImageView frame = (ImageView) editor.findViewById(R.id.img_frame);
        assertEquals(R.drawable.janmashtamiframe_03, shadowOf(frame.getDrawable()).getCreatedFromResId());

        editor.findViewById(R.id.btn_gallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, resultCode, data);
        return editor;
    }

    @Test
    public void pickedPhotoIsSavedInTheChosenFrame() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        // A 40 by 40 red PNG is the picked photo; Uri.fromFile gives a file: URI that
        // openInputStream can read.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity editor = pickPhoto(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        editor.findViewById(R.id.btn_save).performClick();

        File[] saved = new File(Environment.getExternalStorageDirectory(), Sileverstonejan_Const.PHOTO_ALBUM).listFiles();
        // Exactly one file is expected, so the album has to be empty before the save.
        assertEquals(1, saved.length);
        Bitmap work = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        int pixel = work.getPixel(work.getWidth() / 2, work.getHeight() / 2);
        // Loose bounds allow for JPEG colour shift. The centre of the saved image still has to
        // show the red photo, so the frame must leave its middle uncovered.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }

    @Test
    public void cancelledPickLeavesNoPhoto() {
        Activity editor = pickPhoto(Activity.RESULT_CANCELED, null);
        // A cancelled pick sets no image at all.
        assertNull(((ImageView) editor.findViewById(R.id.img_photo)).getDrawable());
    }
}
