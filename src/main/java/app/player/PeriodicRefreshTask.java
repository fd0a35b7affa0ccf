/*
 * Self-rescheduling runnable: each run sends message 0 to the hide handler and posts itself again
 * on the main handler.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

public class PeriodicRefreshTask implements Runnable {
    public final MyPlayerActivity activity;

    public PeriodicRefreshTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyPlayerActivity.getHideHandler(activity).sendEmptyMessage(0);
        // 15 * 60 * 1000 = 900000 ms; the cycle stops only when this runnable is removed from the
        // main handler.
        MyPlayerActivity.getMainHandler(activity).postDelayed(this, 15 * 60 * 1000);
    }
}
