/*
 * Handles a click on an episode in the grid. It first copies routineMode into the swap flag, the
 * global isDlUrl and the data source. Then, if the clicked title differs from the playing one, it
 * restarts playback of that episode from position 0 and re-selects the group that last held focus.
 */
package app.player.ui;

import android.view.KeyEvent;
import android.view.View;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import app.player.menu.model.MenuItem;

import java.util.List;

public class PlaylistItemListener extends SimpleOnItemListener {
	private final BaseVideoViewActivity activity;

	public PlaylistItemListener(BaseVideoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(TvRecyclerView parent, View itemView, int position) {
		//Change signal source
		if (activity.routineMode) {
			activity.swapRoutineSource = true;
		} else {
			activity.swapRoutineSource = false;
		}

		if (activity.routineMode) {
			MyApplication.isDlUrl = true;
			activity.mDataSource.setDlUrl(true);
		} else {
			MyApplication.isDlUrl = false;
			activity.mDataSource.setDlUrl(false);
		}

		MenuItem item = (MenuItem) activity.episodesAdapter.getItem(position);
		String temp = item.getTitle();

		// Clicking the episode already playing changes only the line settings above.
		if (!temp.equals(activity.mDataSource.getPlayingPos())) {
			activity.mDataSource.setPlayingPos(temp);
			activity.mDataSource.setStartPos(0);
			activity.episodesAdapter.setPlayingTitle(temp);
			try {
				activity.episodesAdapter.notifyDataSetChanged();
				activity.playerPresenter.play(activity.mDataSource);
				activity.title = temp;
				KeyEvent event = new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_0);
				activity.keyEventCover.handleKey(event);
				// activity.pos is set by EpisodeSelectListener.onItemSelected, so the menu
				// highlight follows the group that held focus when the episode was chosen.
				if (activity.pos != activity.episodesMenuAdapter.getSelectedPosition()) {
					activity.episodesMenuAdapter.setSelectedPosition(activity.pos);
					activity.episodesMenuAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
