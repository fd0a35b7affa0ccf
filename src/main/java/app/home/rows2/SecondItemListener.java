package app.home.rows2;

import a.q.i.Ga;
import a.q.i.Pa;
import a.q.i.j_2;

import com.calvemex.android.model.Vod1Content;

public class SecondItemListener implements j_2 {

    public final LocalizedRowPresenter localizedRowPresenter;

    public SecondItemListener(LocalizedRowPresenter localizedRowPresenter) {
        this.localizedRowPresenter = localizedRowPresenter;
    }

    @Override
    public void b(Ga.a_2 itemViewHolder, Object o, Pa.b_2 rowViewHolder, Object row) {
        if (o instanceof Vod1Content.DataBean.WidgetsBean2) {
            int classId = ((Vod1Content.DataBean.WidgetsBean2) o).getClassid();
            String levName = ((Vod1Content.DataBean.WidgetsBean2) o).getName();
            LocalizedRowPresenter.delegateLoadPage(localizedRowPresenter, classId, levName);
        }
    }
}
