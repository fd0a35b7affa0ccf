/*
 * Buffering-update listener for the ijk player that discards every percentage it receives. It
 * keeps the activity but never uses it.
 */
package app.playback.listeners;

import com.jalderen.player.PBMyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class BufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
    public final PBMyPlayerActivity activity;

    public BufferingListener(PBMyPlayerActivity act) {
        activity = act;
    }

    /**
     * The empty body means buffering progress has no effect on the UI.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
    }
}
