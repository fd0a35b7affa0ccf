/*
 * Forwards a row click to the adapter's OnEpgActionListener, using the position captured when the
 * row was bound.
 */
package app.player.adapter;

import android.view.View;

public class EpgClickListener implements View.OnClickListener {

    public final EpgAdapter adapter;
    public final int position;

    public EpgClickListener(EpgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EpgAdapter.getListener(adapter).onItemClick(position);
    }
}
