/*
 * Info listener for the ijk player that ignores every event and returns false, marking it as not
 * handled.
 */
package app.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class NoOpInfoListener implements IMediaPlayer.OnInfoListener {
	final PlayerWrapper owner;

	NoOpInfoListener(PlayerWrapper playerWrapper) {
		this.owner = playerWrapper;
	}

	@Override
	public boolean onInfo(IMediaPlayer mp, int what, int extra) {
		return false;
	}
}
