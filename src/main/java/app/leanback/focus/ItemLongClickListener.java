/*
 * Passes a long press to the presenter's long-click listener and returns its answer; without such
 * a listener it returns true, so the press counts as handled and the view performs no click
 * afterwards.
 */
package app.leanback.focus;

import androidx.leanback.widget.ItemBridgeAdapter;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final ClickablePresenter clickablePresenter;
    public final ItemBridgeAdapter.ViewHolder itemHolder;

    public ItemLongClickListener(ClickablePresenter presenter, ItemBridgeAdapter.ViewHolder holder) {
        this.clickablePresenter = presenter;
        this.itemHolder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.clickablePresenter.getItemLongClickListener() != null) {
            return this.clickablePresenter.getItemLongClickListener().onItemLongClicked(view, this.itemHolder.getViewHolder(), this.itemHolder.getItem());
        }
        return true;
    }
}
