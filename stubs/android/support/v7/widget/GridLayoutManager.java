// Stand-in for the support library's GridLayoutManager (not served here): the number of
// columns of RecyclerView's stand-in; vertical only.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * This stub ignores the orientation, unlike GridLayoutManager, which honours HORIZONTAL.
     */
    public void setOrientation(int orientation) {
    }
}
