/*
 * Stand-in for androidx.viewpager2's ViewPager2 (served only as an AAR here): shows the current
 * page of its adapter; no swiping, the page changes through setCurrentItem.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter<?> adapter;
    private int currentItem;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();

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

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void show() {
        removeAllViews();
        if (adapter == null || adapter.getItemCount() == 0) return;
        RecyclerView.Adapter a = adapter;
        RecyclerView.ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(currentItem));
        addView(holder.itemView);
        a.onBindViewHolder(holder, currentItem);
        for (OnPageChangeCallback callback : callbacks) callback.onPageSelected(currentItem);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
