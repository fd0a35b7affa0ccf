/*
 * When a WidgetsBean2 item in a localized row is clicked, passes the item's class id and name to
 * LocalizedRowPresenter.delegateLoadPage, together with the presenter this listener was created
 * for.
 */
package app.home.rows2;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import com.calvemex.android.model.Vod1Content;

public class SecondItemListener implements BaseOnItemViewClickedListener {

    public final LocalizedRowPresenter localizedRowPresenter;

    public SecondItemListener(LocalizedRowPresenter localizedRowPresenter) {
        this.localizedRowPresenter = localizedRowPresenter;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object o, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Clicks on any other item type are ignored.
        if (o instanceof Vod1Content.DataBean.WidgetsBean2) {
            int classId = ((Vod1Content.DataBean.WidgetsBean2) o).getClassid();
            String levName = ((Vod1Content.DataBean.WidgetsBean2) o).getName();
            LocalizedRowPresenter.delegateLoadPage(localizedRowPresenter, classId, levName);
        }
    }
}
