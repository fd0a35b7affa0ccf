/*
 * Long-press handler that opens the adapter's delete confirmation for the position captured at
 * bind time. Returning true consumes the long press, so no ordinary click fires after it.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoListItemLongClickListener implements View.OnLongClickListener {
    public final VideoListAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public VideoListItemLongClickListener(VideoListAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showDeleteDialog(position, holder);
        return true;
    }
}
