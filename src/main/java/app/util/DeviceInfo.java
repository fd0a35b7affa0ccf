package app.util;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {

    public static final String DEFAULT_MAC = "02:00:00:00:00:00";

    private static String mac;

    /** The MAC address of the box, "aa:bb:cc:dd:ee:ff", read from the network interfaces (eth0 first, then wlan0). */
    public static String getMac() {
        if (mac == null) {
            String value = readMac("eth0");
            if (value == null) {
                value = readMac("wlan0");
            }
            if (value == null) {
                value = readMac(null);
            }
            mac = value != null ? value : DEFAULT_MAC;
        }
        return mac;
    }

    /** The MAC as sent in the "$user=$mac=" field of the local stream server. */
    public static String getFormattedMac() {
        return getMac();
    }

    public static String getUserId() {
        return getFormattedMac();
    }

    public static String getUserName() {
        return getFormattedMac();
    }

    /** The MAC of the named interface, or of the first one that has one when name is null. */
    private static String readMac(String name) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : interfaces) {
                if (name != null && !name.equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                if (name == null && ni.isLoopback()) {
                    continue;
                }
                byte[] bytes = ni.getHardwareAddress();
                if (bytes == null || bytes.length != 6) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format(Locale.US, "%02x", b & 0xff));
                }
                String value = sb.toString();
                if (!"00:00:00:00:00:00".equals(value)) {
                    return value;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
