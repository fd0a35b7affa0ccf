/*
 * Once the platform player is prepared, this listener starts playback and clears the loading and
 * time-shift indicators. It then shows the play-state overlay, posts message 666 to the hide
 * handler 3 s later, and installs an info listener for later events.
 */
package app.player;

import android.media.MediaPlayer;

import com.live.palyer.MyPlayerActivity;

public class VideoViewPreparedListener implements MediaPlayer.OnPreparedListener {
		final PlayerSetupRunnable owner;
		
		VideoViewPreparedListener(PlayerSetupRunnable playerSetupRunnable) {
			this.owner = playerSetupRunnable;
		}
		
		@Override
		public void onPrepared(MediaPlayer mp) {
			MyPlayerActivity.isTvCoreInited = false;
			mp.start();
			this.owner.activity.setLoadingState(false);
			this.owner.activity.setTimeShiftLoadVisible(false);
			System.out.println("----midia onPrepared");
			MyPlayerActivity.getPlayStateHolder(this.owner.activity).showOverlay(this.owner.activity, this.owner.activity,
					MyPlayerActivity.getRightLoadingLayout(this.owner.activity), MyPlayerActivity.getRightTimeView(this.owner.activity));
			MyPlayerActivity.getHideHandler(this.owner.activity).sendEmptyMessageDelayed(666, 3000);
			// The info listener is attached only after preparation, so it sees no events from
			// before this point.
			mp.setOnInfoListener(new InfoListener(this));
		}
	}
