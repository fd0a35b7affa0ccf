/*
 * Readies the ijk player: it attaches the surface view's holder as the display, then starts
 * asynchronous preparation.
 */
package app.playback.listeners;

import com.jalderen.player.PBMyPlayerActivity;

public class PrepareTask implements Runnable {
    public final PBMyPlayerActivity activity;

    public PrepareTask(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // The display is set before prepareAsync, so the player already has its surface when
        // preparation begins.
        PBMyPlayerActivity.getIjkPlayer(activity).setDisplay(PBMyPlayerActivity.getSurfaceView(activity).getHolder());
        PBMyPlayerActivity.getIjkPlayer(activity).prepareAsync();
    }
}
