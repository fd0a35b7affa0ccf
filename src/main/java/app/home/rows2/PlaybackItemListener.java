package app.home.rows2;

import a.q.i.Ga;
import a.q.i.Pa;
import a.q.i.j_2;
import a.q.i.qa;

import android.content.Context;
import android.content.Intent;

import com.calvemex.android.model.LiveBackContent;
import com.jalderen.PlayBackActivity;

import app.net.AppConfig;

public class PlaybackItemListener implements j_2 {


    public final PlaybackRowPresenter playbackRowPresenter;

    public PlaybackItemListener(PlaybackRowPresenter playbackRowPresenter) {
        this.playbackRowPresenter = playbackRowPresenter;
    }

    @Override
    public void b(Ga.a_2 itemViewHolder, Object o, Pa.b_2 rowViewHolder, Object row) {
        if (o instanceof LiveBackContent.DataBean.WidgetsBean) {
            qa.b_2 vh = (qa.b_2) rowViewHolder;
            Context context = vh.getGridView().getContext();
            Intent intent = new Intent(vh.getGridView().getContext(), PlayBackActivity.class);
            LiveBackContent.DataBean.WidgetsBean bean = (LiveBackContent.DataBean.WidgetsBean) o;
            context.startActivity(intent.putExtra("className", bean.getClassName()).putExtra("channelName", bean.getName()));
        }
        AppConfig.liveClicked = false;
    }
}
