/*
 * Marks the connection row of the network test screen as failed; PingTask posts it when starting
 * or reading the ping process throws an IOException.
 */
package app.activity.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v10.mercury.tv.R;

public class PingErrorRunnable implements Runnable {
    private final PingTask pingTask;

    public PingErrorRunnable(PingTask pingTask) {
        this.pingTask = pingTask;
    }

    @Override
    public void run() {
        WangluoceshiActivity.getIvLianwang(pingTask.activity).setImageResource(R.drawable.error_wangluo);
        WangluoceshiActivity.getTvLianwang(pingTask.activity).setText(R.string.lianwangshibai);
    }
}
