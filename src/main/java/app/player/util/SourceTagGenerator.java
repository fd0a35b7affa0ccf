package app.player.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 播放器时钟：当前时间 "HH:mm:ss"（存入 MyApplication.sourceTag，节目单判断可回看时使用）
 */
public class SourceTagGenerator {

    public static String generateSourceTag() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
