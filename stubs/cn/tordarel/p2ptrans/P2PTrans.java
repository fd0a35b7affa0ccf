/*
 * Stand-in for the Tordarel P2P streaming kernel (cn.tordarel.p2ptrans, a vendor native library,
 * not available). It holds the state the app hands it (trackers per local server port) and
 * answers as the kernel's JSON API does, but it runs no P2P network.
 */
package cn.tordarel.p2ptrans;

import java.util.HashMap;
import java.util.Map;

public class P2PTrans {

    private static final Map<Integer, String> trackers = new HashMap<>();

    public static synchronized String enableTracker(int port, String tracker, String params) {
        trackers.put(port, tracker + "?" + params);
        return "{\"code\":0}";
    }
}
