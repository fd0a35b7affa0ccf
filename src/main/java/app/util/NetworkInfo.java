package app.util;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

public class NetworkInfo {

    /** The salt of the key sent to the local stream server (redacted). */
    public static final String KEY_SALT = "KEY_SALT_PLACEHOLDER";

    private static String cpuKey;

    /** The CPU serial of the box (the "Serial" line of /proc/cpuinfo, else Build.SERIAL). */
    public static String getCpuKey() {
        if (cpuKey == null) {
            String value = readCpuSerial();
            if (StringUtils.isNullOrBlank(value)) {
                value = Build.SERIAL;
            }
            cpuKey = value != null ? value : "";
        }
        return cpuKey;
    }

    public static String getKeySalt(Context context) {
        return KEY_SALT;
    }

    public static String getNetworkId(Context context) {
        return getKeySalt(context);
    }

    public static String getNetworkKey(Context context) {
        return getKeySalt(context);
    }

    private static String readCpuSerial() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Serial")) {
                    return line.substring(colon + 1).trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }
}
