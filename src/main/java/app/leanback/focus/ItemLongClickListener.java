package app.leanback.focus;

import a.q.i.ka;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final ClickablePresenter clickablePresenter;
    public final ka.c_2 itemHolder;

    public ItemLongClickListener(ClickablePresenter presenter, ka.c_2 holder) {
        this.clickablePresenter = presenter;
        this.itemHolder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.clickablePresenter.getItemLongClickListener() != null) {
            return this.clickablePresenter.getItemLongClickListener().onItemLongClicked(view, this.itemHolder._C(), this.itemHolder.getItem());
        }
        return true;
    }
}
