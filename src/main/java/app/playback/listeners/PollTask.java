/*
 * Timer task that posts an empty message with what 0 to the activity's event handler on each run,
 * so that work runs on the handler's thread rather than the timer thread.
 */
package app.playback.listeners;

import com.jalderen.player.PBMyPlayerActivity;

import java.util.TimerTask;

public class PollTask extends TimerTask {
    public final PBMyPlayerActivity activity;
    public PollTask(PBMyPlayerActivity mainActivity) {
        activity = mainActivity;
    }
    @Override
    public void run() {
        PBMyPlayerActivity.getEventHandler(activity).sendEmptyMessage(0);
    }
}
