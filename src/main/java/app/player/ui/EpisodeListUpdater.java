/*
 * Runnable that rebuilds the episode UI of a BaseVideoViewActivity. It groups the activity's
 * routine episodes, gives the groups to the menu adapter, shows the first group's episodes with
 * the playing title marked, then makes both lists visible.
 */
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

        // The group size passed is 10; the menu adapter receives the whole list of groups.
        BaseVideoViewActivity.setEpisodes(videoActivity, ItemDatas.splitIntoGroups(BaseVideoViewActivity.getRoutineEpisodes(videoActivity), 10));
        BaseVideoViewActivity.getEpisodesMenuAdapter(videoActivity).setDatas(BaseVideoViewActivity.getEpisodes(videoActivity));
        BaseVideoViewActivity.getEpisodesMenuAdapter(videoActivity).notifyDataSetChanged();

        // Requires at least one group, because get(0) throws on an empty list. The first group's
        // action list becomes the visible episode list.
        BaseVideoViewActivity.getEpisodesAdapter(videoActivity).setDatas((List) ((EpisodesBean) BaseVideoViewActivity.getEpisodes(videoActivity).get(0)).getAction());
        BaseVideoViewActivity.getEpisodesAdapter(videoActivity).setPlayingTitle(BaseVideoViewActivity.getDataSource(videoActivity).getPlayingPos());
        BaseVideoViewActivity.getEpisodesAdapter(videoActivity).notifyDataSetChanged();
        BaseVideoViewActivity.getEpisodesList(videoActivity).setVisibility(View.VISIBLE);
        BaseVideoViewActivity.getEpisodesMenuList(videoActivity).setVisibility(View.VISIBLE);
    }
}
