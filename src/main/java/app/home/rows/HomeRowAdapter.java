/*
 * Puts a row's object adapter under the clickable presenter base and keeps the owning row holder.
 * Each getItemClickListener call returns a new listener tied to this adapter.
 */
package app.home.rows;

import androidx.leanback.widget.ObjectAdapter;

import app.leanback.focus.ClickablePresenter;

public class HomeRowAdapter extends ClickablePresenter {
    public final TypeSevenRowPresenter.TypeSevenRowViewHolder rowViewHolder;

    public HomeRowAdapter(TypeSevenRowPresenter.TypeSevenRowViewHolder rowViewHolder, ObjectAdapter objectAdapter) {
        super(objectAdapter);
        this.rowViewHolder = rowViewHolder;
    }

    @Override
    public OnItemClickListener getItemClickListener() {
        return new ItemClickListener(this);
    }
}
