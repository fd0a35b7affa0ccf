/*
 * On click, sends OSD visibility false and control visibility true and marks controls visible,
 * then focuses the video grid and selects the current index so the playing entry is highlighted.
 */
package app.playback.listeners;

import android.view.View;

import com.jalderen.player.PBMyPlayerActivity;

public class ListShowClickListener implements View.OnClickListener {
	public final PBMyPlayerActivity activity;
	public ListShowClickListener(PBMyPlayerActivity a) { this.activity = a; }

	@Override
	public void onClick(View view) {
		PBMyPlayerActivity.sendOsdVisibility(activity, false);
		PBMyPlayerActivity.sendControlVisibility(activity, true);
		PBMyPlayerActivity.setControlsVisible(activity, true);
  		PBMyPlayerActivity.getVideoGrid(activity).requestFocus();
  		PBMyPlayerActivity.getVideoGrid(activity).setSelection(PBMyPlayerActivity.getCurrentIndex(activity));
	}
}
