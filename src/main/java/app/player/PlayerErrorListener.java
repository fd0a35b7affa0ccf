/*
 * Error callback for the platform MediaPlayer that resets the player and returns true, so the
 * error counts as handled and no completion callback follows.
 */
package app.player;

import android.media.MediaPlayer;

public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
	final PlayerSetupRunnable owner;

	PlayerErrorListener(PlayerSetupRunnable playerSetupRunnable) {
		this.owner = playerSetupRunnable;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		mp.reset();
		return true;
	}
}
