/*
 * Handles a tap on a dial thumbnail. For a free item, or when foregroundHandled is set, it saves
 * the choice to prefs and moves the adapter's check mark by notifying the old and new selection.
 * For a locked item it opens a premium dialog: the close button dismisses it through
 * DialogDismissListener, and the buy button starts the purchase flow on the adapter's listener
 * cast to SelectDial.
 */
package app.dial;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivirio.qiblacompass.finddirection.R;
import com.mivirio.qiblacompass.finddirection.qibladirection.MyApplication;
import com.mivirio.qiblacompass.finddirection.qibladirection.SelectDial;

import settings.AppPrefs;

public final class DialItemClickListener implements View.OnClickListener {
    public final DialAdapter adapter;
    public final DialAdapter.DialViewHolder holder;
    public final int position;

    public DialItemClickListener(DialAdapter adapter, int pos, DialAdapter.DialViewHolder holder) {
        this.adapter = adapter;
        this.position = pos;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Uses the same index-8 threshold as DialAdapter's binding, so the badge and the lock
        // always agree.
        if (!(this.position > 8) || MyApplication.foregroundHandled) {
            this.holder.checkMark.setVisibility(View.GONE);
            AppPrefs dialPrefs = this.adapter.prefs;
            // DialValue is stored 1-based, so a tap on position 0 saves 1.
            dialPrefs.editor.putInt("DialValue", this.position + 1);
            dialPrefs.editor.putBoolean("IsValueSet", true);
            dialPrefs.editor.commit();
            AppPrefs appPref = this.adapter.prefs;
            // "pos" is saved 0-based; a later adapter reads it while binding to restore the check
            // mark.
            appPref.editor.putInt("pos", position);
            appPref.editor.commit();
            DialAdapter dialAdapter = this.adapter;
            // The old selection is notified first so its check mark is cleared before
            // selectedPosition moves.
            dialAdapter.mObservable.notifyItemChanged(dialAdapter.selectedPosition);

            int selfPosition;
            // The new selection comes from the holder's current adapter position rather than the
            // captured one, and is -1 when the holder is no longer attached to a RecyclerView.
            RecyclerView.ViewHolder viewHolder = holder;
            RecyclerView recyclerView = viewHolder.mOwnerRecyclerView;
            if (recyclerView == null) {
                selfPosition = -1;
            } else {
                selfPosition = recyclerView.getAdapterPositionInRecyclerView(viewHolder);
            }
            adapter.selectedPosition = selfPosition;
            DialAdapter updatedAdapter = this.adapter;
            updatedAdapter.mObservable.notifyItemChanged(updatedAdapter.selectedPosition);
            // A full data-set change then rebinds every item, including the two just notified.
            this.adapter.mObservable.notifyChanged();
            return;
        }
        // Relies on adapter.context, which is only set once onCreateViewHolder has run.
        Dialog dialog = new Dialog(this.adapter.context, R.style.AppBaseTheme);
        dialog.setContentView(R.layout.premium_dialog);
        dialog.show();
        ImageView close = dialog.findViewById(R.id.dialog_close);
        ImageView buy = dialog.findViewById(R.id.dialog_con);
        close.setOnClickListener(new DialogDismissListener(dialog));
        buy.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View buttonView) {
                // The adapter's listener must be a SelectDial; any other DialListener makes this
                // cast throw ClassCastException.
                SelectDial selectDial = (SelectDial) DialItemClickListener.this.adapter.listener;
                selectDial.billingClient.launchPurchaseFlow(selectDial);
            }
        });
    }
}
