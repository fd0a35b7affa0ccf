/*
 * Keeps the episode grid in step with the episode-group menu. Clicking a group activates it and
 * swaps the grid's data for that group's action list. Moving focus only records the position,
 * which PlaylistItemListener later uses to re-select the menu group.
 */
package app.player.ui;

import android.view.View;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import app.player.menu.model.MenuItem;

import java.util.List;

public class EpisodeSelectListener extends SimpleOnItemListener {
	private final BaseVideoViewActivity activity;

	public EpisodeSelectListener(BaseVideoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(TvRecyclerView parent, View itemView, int position) {
		activity.episodesMenuList.setItemActivated(position);
		MenuItem item = (MenuItem) activity.episodesMenuAdapter.getItem(position);
		activity.episodesAdapter.setDatas((List) item.getAction());
		activity.episodesAdapter.notifyDataSetChanged();
	}

	//TvRecyclerView select listener
	@Override
	public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
		activity.pos = position;
	}
}
