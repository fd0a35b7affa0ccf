package app.player.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 节目单时间与时移时间的换算
 */
public class TimeTextFormatter {

    /** "yyyy-MM-dd HH:mm[:ss]" 转毫秒时间戳，无法解析时为 0 */
    public static long toMillis(String time) {
        if (time == null) {
            return 0L;
        }
        String text = time.trim();
        String pattern = text.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm";
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static long parseToMillis(String time) {
        return toMillis(time);
    }

    /** 秒级时间戳转 "HH:mm:ss" */
    public static String formatTime(long epochSeconds) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(epochSeconds * 1000L));
    }
}
