/*
 * Shows a packet-loss figure parsed by PingTask on the network test screen.
 */
package app.activity.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;
import com.yby.v10.mercury.tv.R;

public class PacketLossRunnable implements Runnable {
    private final PingTask pingTask;
    private final String lossRate;

    public PacketLossRunnable(PingTask pingTask, String lossRate) {
        this.pingTask = pingTask;
        this.lossRate = lossRate;
    }

    @Override
    public void run() {
        // Only the exact text "100%" counts as total loss, which also marks the connection as
        // failed; any other rate, such as "25%", marks the loss row as fine.
        if (lossRate.equals("100%")) {
            WangluoceshiActivity.getIvLianwang(pingTask.activity).setImageResource(R.drawable.error_wangluo);
            WangluoceshiActivity.getTvLianwang(pingTask.activity).setText(R.string.lianwangshibai);
            WangluoceshiActivity.getIvDiubao(pingTask.activity).setImageResource(R.drawable.error_wangluo);
        } else {
            WangluoceshiActivity.getIvDiubao(pingTask.activity).setImageResource(R.drawable.right_wangluo);
        }
        WangluoceshiActivity.getTvWangsu(pingTask.activity).setText("丢包率:" + lossRate);
    }
}
