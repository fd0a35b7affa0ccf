package app.home.rows2;

import a.q.i.Ga;
import a.q.i.Pa;
import a.q.i.j_2;

import com.calvemex.android.model.LiveContent;

import app.net.AppConfig;

public class LiveItemListener implements j_2 {


    public final LiveRowPresenter liveRowPresenter;

    public LiveItemListener(LiveRowPresenter liveRowPresenter) {
        this.liveRowPresenter = liveRowPresenter;
    }

    @Override
    public void b(Ga.a_2 itemViewHolder, Object o, Pa.b_2 rowViewHolder, Object row) {
        if (o instanceof LiveContent.DataBean.WidgetsBean) {
            LiveContent.DataBean.WidgetsBean bean = (LiveContent.DataBean.WidgetsBean) o;
            int classId = bean.getClassifyId();
            int channelId = 0;
            if (bean.getId() != null) {
                channelId = Integer.valueOf(bean.getId());
            }
            if (bean.getClassifyId() == 0) {
                classId = 0;
                LiveRowPresenter.launchPlayer(liveRowPresenter, classId, channelId);
            } else {
                LiveRowPresenter.launchPlayer(liveRowPresenter, classId, channelId);
            }
        }
        AppConfig.liveClicked = true;
    }
}
