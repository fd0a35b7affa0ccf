package app.home.rows2;

import a.q.i.Ga;
import a.q.i.Pa;
import a.q.i.j_2;

import com.calvemex.android.model.Vod1Content;

public class VodItemListener implements j_2 {

    public final VodRowPresenter vodRowPresenter;

    public VodItemListener(VodRowPresenter vodRowPresenter) {
        this.vodRowPresenter = vodRowPresenter;
    }

    @Override
    public void b(Ga.a_2 itemViewHolder, Object o, Pa.b_2 rowViewHolder, Object row) {
        if (o instanceof Vod1Content.DataBean.WidgetsBean) {
            vodRowPresenter.playVod("", ((Vod1Content.DataBean.WidgetsBean) o).getSid(), ((Vod1Content.DataBean.WidgetsBean) o).getLogo(), ((Vod1Content.DataBean.WidgetsBean) o).getName(), "");
        }
    }
}
