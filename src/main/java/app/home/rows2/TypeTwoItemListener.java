package app.home.rows2;

import a.q.i.Ga;
import a.q.i.Pa;
import a.q.i.j_2;

import com.calvemex.android.model.Content;

public class TypeTwoItemListener implements j_2 {


    public final TypeTwoRowPresenter typeTwoRowPresenter;

    public TypeTwoItemListener(TypeTwoRowPresenter typeTwoRowPresenter) {
        this.typeTwoRowPresenter = typeTwoRowPresenter;
    }

    @Override
    public void b(Ga.a_2 itemViewHolder, Object o, Pa.b_2 rowViewHolder, Object row) {
        if (o instanceof Content.DataBean.WidgetsBean) {

        }
    }
}
