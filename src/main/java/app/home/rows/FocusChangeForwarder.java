/*
 * Forwards each focus change on a TypeSevenPresenter card first to the presenter's focus
 * highlight, when it has one, and then to the holder's cardLayout.
 */
package app.home.rows;

import android.view.View;

public class FocusChangeForwarder implements View.OnFocusChangeListener {
    public final TypeSevenPresenter presenter;
    public final TypeSevenPresenter.TypeSevenViewHolder holder;

    public FocusChangeForwarder(TypeSevenPresenter presenter, TypeSevenPresenter.TypeSevenViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (TypeSevenPresenter.getFocusHighlight(presenter) != null) {
            TypeSevenPresenter.getFocusHighlight(presenter).updateFocus(v, hasFocus);
        }
        // cardLayout is told even when no highlight exists.
        holder.cardLayout.onFocusChange(v, hasFocus);
    }
}
