package app.player.ui;

import android.view.View;

import com.calvemex.android.model.EpisodesBean;
import com.calvemex.android.model.ItemDatas;
import com.calvemex.android.player.BaseVideoViewActivity;

import java.util.List;

public class EpisodeListUpdater implements Runnable {

    public final BaseVideoViewActivity videoActivity;

    public EpisodeListUpdater(BaseVideoViewActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void run() {

        BaseVideoViewActivity.setEpisodeGroups(videoActivity, ItemDatas.splitIntoGroups(BaseVideoViewActivity.getEpisodeList(videoActivity), 10));
        BaseVideoViewActivity.getGroupAdapter(videoActivity).setDatas(BaseVideoViewActivity.getEpisodeGroups(videoActivity));
        BaseVideoViewActivity.getGroupAdapter(videoActivity).notifyDataSetChanged();

        BaseVideoViewActivity.getEpisodeAdapter(videoActivity).setDatas((List) ((EpisodesBean) BaseVideoViewActivity.getEpisodeGroups(videoActivity).get(0)).getAction());
        BaseVideoViewActivity.getEpisodeAdapter(videoActivity).setPlayingTitle(BaseVideoViewActivity.getPlayingPos(videoActivity));
        BaseVideoViewActivity.getEpisodeAdapter(videoActivity).notifyDataSetChanged();
        BaseVideoViewActivity.getEpisodeLayout(videoActivity).setVisibility(View.VISIBLE);
        BaseVideoViewActivity.getGroupLayout(videoActivity).setVisibility(View.VISIBLE);
    }
}
