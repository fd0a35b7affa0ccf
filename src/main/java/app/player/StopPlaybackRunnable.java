/*
 * Runnable that stops playback on the activity's video view when run, for posting to the view's
 * thread.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

public class StopPlaybackRunnable implements Runnable {
	final MyPlayerActivity activity;

	public StopPlaybackRunnable(MyPlayerActivity myPlayerActivity) {
		this.activity = myPlayerActivity;
	}

	@Override
	public void run() {
		MyPlayerActivity.getVideoView(this.activity).stopPlayback();
	}
}
