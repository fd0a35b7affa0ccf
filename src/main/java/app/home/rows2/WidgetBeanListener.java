/*
 * Item-click listener that RowHeaderPresenter attaches to each row. It keeps the presenter it was
 * created for and checks whether a clicked item is a Content.DataBean.WidgetsBean.
 */
package app.home.rows2;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import com.calvemex.android.model.Content;

/**
 * 小部件 点击监听
 */
public class WidgetBeanListener implements BaseOnItemViewClickedListener {
    private final RowHeaderPresenter presenter;

    public WidgetBeanListener(RowHeaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (item instanceof Content.DataBean.WidgetsBean) {
        }
    }
}
