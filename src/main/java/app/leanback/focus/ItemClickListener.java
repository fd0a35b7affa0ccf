/*
 * Forwards a click on a bound item view to the presenter's click listener, along with the holder's
 * presenter view holder and item; ClickablePresenter attaches it only while that listener is
 * non-null.
 */
package app.leanback.focus;

import androidx.leanback.widget.ItemBridgeAdapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ClickablePresenter clickablePresenter;
    public final ItemBridgeAdapter.ViewHolder itemHolder;

    public ItemClickListener(ClickablePresenter presenter, ItemBridgeAdapter.ViewHolder holder) {
        this.clickablePresenter = presenter;
        this.itemHolder = holder;
    }

    @Override
    public void onClick(View view) {
        this.clickablePresenter.getItemClickListener().onItemClicked(view, this.itemHolder.getViewHolder(), this.itemHolder.getItem());
    }
}
