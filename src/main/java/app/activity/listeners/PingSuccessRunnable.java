/*
 * Marks the connection row of the network test screen as working; PingTask posts it for every
 * output line the ping command prints.
 */
package app.activity.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v10.mercury.tv.R;

public class PingSuccessRunnable implements Runnable {
    private final PingTask pingTask;

    public PingSuccessRunnable(PingTask pingTask) {
        this.pingTask = pingTask;
    }

    @Override
    public void run() {
        WangluoceshiActivity.getIvLianwang(pingTask.activity).setImageResource(R.drawable.right_wangluo);
        WangluoceshiActivity.getTvLianwang(pingTask.activity).setText(R.string.lianwangzhengchang);
    }
}
