/*
 * Shows a grid of frame thumbnails and, on a tap, stores the matching full frame drawable in the
 * static field Silverstonejan_MainActivity.imgid before moving on. onCreate builds two parallel
 * arrays of drawable IDs and gives the thumbnail array to Adapter_grid for the GridView. The click
 * listener then uses the tapped position to index the frame array. imgid is the state shared
 * between the two screens, so it is written before either the interstitial is shown or the main
 * screen is started.
 */
package silverstone.janmashtami.photo.frame.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import silverstone.janmashtami.photo.frame.R;
import silverstone.janmashtami.photo.frame.Silverstonejan_MainActivity;

public class ChooseFrameActivity extends Activity {
	GridView grid;
	/**
	 * Both arrays hold 25 drawable IDs, and the grid position indexes Frame_id directly, so a
	 * thumbnail added without its frame would throw ArrayIndexOutOfBoundsException when tapped.
	 */
	Integer[] Thumb_id, Frame_id;
	Button btnfooter;
	Adapter_grid adapter;
	private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

	/**
	 * Builds an ad request that marks the listed device as a test device and starts loading it
	 * into the Google interstitial that the click listener checks with isLoaded.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();

		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Scales a dp value by the display density and rounds to the nearest whole pixel; for example,
	 * 8 dp at density 2.0 gives 16 px, and 1.3 dp at density 1.5 gives 1.95, which rounds to 2.
	 */
	public static int dipsToPixels(Context myContext, float dipValue) {

		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
				myContext.getResources().getDisplayMetrics()));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.silverstonejan_activity_choose_frame);

		// Created with no ad loaded, so isLoaded reports false until a load completes.
		mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

		// Grid thumbnails
		Thumb_id = new Integer[] { R.drawable.janmashtamithumb_01,
				R.drawable.janmashtamithumb_02,
				R.drawable.janmashtamithumb_03,
				R.drawable.janmashtamithumb_04,
				R.drawable.janmashtamithumb_05,
				R.drawable.janmashtamithumb_06,
				R.drawable.janmashtamithumb_07,
				R.drawable.janmashtamithumb_08,
				R.drawable.janmashtamithumb_09,
				R.drawable.janmashtamithumb_10,
				R.drawable.janmashtamithumb_11,
				R.drawable.janmashtamithumb_12,
				R.drawable.janmashtamithumb_13,
				R.drawable.janmashtamithumb_14,
				R.drawable.janmashtamithumb_15,
				R.drawable.janmashtamithumb_16,
				R.drawable.janmashtamithumb_17,
				R.drawable.janmashtamithumb_18,
				R.drawable.janmashtamithumb_19,
				R.drawable.janmashtamithumb_20,
				R.drawable.janmashtamithumb_21,
				R.drawable.janmashtamithumb_22,
				R.drawable.janmashtamithumb_23,
				R.drawable.janmashtamithumb_24,
				R.drawable.janmashtamithumb_25 };

		// Full frames, same order as the thumbnails
		Frame_id = new Integer[] { R.drawable.janmashtamiframe_01,
				R.drawable.janmashtamiframe_02,
				R.drawable.janmashtamiframe_03,
				R.drawable.janmashtamiframe_04,
				R.drawable.janmashtamiframe_05,
				R.drawable.janmashtamiframe_06,
				R.drawable.janmashtamiframe_07,
				R.drawable.janmashtamiframe_08,
				R.drawable.janmashtamiframe_09,
				R.drawable.janmashtamiframe_10,
				R.drawable.janmashtamiframe_11,
				R.drawable.janmashtamiframe_12,
				R.drawable.janmashtamiframe_13,
				R.drawable.janmashtamiframe_14,
				R.drawable.janmashtamiframe_15,
				R.drawable.janmashtamiframe_16,
				R.drawable.janmashtamiframe_17,
				R.drawable.janmashtamiframe_18,
				R.drawable.janmashtamiframe_19,
				R.drawable.janmashtamiframe_20,
				R.drawable.janmashtamiframe_21,
				R.drawable.janmashtamiframe_22,
				R.drawable.janmashtamiframe_23,
				R.drawable.janmashtamiframe_24,
				R.drawable.janmashtamiframe_25 };

		grid = (GridView) findViewById(R.id.gridView1);
		adapter = new Adapter_grid(getApplicationContext(), Thumb_id);
		grid.setAdapter(adapter);

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Tapping the third thumbnail (position 2) stores janmashtamiframe_03, because the
				// two arrays line up index for index.
				Silverstonejan_MainActivity.imgid = Frame_id[position];

                // When an interstitial has finished loading, it is shown in place of starting the
                // main screen; otherwise navigation happens at once.
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else {
                    Intent i = new Intent(ChooseFrameActivity.this, Silverstonejan_MainActivity.class);
                    // If a Silverstonejan_MainActivity is already in the task, CLEAR_TOP brings it
                    // forward and finishes the activities above it, including this one, instead of
                    // stacking a new copy.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
			}
		});

	}

}
