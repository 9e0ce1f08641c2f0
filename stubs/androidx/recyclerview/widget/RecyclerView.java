/*
 * Stand-in for androidx.recyclerview (served only as an AAR here): a list that creates one holder
 * per item, binds it and lays the item views out in a row or a column; notify* rebinds them
 * (a changed item, like the real list, at its next pass on the main looper).
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final Set<Integer> changed = new TreeSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // Only a LinearLayoutManager's orientation is used here, and any other layout manager
        // changes nothing. In RecyclerView the layout manager does the measuring and positioning
        // of items itself.
        if (layoutManager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layoutManager).getOrientation());
        }
    }

    /**
     * The flag is ignored here. In RecyclerView it lets the list skip a full relayout when adapter
     * changes leave its size the same.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** The holder bound at a position, or null when there is none. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        removeAllViews();
        for (ViewHolder holder : holders) holder.position = NO_POSITION;
        holders.clear();
        if (adapter == null) return;
        Adapter a = adapter;
        // A holder is created and bound for every item, and none is ever recycled. So any position
        // from 0 to getItemCount()-1 has a holder, unlike RecyclerView, which keeps holders only
        // for laid-out items and reuses them.
        for (int i = 0; i < a.getItemCount(); i++) {
            ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            holders.add(holder);
            addView(holder.itemView);
            holder.position = i;
            a.onBindViewHolder(holder, i);
        }
    }

    void rebindLater(int position) {
        if (changed.isEmpty()) handler.post(() -> {
            List<Integer> positions = new ArrayList<>(changed);
            changed.clear();
            for (int p : positions) rebind(p);
        });
        changed.add(position);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebind(int position) {
        if (position < 0 || position >= holders.size()) return;
        ((Adapter) adapter).onBindViewHolder(holders.get(position), position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) view.rebuild();
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(attached)) view.rebindLater(position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }
}
