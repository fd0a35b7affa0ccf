/*
 * Swaps the row background between the selected and normal guide drawables as the row gains or
 * loses focus. It works only through the holder; the adapter it stores is not used.
 */
package app.player.adapter;

import android.view.View;

import com.yby.v10.mercury.tv.R;

public class EpgFocusListener implements View.OnFocusChangeListener {

    public final EpgAdapter adapter;
    public final EpgAdapter.EpgViewHolder holder;

    public EpgFocusListener(EpgAdapter adapter, EpgAdapter.EpgViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.layout.setBackgroundResource(R.drawable.ic_epg_bg_select);
        } else {
            holder.layout.setBackgroundResource(R.drawable.ic_epg_bg);
        }
    }
}
