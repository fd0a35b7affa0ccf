package app.player.ui;

import android.view.KeyEvent;
import android.view.View;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import d.m.a.c.b.EpisodeModel;
import d.m.a.c.b.MenuItem;

import java.util.List;

public class PlaylistItemListener extends SimpleOnItemListener {
	private final BaseVideoViewActivity activity;

	public PlaylistItemListener(BaseVideoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(TvRecyclerView parent, View itemView, int position) {
		//Change signal source
		if (activity.mSwitch) {
			activity.swapRoutineSource = true;
		} else {
			activity.swapRoutineSource = false;
		}

		if (activity.mSwitch) {
			MyApplication.isDlUrl = true;
			activity.historyRecord.setDlUrl(true);
		} else {
			MyApplication.isDlUrl = false;
			activity.historyRecord.setDlUrl(false);
		}

		MenuItem item = (EpisodeModel) activity.mEpisodeAdapter.getItem(position);
		String temp = item.getTitle();

		if (!temp.equals(activity.historyRecord.getPlayingPos())) {
			activity.historyRecord.setPlayingPos(temp);
			activity.historyRecord.setStartPos(0);
			activity.mEpisodeAdapter.setPlayingTitle(temp);
			try {
				activity.mEpisodeAdapter.setDatas((List) item.getAction());
				activity.mEpisodeAdapter.notifyDataSetChanged();
				activity.mDataProvider.updateSource(activity.historyRecord);
				activity.StrTemp = temp;
				KeyEvent event = new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_0);
				activity.mRecyclerViewTV.dispatchKey(event);
				if (activity.mFastSourceSwitchPos != activity.mMenuAdapter.getSelectedPosition()) {
					activity.mMenuAdapter.setSelectedPosition(activity.mFastSourceSwitchPos);
					activity.mMenuAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
