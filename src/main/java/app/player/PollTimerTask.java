/*
 * Timer task that sends message 200 to the activity's number-input handler on each run, so the
 * follow-up work runs on that handler's thread.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

public class PollTimerTask extends TimerTask {
    public final MyPlayerActivity activity;

    public PollTimerTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyPlayerActivity.getNumberInputHandler(activity).sendEmptyMessage(200);
    }
}
