/*
 * Runnable that sets the stored path on the activity's video view when run, so the call can be
 * posted to the view's thread.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

public class SetPathRunnable implements Runnable {
		final MyPlayerActivity activity;
		final String videoPath;
		
		public SetPathRunnable(MyPlayerActivity myPlayerActivity, String videoPath) {
			this.activity = myPlayerActivity;
			this.videoPath = videoPath;
		}
		
		@Override
		public void run() {
			MyPlayerActivity.getVideoView(this.activity).setVideoPath(this.videoPath);
		}
	}
