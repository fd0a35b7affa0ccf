/*
 * Reports each focus gain or loss of a bound item view to the presenter's focus listener, passing
 * the holder's presenter view holder, item and adapter position, all read at the moment focus
 * changes.
 */
package app.leanback.focus;

import androidx.leanback.widget.ItemBridgeAdapter;

import android.view.View;

public class ItemFocusChangeListener implements View.OnFocusChangeListener {
    public final ClickablePresenter clickablePresenter;
    public final ItemBridgeAdapter.ViewHolder itemHolder;

    public ItemFocusChangeListener(ClickablePresenter presenter, ItemBridgeAdapter.ViewHolder holder) {
        this.clickablePresenter = presenter;
        this.itemHolder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.clickablePresenter.getItemFocusListener().onItemFocused(view, this.itemHolder.getViewHolder(), this.itemHolder.getItem(), hasFocus, this.itemHolder.getAdapterPosition());
    }
}
