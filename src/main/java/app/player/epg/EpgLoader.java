package app.player.epg;

import android.text.TextUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.net.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 直播频道节目单：GET AppConfig.epg_list（配置 AiMode 的 epg_list）+ 频道 id，
 * 返回 {"epglist":[{name,startime,endtime}]}。在调用线程上同步请求（播放器在线程池中调用）。
 */
public class EpgLoader {
    /** 请求失败 */
    public static final int TYPE_NET_ERROR = 0;
    /** 返回为空 */
    public static final int TYPE_EMPTY = 1;

    public interface EpgLoaderCallback {
        void onListLoaded(String epgJson, String channelId);

        void onError(String day, String channelId, int type);
    }

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static void load(String channelId, EpgLoaderCallback callback) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String url = AppConfig.epg_list + channelId;
        String body = null;
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (response.isSuccessful() && response.body() != null) {
                    body = response.body().string();
                }
            } finally {
                response.close();
            }
        } catch (IOException | RuntimeException e) {
            AppConfig.log("epg " + url + " failed: " + e.getMessage());
            if (callback != null) {
                callback.onError(day, channelId, TYPE_NET_ERROR);
            }
            return;
        }
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(body)) {
            callback.onError(day, channelId, TYPE_EMPTY);
        } else {
            callback.onListLoaded(body, channelId);
        }
    }
}
