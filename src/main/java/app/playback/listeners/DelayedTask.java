/*
 * Timer task that sets the activity's back-press count back to zero when it fires. Whoever
 * schedules it sets how long presses keep counting together.
 */
package app.playback.listeners;

import com.jalderen.player.PBMyPlayerActivity;

import java.util.TimerTask;

public class DelayedTask extends TimerTask {
    public final PBMyPlayerActivity activity;

    public DelayedTask(PBMyPlayerActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        PBMyPlayerActivity.setBackPressCount(activity, 0);
    }
}
