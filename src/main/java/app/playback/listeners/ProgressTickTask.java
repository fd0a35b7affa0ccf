/*
 * Timer task that posts an empty message with code 0 to the control bar's handler, so the work
 * runs on that handler's thread rather than on the timer thread.
 */
package app.playback.listeners;

import java.util.TimerTask;

public class ProgressTickTask extends TimerTask {
    public final PlayerControlBar controlBar;

    public ProgressTickTask(PlayerControlBar bar) {
        controlBar = bar;
    }

    @Override
    public void run() {
        controlBar.handler.sendEmptyMessage(0);
    }
}
