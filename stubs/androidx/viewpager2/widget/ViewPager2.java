/*
 * Stand-in for androidx.viewpager2's ViewPager2 (served only as an AAR here): shows the current
 * page of its adapter; a horizontal swipe or setCurrentItem changes it.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter<?> adapter;
    private int currentItem;
    private float downX;
    private float downY;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        show();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getItemCount()) return;
        currentItem = item;
        show();
    }

    /** Takes a drag from the page once it goes sideways, further than the touch slop, to a page there is. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && swipeTarget(event) >= 0;
    }

    /** A swipe to the left shows the next page, to the right the one before. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) onInterceptTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) setCurrentItem(swipeTarget(event));
        return true;
    }

    /** The page a swipe ending at this event leads to, or -1. */
    private int swipeTarget(MotionEvent event) {
        float dx = event.getX() - downX;
        int target = currentItem + (dx < 0 ? 1 : -1);
        boolean swipe = Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(dx) > Math.abs(event.getY() - downY);
        return swipe && adapter != null && target >= 0 && target < adapter.getItemCount() ? target : -1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void show() {
        removeAllViews();
        if (adapter == null || adapter.getItemCount() == 0) return;
        RecyclerView.Adapter a = adapter;
        RecyclerView.ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(currentItem));
        addView(holder.itemView);
        a.onBindViewHolder(holder, currentItem);
    }
}
