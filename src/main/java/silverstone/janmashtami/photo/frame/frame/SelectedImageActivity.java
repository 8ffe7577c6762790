/*
 * Shows the saved-work images as a grid of square cells and opens the tapped one full screen. The
 * paths are read once in onCreate from Utils into imagePaths, which the inner adapter uses for
 * both count and content. The column width computed here sizes the cells and the Picasso decode
 * alike.
 */
package silverstone.janmashtami.photo.frame.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import silverstone.janmashtami.photo.frame.R;
import silverstone.janmashtami.photo.frame.mywork.AppConstant;
import silverstone.janmashtami.photo.frame.mywork.FullScreenViewActivity;
import silverstone.janmashtami.photo.frame.mywork.Utils;

public class SelectedImageActivity extends Activity {
    private ArrayList<String> imagePaths;
    private int columnWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.silverstonejan_activity_selected_image);
        GridView gridView = (GridView) findViewById(R.id.grid_view);

        int padding = ChooseFrameActivity.dipsToPixels(this, AppConstant.GRID_PADDING);
        // NUM_OF_COLUMNS columns share the width with NUM_OF_COLUMNS + 1 gaps: both edges plus
        // those between columns. For example, a 1080 px width with 3 columns and 24 px padding
        // gives (1080 - 96) / 3 = 328 px, and integer division drops any remainder.
        columnWidth = (getResources().getDisplayMetrics().widthPixels
                - (AppConstant.NUM_OF_COLUMNS + 1) * padding) / AppConstant.NUM_OF_COLUMNS;
        gridView.setNumColumns(AppConstant.NUM_OF_COLUMNS);
        gridView.setColumnWidth(columnWidth);
        // Padding and both spacings use the same gap as the formula, so the columns exactly fill
        // the width.
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);

        // Images saved later appear only after this screen is created again.
        imagePaths = new Utils(this).getFilePaths();
        gridView.setAdapter(new GridImageAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(SelectedImageActivity.this, FullScreenViewActivity.class);
                // Only the index goes along, so it picks the intended image only from a list
                // ordered as this one is.
                i.putExtra("position", position);
                startActivity(i);
            }
        });
    }

    private class GridImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(SelectedImageActivity.this);
                imageView.setLayoutParams(new GridView.LayoutParams(columnWidth, columnWidth));
            }
            // Loaded on every bind, because recycled cells show old content. resize with
            // centerCrop decodes at cell size and fills the square.
            Picasso.with(SelectedImageActivity.this).load(new File(imagePaths.get(position)))
                    .resize(columnWidth, columnWidth).centerCrop().into(imageView);
            return imageView;
        }
    }
}
