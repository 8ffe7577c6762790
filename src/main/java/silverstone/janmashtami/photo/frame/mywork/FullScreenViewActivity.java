/*
 * Shows image files in a swipeable ViewPager that opens at the index given in the "position"
 * extra, with an optional banner ad. The paths come from Utils.getFilePaths and go to
 * FullScreenImageAdapter, so the incoming position must refer to the same ordering that this list
 * uses.
 */
package silverstone.janmashtami.photo.frame.mywork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import silverstone.janmashtami.photo.frame.R;
import silverstone.janmashtami.photo.frame.Sileverstonejan_Const;

public class FullScreenViewActivity extends Activity {

    private Utils utils;
    private FullScreenImageAdapter adapter;
    private ViewPager viewPager;
    private AdView fbadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.silverstonejan_activity_fullscreen_view);

        // AdView
        if (Sileverstonejan_Const.isActive_adMob) {
            RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.fbadViewContainer);
            fbadView = new AdView(this, Sileverstonejan_Const.FB_BANNER_PUB_ID, AdSize.BANNER_320_50);
            adViewContainer.addView(fbadView);
            fbadView.loadAd();
        }

        viewPager = (ViewPager) findViewById(R.id.pager);
        utils = new Utils(getApplicationContext());

        Intent i = getIntent();
        // Falls back to 0, the first image, when the extra is missing; setCurrentItem comes after
        // setAdapter because the pager needs the adapter's page count before it can select a page.
        int position = i.getIntExtra("position", 0);
        adapter = new FullScreenImageAdapter(FullScreenViewActivity.this,
                utils.getFilePaths());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
    }
}
