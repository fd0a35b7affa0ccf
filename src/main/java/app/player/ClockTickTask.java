/*
 * Timer task that sets the controls' current EPG time to start time plus seek progress, then sends
 * message 1 to the controls' handler.
 */
package app.player;

import java.util.TimerTask;

public class ClockTickTask extends TimerTask {
    public final PlayerControls controls;

    public ClockTickTask(PlayerControls controls) {
        this.controls = controls;
    }

    @Override
    public void run() {
        controls.currentEpgTime = PlayerControls.getStartTime(controls) + PlayerControls.getSeekProgress(controls);
        // The handler delivers message 1 on its own looper thread, not on this timer thread.
        controls.handler.sendEmptyMessage(1);
    }
}
