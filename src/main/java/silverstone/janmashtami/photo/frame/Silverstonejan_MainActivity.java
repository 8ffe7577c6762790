/*
 * Lets the user pick a gallery photo, show it with a chosen frame, and save the two as one JPEG.
 * The frame drawable comes from the static imgid, which has to be set before this screen is
 * created. The photo arrives through onActivityResult for the PICK_IMAGE request. Saving draws the
 * whole frame_container, so the file holds what the screen shows at the container's pixel size.
 */
package silverstone.janmashtami.photo.frame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Silverstonejan_MainActivity extends Activity {
    /**
     * Drawable resource id read only in onCreate, so changing it later does not update an editor
     * that is already open.
     */
    public static int imgid;
    private static final int PICK_IMAGE = 1;

    FrameLayout frame_container;
    ImageView img_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.silverstonejan_activity_main);
        frame_container = (FrameLayout) findViewById(R.id.frame_container);
        img_photo = (ImageView) findViewById(R.id.img_photo);
        ((ImageView) findViewById(R.id.img_frame)).setImageResource(imgid);

        findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, PICK_IMAGE);
            }
        });

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data, leaves the current photo as it was.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            // Try-with-resources closes the stream, and an IOException is swallowed without any
            // message to the user.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                img_photo.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException ignored) {
            }
        }
    }

    // Draws the photo with its frame into one bitmap and writes it into the album folder.
    private void saveImage() {
        // The bitmap matches the container's laid-out size, for example 720 by 960 pixels. Before
        // layout both sizes are 0, and createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(frame_container.getWidth(), frame_container.getHeight(), Bitmap.Config.ARGB_8888);
        frame_container.draw(new Canvas(bitmap));

        File album = new File(Environment.getExternalStorageDirectory(), Sileverstonejan_Const.PHOTO_ALBUM);
        // The result of mkdirs is not checked; if the folder still does not exist, opening the
        // file fails and the catch shows "Not saved".
        album.mkdirs();
        // The name is the current time in milliseconds; for example, 1234 gives IMG_1234.jpg.
        File file = new File(album, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Not saved", Toast.LENGTH_SHORT).show();
        }
    }
}
