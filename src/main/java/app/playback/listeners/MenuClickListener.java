/*
 * On click, passes false to the activity's play-state sender, then toggles between play and pause.
 */
package app.playback.listeners;

import android.view.View;

import com.jalderen.player.PBMyPlayerActivity;

public class MenuClickListener implements View.OnClickListener {
	public final PBMyPlayerActivity activity;
	public MenuClickListener(PBMyPlayerActivity a) { this.activity = a; }

	@Override
	public void onClick(View view) {
        PBMyPlayerActivity.sendPlayState(activity, false);
        activity.togglePlayPause();
    }
}
