/*
 * Runnable that, when run, calls the activity's static helpers to load its intent data and then
 * its upgrade info, in that order.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

public class DelayedInitTask implements Runnable {

    public final MyPlayerActivity activity;

    public DelayedInitTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyPlayerActivity.callLoadIntentData(activity);
        MyPlayerActivity.callLoadUpgradeInfo(activity);
    }
}
