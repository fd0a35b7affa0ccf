/*
 * Forwards a long press to the adapter's listener with the bound position, then returns false so
 * the event is not marked as consumed.
 */
package app.player.adapter;

import android.view.View;

public class EpgLongClickListener implements View.OnLongClickListener {

    public final EpgAdapter adapter;
    public final int position;

    public EpgLongClickListener(EpgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        EpgAdapter.getListener(adapter).onItemLongClick(position);
        return false;
    }
}
