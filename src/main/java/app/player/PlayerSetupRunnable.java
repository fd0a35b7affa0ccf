/*
 * Runnable that attaches prepared and error listeners to the activity's video view. The listeners
 * keep this runnable to reach the activity, and each run creates new listener instances that
 * replace the previous ones.
 */
package app.player;

import android.annotation.SuppressLint;

import com.live.palyer.MyPlayerActivity;

public class PlayerSetupRunnable implements Runnable {
	final MyPlayerActivity activity;

	public PlayerSetupRunnable(MyPlayerActivity myPlayerActivity) {
		this.activity = myPlayerActivity;
	}

	@Override
	@SuppressLint("NewApi")
	public void run() {
		VideoViewPreparedListener preparedListener = new VideoViewPreparedListener(this);
		PlayerErrorListener errorListener = new PlayerErrorListener(this);
		MyPlayerActivity.getVideoView(this.activity).setOnPreparedListener(preparedListener);
		MyPlayerActivity.getVideoView(this.activity).setOnErrorListener(errorListener);

	}
}
