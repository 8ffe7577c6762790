/*
 * Home screen: starts MyLocalAdsService each time it is created, opens the frame chooser or the
 * saved-work grid from its two buttons, and replaces the back action with the exit ad screen.
 */
package silverstone.janmashtami.photo.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import silverstone.janmashtami.photo.frame.frame.ChooseFrameActivity;
import silverstone.janmashtami.photo.frame.frame.GridActivity;

public class Silverstonejan_SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.silverstonejan_activity_splash);
        startService(new Intent(this, MyLocalAdsService.class));

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Silverstonejan_SplashActivity.this, ChooseFrameActivity.class));
            }
        });

        findViewById(R.id.btn_mywork).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Silverstonejan_SplashActivity.this, GridActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Default back handling is not called. The exit screen is opened and home is finished, so
        // home does not stay beneath it.
        startActivity(new Intent(Silverstonejan_SplashActivity.this, AdActivityLast.class));
        finish();
    }
}
