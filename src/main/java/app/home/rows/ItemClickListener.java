/*
 * Click listener that HomeRowAdapter creates on each getItemClickListener call. It keeps that
 * adapter, so a handler can reach the row and its public row holder.
 */
package app.home.rows;

import androidx.leanback.widget.Presenter;

import android.view.View;

import app.leanback.focus.ClickablePresenter;

public class ItemClickListener implements ClickablePresenter.OnItemClickListener{
    public final HomeRowAdapter homeRowAdapter;

    public ItemClickListener(HomeRowAdapter homeRowAdapter) {
        this.homeRowAdapter = homeRowAdapter;
    }

    @Override
    public void onItemClicked(View view, Presenter.ViewHolder itemViewHolder, Object item) {

    }
}
