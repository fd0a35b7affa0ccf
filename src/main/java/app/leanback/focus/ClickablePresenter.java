/*
 * Adapts a Leanback ObjectAdapter as an ItemBridgeAdapter whose item views report clicks, long
 * clicks and focus changes to listeners that a subclass returns from the getters. onBind wraps
 * each holder in small listener objects, and these call back into this adapter's getters whenever
 * they fire. onUnbind detaches the click listener and, when one is supplied, the focus listener.
 */
package app.leanback.focus;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ObjectAdapter;

import android.view.View;

public abstract class ClickablePresenter extends ItemBridgeAdapter {

    public interface OnItemClickListener {
        void onItemClicked(View view, Presenter.ViewHolder viewHolder, Object item);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(View view, Presenter.ViewHolder viewHolder, Object item);
    }

    public interface OnItemFocusListener {
        void onItemFocused(View view, Presenter.ViewHolder viewHolder, Object item, boolean hasFocus, int position);
    }

    /**
     * A null presenter selector lets the base adapter take its presenters from the given
     * ObjectAdapter.
     */
    public ClickablePresenter(ObjectAdapter selector) {
        super(selector, null);
    }

    public abstract OnItemClickListener getItemClickListener();

    public OnItemLongClickListener getItemLongClickListener() {
        return null;
    }

    public OnItemFocusListener getItemFocusListener() {
        return null;
    }

    @Override
    public void onBind(ItemBridgeAdapter.ViewHolder holder) {
        // Long-click wiring is gated on the click listener, so a subclass that returns null here
        // gets neither handler.
        if (getItemClickListener() != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        }
        if (getItemFocusListener() != null) {
            holder.itemView.setOnFocusChangeListener(new ItemFocusChangeListener(this, holder));
        }
        super.onBind(holder);
    }

    @Override
    public void onUnbind(ItemBridgeAdapter.ViewHolder holder) {
        super.onUnbind(holder);
        holder.itemView.setOnClickListener(null);
        if (getItemFocusListener() != null) {
            holder.itemView.setOnFocusChangeListener(null);
        }
    }
}
