/*
 * Restarts playback on the player that reports a finished seek, so a seek made while paused ends
 * up playing.
 */
package app.playback.listeners;

import com.jalderen.player.PBMyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {
    public final PBMyPlayerActivity activity;

    public SeekCompleteListener(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        // Calls start on the reporting player, not on a stored one.
        mp.start();
    }
}
