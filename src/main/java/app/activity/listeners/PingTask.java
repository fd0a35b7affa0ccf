/*
 * Pings the host named by the ping_host resource four times and turns each output line into
 * UI-thread updates for the network test screen. Any line marks the connection as up, the loss
 * summary gives the loss rate, and the rtt summary gives the average delay.
 */
package app.activity.listeners;

import com.calvemex.android.activity.WangluoceshiActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PingTask implements Runnable {
    final WangluoceshiActivity activity;

    public PingTask(WangluoceshiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Process process = Runtime.getRuntime().exec("ping -c 4 " + activity.getString(com.yby.v10.mercury.tv.R.string.ping_host));
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                activity.runOnUiThread(new PingSuccessRunnable(this));
                if (line.contains("packet loss")) {
                    // The offset 10 skips "received, ", so in "4 packets transmitted, 4 received,
                    // 0% packet loss" the substring runs from "0" through the first "%" and gives
                    // "0%".
                    int startIndex = line.indexOf("received") + 10;
                    int endIndex = line.indexOf("%") + 1;
                    final String lostRate = line.substring(startIndex, endIndex);
                    activity.runOnUiThread(new PacketLossRunnable(this, lostRate));
                } else {
                    activity.runOnUiThread(new PingLineSkipRunnable(this));
                }

                if (line.contains("avg")) {
                    // Searching from index 20 passes the label's slashes: in "rtt min/avg/max/mdev
                    // = 10.123/12.456/15.789/1.234 ms" the text between the next slash and the dot
                    // is "12", giving "12ms".
                    int avgIndex = line.indexOf("/", 20);
                    int endIndex = line.indexOf(".", avgIndex);
                    final String delay = line.substring(avgIndex + 1, endIndex) + "ms";
                    activity.runOnUiThread(new PingLatencyRunnable(this, delay));
                } else {
                    activity.runOnUiThread(new PingOtherLineRunnable(this));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            activity.runOnUiThread(new PingErrorRunnable(this));
        }
    }
}
