package app.leanback.focus;

import a.q.i.ka;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ClickablePresenter clickablePresenter;
    public final ka.c_2 itemHolder;

    public ItemClickListener(ClickablePresenter presenter, ka.c_2 holder) {
        this.clickablePresenter = presenter;
        this.itemHolder = holder;
    }

    @Override
    public void onClick(View view) {
        this.clickablePresenter.getItemClickListener().onItemClicked(view, this.itemHolder._C(), this.itemHolder.getItem());
    }
}
