package app.home.rows;

import a.q.i.sa;

import app.leanback.focus.ClickablePresenter;

public class HomeRowAdapter extends ClickablePresenter {
    public final TypeSevenRowPresenter.TypeSevenRowViewHolder rowViewHolder;

    public HomeRowAdapter(TypeSevenRowPresenter.TypeSevenRowViewHolder rowViewHolder, sa objectAdapter) {
        super(objectAdapter);
        this.rowViewHolder = rowViewHolder;
    }

    @Override
    public OnItemClickListener getItemClickListener() {
        return new ItemClickListener(this);
    }
}
