/*
 * A click handler tied to one view holder that forwards the holder's current adapter position to
 * ProgramSearchAdapter's listener, if one is set.
 */
package app.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 自定义监听器类
public class ProgramClickListener implements View.OnClickListener {
    public final ProgramSearchAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ProgramClickListener(ProgramSearchAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it reflects moves since binding. It can be -1
        // (NO_POSITION) when the holder is no longer bound.
        if (adapter.getListener(adapter) != null) {
            adapter.getListener(adapter).onItemClick(holder.getAdapterPosition());
        }
    }
}
