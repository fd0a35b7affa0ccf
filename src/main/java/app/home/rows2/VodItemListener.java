/*
 * On a click on a video-on-demand widget, starts playback through VodRowPresenter.playVod with the
 * widget's sid, logo and name. It passes empty strings for the highQuality and isdspwd arguments.
 */
package app.home.rows2;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import com.calvemex.android.model.Vod1Content;

public class VodItemListener implements BaseOnItemViewClickedListener {

    public final VodRowPresenter vodRowPresenter;

    public VodItemListener(VodRowPresenter vodRowPresenter) {
        this.vodRowPresenter = vodRowPresenter;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object o, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Items of any other type start nothing.
        if (o instanceof Vod1Content.DataBean.WidgetsBean) {
            vodRowPresenter.playVod("", ((Vod1Content.DataBean.WidgetsBean) o).getSid(), ((Vod1Content.DataBean.WidgetsBean) o).getLogo(), ((Vod1Content.DataBean.WidgetsBean) o).getName(), "");
        }
    }
}
