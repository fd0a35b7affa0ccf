/*
 * Rebuilds the activity's episode UI from the fast episode list. The list is split into groups and
 * the menu adapter receives all of them. The episode adapter receives the first group's actions,
 * with the current title marked as playing, and both lists are made visible. The split must yield
 * at least one group, because the first group is read by index.
 */
package app.player.ui;

import android.view.View;

import com.calvemex.android.model.ItemDatas;
import com.calvemex.android.player.BaseVideoViewActivity;

public class RefreshEpisodesRunnable implements Runnable {

    private final BaseVideoViewActivity activity;

    public RefreshEpisodesRunnable(BaseVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseVideoViewActivity.setEpisodes(activity, ItemDatas.splitEpisodes(BaseVideoViewActivity.getFastEpisodes(activity), 10));
        BaseVideoViewActivity.getEpisodesMenuAdapter(activity).setDatas(BaseVideoViewActivity.getEpisodes(activity));
        BaseVideoViewActivity.getEpisodesMenuAdapter(activity).notifyDataSetChanged();
        BaseVideoViewActivity.getEpisodesAdapter(activity).setDatas(BaseVideoViewActivity.getEpisodes(activity).get(0).getAction());
        BaseVideoViewActivity.getEpisodesAdapter(activity).setPlayingTitle(BaseVideoViewActivity.getTitle(activity));
        BaseVideoViewActivity.getEpisodesAdapter(activity).notifyDataSetChanged();
        BaseVideoViewActivity.getEpisodesList(activity).setVisibility(View.VISIBLE);
        BaseVideoViewActivity.getEpisodesMenuList(activity).setVisibility(View.VISIBLE);
    }

}
