/*
 * Formats numbers for display: floats with two decimals, byte counts as mixed M/K/B units,
 * transfer speeds, and durations in seconds as Chinese-labelled text.
 */
package cn.tordarel.utils.common;

import java.text.DecimalFormat;

public class Utils {

    public static String floatToStr(float value) {

        // "#.00" always prints two decimals but no leading zero, so 0.5f becomes ".50";
        // DecimalFormat rounds half-even by default.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        return decimalFormat.format(value);

    }

    public static String getDisplayFileSize(long filelength) {

        String filesize = "";
        long K = 1024;

        // Splits the length into 1024-based parts: 1049600 bytes gives 1025 K with no byte
        // remainder, then 1 M and 1 K, printed as "1M1K". Zero parts are left out, so 0 bytes
        // yields an empty string.
        long kb = filelength / K;
        if (kb > 0) {
            filelength = filelength % K;
        }
        long mb = kb / K;
        if (mb > 0) {
            kb = kb % K;
        }

        if (mb != 0) {
            filesize = String.valueOf(mb) + "M";
        }

        if (kb != 0) {
            filesize = filesize + String.valueOf(kb) + "K";
        }

        if (filelength != 0) {
            filesize = filesize + String.valueOf(filelength) + "B";
        }

        return filesize;

    }


    /**
     * 获取当前速度
     *
     * @param speed
     *            速度
     * @param bit
     *            是否是位传输
     */

    public static String getTextSpeed(long speed, boolean bit) {
        String text = "";
        String speedB = " B/S ";
        String speedKB = " KB/S ";
        String speedMB = " MB/S ";
        if (bit) {
            speedB = " b/s..";
            speedKB = " kb/s..";
            speedMB = " mb/s..";
        }
        // Uses integer division, so 1536 gives "1 KB/S "; negative speeds and speeds of
        // 1024*1024*1024 or more match no branch and return the empty string.
        if (speed >= 0 && speed < 1024) {
            text = speed + speedB;
        } else if (speed >= 1024 && speed < 1024 * 1024) {
            text = Long.toString(speed / 1024) + speedKB;
        } else if (speed >= 1024 * 1024 && speed < 1024 * 1024 * 1024) {
            text = Long.toString(speed / (1024 * 1024)) + speedMB;
        }

        return text;
    }


    /**
     * 将秒数格式化为49秒、37分49秒或1小时37分的格式
     */

    public static String secondToStr(long second) {

        long min = 0;
        long hour = 0;

        min = second / 60;
        if (min > 0) {
            second = second % 60;
        }

        hour = min / 60;
        if (hour > 0) {
            min = min % 60;
        }

        // Once hours are present the seconds are dropped, and zero minutes still show: 3600 gives
        // "1小时0分".
        if (min == 0 && hour == 0) {
            return String.valueOf(second) + "秒";
        }
        if (hour == 0) {
            return String.valueOf(min) + "分" + String.valueOf(second) + "秒";
        } else {
            return String.valueOf(hour) + "小时" + String.valueOf(min) + "分";
        }
    }


}
