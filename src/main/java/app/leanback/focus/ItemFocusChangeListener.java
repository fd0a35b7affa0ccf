package app.leanback.focus;

import a.q.i.ka;

import android.view.View;

public class ItemFocusChangeListener implements View.OnFocusChangeListener {
    public final ClickablePresenter clickablePresenter;
    public final ka.c_2 itemHolder;

    public ItemFocusChangeListener(ClickablePresenter presenter, ka.c_2 holder) {
        this.clickablePresenter = presenter;
        this.itemHolder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.clickablePresenter.getItemFocusListener().onItemFocused(view, this.itemHolder._C(), this.itemHolder.getItem(), hasFocus, this.itemHolder.getAdapterPosition());
    }
}
