/*
 * Stops and destroys the activity's TV player, then sends message 101 to the hide handler eight
 * seconds later to update player visibility.
 */
package app.player;

import com.live.palyer.MyPlayerActivity;

public class StopPlayerTask implements Runnable {
    public final PlayerPreparedListener listener;

    public StopPlayerTask(PlayerPreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MyPlayerActivity.getTvPlayer(listener.activity).stop();
        MyPlayerActivity.getTvPlayer(listener.activity).destroy();
        MyPlayerActivity.getHideHandler(listener.activity).sendEmptyMessageDelayed(101, 8000);
    }
}
