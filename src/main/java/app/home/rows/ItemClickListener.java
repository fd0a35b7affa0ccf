package app.home.rows;

import a.q.i.Ga;

import android.view.View;

import app.leanback.focus.ClickablePresenter;

public class ItemClickListener implements ClickablePresenter.OnItemClickListener{
    public final HomeRowAdapter homeRowAdapter;

    public ItemClickListener(HomeRowAdapter homeRowAdapter) {
        this.homeRowAdapter = homeRowAdapter;
    }

    @Override
    public void onItemClicked(View view, Ga.a_2 itemViewHolder, Object item) {

    }
}
