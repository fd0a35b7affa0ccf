package app.player.ui;

import android.view.View;

import com.calvemex.android.player.BaseVideoViewActivity;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import d.m.a.c.b.EpisodeModel;
import d.m.a.c.b.MenuItem;

import java.util.List;

public class EpisodeSelectListener extends SimpleOnItemListener {
	private final BaseVideoViewActivity activity;

	public EpisodeSelectListener(BaseVideoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(TvRecyclerView parent, View itemView, int position) {
		activity.mMenuRecyclerView.setItemActivated(position);
		MenuItem item = (EpisodeModel) activity.mMenuAdapter.getItem(position);
		activity.mEpisodeAdapter.setDatas((List) item.getAction());
		activity.mEpisodeAdapter.notifyDataSetChanged();
	}

	//TvRecyclerView select listener
	@Override
	public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
		activity.mSp = position;
	}
}
