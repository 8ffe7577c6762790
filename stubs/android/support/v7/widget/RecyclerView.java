// Stand-in for the support library's RecyclerView, which no registry here serves: a small
// working replacement on Android's GridLayout. When it is measured it creates and binds a view
// for every item of its adapter, placed in the columns of its layout manager, rows top to bottom.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridLayout {
    private Adapter adapter;
    private final List<OnChildAttachStateChangeListener> listeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutFrozen(boolean frozen) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        setColumnCount(layoutManager.spanCount);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        requestLayout();
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns the child's index in this layout, unlike the library's RecyclerView, which returns
     * the adapter position of the bound item or NO_POSITION.
     */
    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onMeasure(int widthSpec, int heightSpec) {
        for (int position = getChildCount(); adapter != null && position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addViewInLayout(holder.itemView, -1, generateDefaultLayoutParams(), true);
            // Only attaching is reported: this stub never calls onChildViewDetachedFromWindow,
            // while the library calls it when a child leaves the window.
            for (OnChildAttachStateChangeListener listener : listeners) {
                listener.onChildViewAttachedToWindow(holder.itemView);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public static class LayoutManager {
        int spanCount = 1;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }
}
