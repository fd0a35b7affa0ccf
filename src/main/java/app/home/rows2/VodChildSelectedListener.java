package app.home.rows2;

import a.q.i.ka;
import a.q.i.qa;
import a.q.i.ua;

import android.view.View;
import android.view.ViewGroup;

import com.calvemex.android.model.Vod1Content;

import app.net.AppConfig;

public class VodChildSelectedListener implements ua {

    public final qa.b_2 rowHolder;
    public final VodRowPresenter vodRowPresenter;

    public VodChildSelectedListener(VodRowPresenter vodRowPresenter, qa.b_2 rowHolder) {
        this.rowHolder = rowHolder;
        this.vodRowPresenter = vodRowPresenter;
    }

    @Override
    public void a(ViewGroup viewGroup, View view, int i, long l) {

        final ka.c_2 child = (ka.c_2) rowHolder.getGridView().getChildViewHolder(view);
        final Vod1Content.DataBean.WidgetsBean item = (Vod1Content.DataBean.WidgetsBean) child.getItem();
        if (i == 0 && AppConfig.currentRow == 0) {
            AppConfig.currentBackground = AppConfig.defaultBackground;
        } else {
            AppConfig.currentBackground = item.getBiglogo();
        }

    }
}
