/*
 * Binds a fixed array of drawable ids to a RecyclerView of dial thumbnails, drawing a premium
 * badge on items past index 8 unless MyApplication.foregroundHandled is set, and a check mark on
 * the selected item. The selection lives in selectedPosition and is seeded during binding from the
 * "pos" preference that DialItemClickListener writes. Each bound image gets a
 * DialItemClickListener holding this adapter and its holder, so a click updates the shared prefs
 * and selectedPosition and then asks the adapter to rebind.
 */
package app.dial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirio.qiblacompass.finddirection.R;
import com.mivirio.qiblacompass.finddirection.qibladirection.MyApplication;

import settings.AppPrefs;

public final class DialAdapter extends RecyclerView.Adapter {
    /**
     * -1 means nothing is selected yet, since no bound position can equal it.
     */
    public int selectedPosition = -1;
    /**
     * Assigned in onCreateViewHolder rather than the constructor, so it stays null until the first
     * holder is created; the premium dialog in DialItemClickListener depends on it.
     */
    public Context context;
    public AppPrefs prefs;
    public Integer[] images;
    public DialListener listener;

    public final class DialViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkMark;
        public ImageView image;
        public ImageView premiumBadge;

        public DialViewHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.imgCompassItem);
            this.checkMark = v.findViewById(R.id.itemCheck);
            this.premiumBadge = v.findViewById(R.id.prem);
        }
    }

    public interface DialListener {
    }

    /**
     * The context here is used only to build AppPrefs and is not stored.
     */
    public DialAdapter(Integer[] images, Context context, DialListener listener) {
        this.images = images;
        this.prefs = new AppPrefs(context);
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // The item count is exactly the image array length, so the array must be non-null before
        // the list is laid out.
        return this.images.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        this.context = parent.getContext();
        return new DialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.compass_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DialViewHolder holder = (DialViewHolder) viewHolder;
        holder.image.setImageResource(this.images[position].intValue());
        // The first nine positions (0 to 8) are always free; from 9 on the badge shows unless
        // foregroundHandled is true, so position 9 with the flag false takes the else branch.
        if (!(position > 8) || MyApplication.foregroundHandled) {
            holder.premiumBadge.setVisibility(View.GONE);
            if (this.selectedPosition == position) {
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.checkMark.setVisibility(View.GONE);
                // A saved "pos" equal to this position becomes the selection, and the key is then
                // removed and committed so later binds rely only on selectedPosition.
                if (this.prefs.preferences.getInt("pos", -1) == position) {
                    this.selectedPosition = position;
                    holder.checkMark.setVisibility(View.VISIBLE);
                    AppPrefs prefs = this.prefs;
                    prefs.editor.remove("pos");
                    prefs.editor.commit();
                }
            }
        } else {
            holder.premiumBadge.setVisibility(View.VISIBLE);
            if (this.selectedPosition == position) {
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                holder.checkMark.setVisibility(View.GONE);
                if (this.prefs.preferences.getInt("pos", -1) == position) {
                    this.selectedPosition = position;
                    holder.checkMark.setVisibility(View.VISIBLE);
                    AppPrefs prefs = this.prefs;
                    prefs.editor.remove("pos");
                    prefs.editor.commit();
                }
            }
        }
        // A fresh listener is made on every bind, capturing the position this holder was bound to.
        holder.image.setOnClickListener(new DialItemClickListener(this, position, holder));
    }
}
