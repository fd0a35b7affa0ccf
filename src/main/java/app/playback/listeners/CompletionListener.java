/*
 * When the ijk player finishes a stream, logs the player to standard output and moves playback to
 * an adjacent item.
 */
package app.playback.listeners;

import com.jalderen.player.PBMyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CompletionListener implements IMediaPlayer.OnCompletionListener {
    public final PBMyPlayerActivity activity;

    public CompletionListener(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public void onCompletion(IMediaPlayer playRet) {
        System.out.println("===================onPlayComplete......  playRet = " + playRet);
        // Passes false, the same value the control-bar listeners pass for any button other than
        // the previous button.
        activity.playAdjacent(false);
    }
}
