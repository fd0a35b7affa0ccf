/*
 * Long-press handler that asks the adapter to show its item menu for a fixed position and view
 * holder.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final EntryAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder viewHolder;

    public ItemLongClickListener(EntryAdapter adapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        EntryAdapter.showItemMenu(adapter, position, viewHolder);
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true;
    }
}
