/*
 * Adapts an array of drawable resource ids to a GridView, one square, centre-cropped ImageView per
 * id. The item id is simply the position.
 */
package silverstone.janmashtami.photo.frame.frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class Adapter_grid extends BaseAdapter {
    Context mContext;
    Integer[] Thumb_id;

    public Adapter_grid(Context context, Integer[] Thumb_id) {
        this.mContext = context;
        this.Thumb_id = Thumb_id;
    }

    @Override
    public int getCount() {
        return Thumb_id.length;
    }

    @Override
    public Object getItem(int position) {
        return Thumb_id[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its size and scale type, so only a new view needs them set. The
        // cast expects the grid to hand back views this adapter made.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // 100 dp is converted to pixels, so cells keep the same physical size on any screen
            // density.
            int size = ChooseFrameActivity.dipsToPixels(mContext, 100);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Set on every call, because a recycled view still shows the item it last held.
        imageView.setImageResource(Thumb_id[position]);
        return imageView;
    }
}
