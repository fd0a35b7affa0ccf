/*
 * Click listener that TypeTwoRowPresenter attaches to its rows. It checks whether the clicked item
 * is a Content widget, but that branch runs no code, so a click causes no action.
 */
package app.home.rows2;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import com.calvemex.android.model.Content;

public class TypeTwoItemListener implements BaseOnItemViewClickedListener {


    public final TypeTwoRowPresenter typeTwoRowPresenter;

    public TypeTwoItemListener(TypeTwoRowPresenter typeTwoRowPresenter) {
        this.typeTwoRowPresenter = typeTwoRowPresenter;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object o, RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (o instanceof Content.DataBean.WidgetsBean) {

        }
    }
}
