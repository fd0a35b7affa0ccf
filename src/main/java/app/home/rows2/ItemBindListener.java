/*
 * Click listener that TypeOneRowPresenter gives to each of its rows. It keeps that presenter and
 * checks whether the clicked item is a Content widget, but the matching branch runs no code, so a
 * click has no effect.
 */
package app.home.rows2;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import com.calvemex.android.model.Content;

public class ItemBindListener implements BaseOnItemViewClickedListener {

    public final TypeOneRowPresenter typeOneRowPresenter;

    public ItemBindListener(TypeOneRowPresenter typeOneRowPresenter) {
        this.typeOneRowPresenter = typeOneRowPresenter;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object o, RowPresenter.ViewHolder rowViewHolder, Object row) {


        if (o instanceof Content.DataBean.WidgetsBean) {

        }

    }
}
