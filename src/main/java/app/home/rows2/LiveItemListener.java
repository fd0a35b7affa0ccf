/*
 * Turns a click on a live-channel widget into a player launch through the LiveRowPresenter that
 * created this listener. It passes the widget's classify id as the class and its numeric id as the
 * channel index. It also sets AppConfig.liveClicked to true on every click, whatever the item.
 */
package app.home.rows2;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import com.calvemex.android.model.LiveContent;

import app.net.AppConfig;

public class LiveItemListener implements BaseOnItemViewClickedListener {


    public final LiveRowPresenter liveRowPresenter;

    public LiveItemListener(LiveRowPresenter liveRowPresenter) {
        this.liveRowPresenter = liveRowPresenter;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object o, RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (o instanceof LiveContent.DataBean.WidgetsBean) {
            LiveContent.DataBean.WidgetsBean bean = (LiveContent.DataBean.WidgetsBean) o;
            int classId = bean.getClassifyId();
            int channelId = 0;
            if (bean.getId() != null) {
                // A null id leaves the channel at 0; a non-numeric id makes Integer.valueOf throw
                // NumberFormatException.
                channelId = Integer.valueOf(bean.getId());
            }
            // Both branches pass the same values, since classId already equals 0 when
            // getClassifyId() returns 0.
            if (bean.getClassifyId() == 0) {
                classId = 0;
                LiveRowPresenter.launchPlayer(liveRowPresenter, classId, channelId);
            } else {
                LiveRowPresenter.launchPlayer(liveRowPresenter, classId, channelId);
            }
        }
        // Set even when the item was not a live widget and nothing was launched.
        AppConfig.liveClicked = true;
    }
}
