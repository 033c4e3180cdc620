package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stand-in for the AndroidX RecyclerView: a vertical list that creates and binds one holder per
 * item, without recycling.
 */
public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        // Rows are always laid out as a vertical list.
    }

    /**
     * Binds a holder for every item at once, where the real one binds only the visible rows.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.mObservable.owner = this;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this);
            holder.mOwnerRecyclerView = this;
            holders.add(holder);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, i);
        }
    }

    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holders.indexOf(holder);
    }

    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    /**
     * Rebinds the rows of the RecyclerView its adapter is set on.
     */
    public static final class AdapterDataObservable {
        public RecyclerView owner;

        public void notifyItemChanged(int position) {
            if (owner != null && position >= 0) {
                owner.adapter.onBindViewHolder(owner.holders.get(position), position);
            }
        }

        /**
         * Rebinds only the existing holders, so a changed item count adds or removes no rows,
         * unlike the real notifyDataSetChanged.
         */
        public void notifyChanged() {
            if (owner != null) {
                for (int i = 0; i < owner.holders.size(); i++) {
                    owner.adapter.onBindViewHolder(owner.holders.get(i), i);
                }
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public RecyclerView mOwnerRecyclerView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
