/*
 * Runnable that sends message 1 to the activity's number-input handler, so the handling runs on
 * that handler's thread.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

public class ShowLoadingTask implements Runnable {
    public final MyPlayerActivity activity;

    public ShowLoadingTask(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyPlayerActivity.getNumberInputHandler(activity).sendEmptyMessage(1);
    }
}
