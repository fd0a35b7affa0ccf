/*
 * Marks the latency row of the network test screen as fine and shows the average round-trip text
 * that PingTask extracted, such as "12ms", after a fixed prefix.
 */
package app.activity.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v10.mercury.tv.R;

public class PingLatencyRunnable implements Runnable {
    private final PingTask pingTask;
    private final String delayText;

    public PingLatencyRunnable(PingTask pingTask, String delayText) {
        this.pingTask = pingTask;
        this.delayText = delayText;
    }

    @Override
    public void run() {
        WangluoceshiActivity.getIvYanchi(pingTask.activity).setImageResource(R.drawable.right_wangluo);
        WangluoceshiActivity.getTvYanchi(pingTask.activity).setText("延迟:" + delayText);
    }
}
