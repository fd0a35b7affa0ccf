/*
 * Timer task that sends message 1 to the hide handler, which hides the MAC/IP label on the
 * handler's thread.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

import java.util.TimerTask;

public class TickTimerTask extends TimerTask {
    public final MyPlayerActivity activity;

    public TickTimerTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyPlayerActivity.getHideHandler(activity).sendEmptyMessage(1);
    }
}
