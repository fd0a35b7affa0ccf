/*
 * Relays playback updates to the alt controller cover. Progress is passed to the cover's player
 * through calibrationTime, and the pause flag is stored on the cover through setPausedOf.
 */
package app.player.cover;

import app.listener.ProgressListener;

public class AltPlayerStateListener implements ProgressListener {
    public final AltControllerCover controller;

    public AltPlayerStateListener(AltControllerCover controller) {
        this.controller = controller;
    }

    @Override
    public void onProgress(long progress) {
        AltControllerCover.playerOf(controller).calibrationTime(progress);
    }

    @Override
    public void onPaused(boolean paused) {
        AltControllerCover.setPausedOf(controller, paused);
    }
}
