/*
 * Info listener for the ijk player that returns false for every event, so it reports none of them
 * as handled.
 */
package app.playback.listeners;

import com.jalderen.player.PBMyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerInfoListener implements IMediaPlayer.OnInfoListener {
    public final PBMyPlayerActivity activity;

    public PlayerInfoListener(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }
}
