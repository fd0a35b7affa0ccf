package com.calvemex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Pings a host (the system's ping, four packets, in the background) and shows the host, the
 * average delay and the packet loss.
 */
public class PingView extends AppCompatTextView {

    public String host = "";
    public String delay = "";
    public String packetLoss = "";

    public PingView(Context context) {
        super(context);
    }

    public PingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Pings {@code host}; an empty host is ignored (the last ping stays). */
    public void pingHost(final String host) {
        if (host == null || host.trim().isEmpty()) {
            return;
        }
        this.host = host;
        this.delay = "";
        this.packetLoss = "";
        post(this::showResult);
        new Thread(() -> ping(host)).start();
    }

    public final void ping(String host) {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "4", host});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("packet loss")) {
                    // "4 packets transmitted, 4 received, 0% packet loss, time 3004ms"
                    int end = line.indexOf('%');
                    int start = line.lastIndexOf(' ', end) + 1;
                    if (end > start) {
                        packetLoss = line.substring(start, end + 1);
                    }
                } else if (line.contains("min/avg/max")) {
                    // "rtt min/avg/max/mdev = 0.031/0.045/0.060/0.010 ms"
                    String[] values = line.substring(line.indexOf('=') + 1).trim().split("/");
                    if (values.length > 1) {
                        delay = values[1] + "ms";
                    }
                }
            }
            process.waitFor();
        } catch (Exception e) {
            packetLoss = "100%";
        }
        if (host.equals(this.host)) {
            post(this::showResult);
        }
    }

    public final void showResult() {
        StringBuilder text = new StringBuilder("ping ").append(host);
        if (!delay.isEmpty()) {
            text.append("  ").append(delay);
        }
        if (!packetLoss.isEmpty()) {
            text.append("  loss ").append(packetLoss);
        }
        setText(text.toString());
    }
}
