/*
 * Shows a four-column grid of other apps' icons and names from the shared AdData exit list, and
 * opens the store page of the app that is tapped. The list is read once in onCreate. The adapter
 * and the ItemClickSupport handler both index that same list by position, so a tap at position p
 * opens the package shown in cell p. The close button only finishes this screen.
 */
package silverstone.janmashtami.photo.frame;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import silverstone.janmashtami.photo.frame.MyLocalAdsService.AdData;

public class AdActivityFirst extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adview_layout_first);
        final ArrayList<AdData> arrAdData = AdData.getArrAdDataExit();

        RecyclerView ad_first_recycle_view = (RecyclerView) findViewById(R.id.ad_first_recycle_view);
        // Four cells per row, filled in list order.
        ad_first_recycle_view.setLayoutManager(new GridLayoutManager(this, 4));
        ad_first_recycle_view.setAdapter(new RecyclerView.Adapter<AdViewHolderView>() {
            @Override
            public AdViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AdViewHolderView(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adview_listitem, parent, false));
            }

            @Override
            public void onBindViewHolder(AdViewHolderView holder, int position) {
                // Picasso loads the icon asynchronously and sets it on the holder's ImageView when
                // it arrives, so the name can appear before the icon.
                Picasso.with(AdActivityFirst.this)
                        .load(arrAdData.get(position).getApp_icon())
                        .into(holder.appicon);
                holder.appname.setText(arrAdData.get(position).getApp_name());
            }

            @Override
            public int getItemCount() {
                return arrAdData.size();
            }
        });

        ItemClickSupport.addTo(ad_first_recycle_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                String packagename = arrAdData.get(position).getPackage_name();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
                }
            }
        });

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
