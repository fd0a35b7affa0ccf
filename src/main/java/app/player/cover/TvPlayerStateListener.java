/*
 * Relays playback updates to the TV controller cover. Progress is passed to the cover's player
 * through calibrationTime, and the pause flag is stored on the cover through setPausedOf.
 */
package app.player.cover;

import app.listener.ProgressListener;

public class TvPlayerStateListener implements ProgressListener {
    public final TvControllerCover controller;

    public TvPlayerStateListener(TvControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void onProgress(long progress) {
        TvControllerCover.playerOf(controller).calibrationTime(progress);
    }

    @Override
    public void onPaused(boolean paused) {
        TvControllerCover.setPausedOf(controller, paused);
    }
}
