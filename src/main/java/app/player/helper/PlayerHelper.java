package app.player.helper;

import android.text.TextUtils;

/**
 * 时移地址：频道的 timeshifturl 为时移窗口的 m3u8 列表，加 starttime=秒级时间戳 则从该时刻开始播放
 */
public class PlayerHelper {

    public PlayerHelper() {
    }

    /** epochSeconds 为 -1 时返回整个时移窗口的列表地址 */
    public String buildTimeShiftUrl(String timeShiftUrl, long epochSeconds) {
        if (TextUtils.isEmpty(timeShiftUrl) || epochSeconds < 0) {
            return timeShiftUrl;
        }
        return timeShiftUrl + (timeShiftUrl.contains("?") ? "&" : "?") + "starttime=" + epochSeconds;
    }
}
