package app.home.rows2;

import a.q.i.Ga;
import a.q.i.Pa;
import a.q.i.j_2;

import com.calvemex.android.model.Content;

/**
 * 小部件 点击监听
 */
public class WidgetBeanListener implements j_2 {
    private final RowHeaderPresenter presenter;

    public WidgetBeanListener(RowHeaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void b(Ga.a_2 itemViewHolder, Object item, Pa.b_2 rowViewHolder, Object row) {
        if (item instanceof Content.DataBean.WidgetsBean) {
        }
    }
}
