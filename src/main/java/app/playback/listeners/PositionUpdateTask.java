/*
 * Timer task that seeks the control bar to its stored seekTarget when it fires, then asks the
 * activity to start its progress timer. When DebugFlags.debug is set, it also logs the target and
 * the total time.
 */
package app.playback.listeners;

import java.util.TimerTask;

public class PositionUpdateTask extends TimerTask {
    public final PlayerControlBar controlBar;

    public PositionUpdateTask(PlayerControlBar bar) {
        controlBar = bar;
    }

    @Override
    public void run() {
        if (DebugFlags.debug)
            System.out.println("descPos = " + controlBar.seekTarget
                    + "     mTotalTime=" + controlBar.mTotalTime);
        // The seek comes first, so the progress timer restarts only after the jump has been
        // requested.
        controlBar.seekTo(controlBar.seekTarget);
        PlayerControlBar.getActivity(controlBar).startProgressTimer();
    }
}
