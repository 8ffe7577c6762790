/*
 * Sets its layout and then starts SelectedImageActivity straight from onCreate; it does not finish
 * itself, so pressing back from that screen returns here.
 */
package silverstone.janmashtami.photo.frame.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import silverstone.janmashtami.photo.frame.R;

public class GridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.silverstonejan_activity_grid);
        Intent i = new Intent(GridActivity.this, SelectedImageActivity.class);
        startActivity(i);
    }
}
