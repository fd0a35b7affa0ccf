package app.player.data;

import android.os.Bundle;

/**
 * 直播播放器设置
 */
public class PlayerConfig {
    /** 播放内核：1 VideoView(MediaPlayer)，2 ijkplayer，3 ExoPlayer */
    public static int playType = 3;
    /** ijkplayer 解码方式：2 为 MediaCodec 硬解，其余为软解 */
    public static int decoderType = 2;
    /** 家长锁：开启后 lockedClassifyId 分类的频道需输入密码 */
    public static boolean passwordEnabled = true;
    public static int lockedClassifyId = -1;
    /** TVBus 输出：0 为 http 流，其余为 hls */
    public static int tvbusOutputType = 0;
    /** 设备型号 */
    public static String model = "";

    public static void setModel(String model) {
        PlayerConfig.model = model;
    }

    /** Settings another app sends through cn.leo.messenger.BinderPool: each key present sets the field of that name. */
    public static void handleData(Bundle data) {
        if (data == null) {
            return;
        }
        playType = data.getInt("playType", playType);
        decoderType = data.getInt("decoderType", decoderType);
        passwordEnabled = data.getBoolean("passwordEnabled", passwordEnabled);
        lockedClassifyId = data.getInt("lockedClassifyId", lockedClassifyId);
        tvbusOutputType = data.getInt("tvbusOutputType", tvbusOutputType);
        model = data.getString("model", model);
    }
}
