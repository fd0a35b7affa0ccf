/*
 * Once the request result arrives, points the data source at the base url followed by the channel
 * id, then starts playback of it through the stream player.
 */
package app.player.stream;

import cn.tordarel.utils.common.Debuger;

import com.kk.taurus.playerbase.entity.DataSource;

import app.log.Logger;
import network.request.core.callback.ResultCallback;

public class PlayUrlCallback extends ResultCallback<Object> {
    /**
     * The stream player instance.
     */
    public final StreamPlayer player;

    /**
     * The data source instance.
     */
    public final DataSource dataSource;

    public PlayUrlCallback(StreamPlayer player, DataSource dataSource) {
        this.player = player;
        this.dataSource = dataSource;
    }

    @Override
    public void onResult(Object result) {
        // Example: base url "B/" and channelId 7 give the play url "B/7".
        String baseUrl = StreamPlayer.getBaseUrl(player);
        String httpPlayUrl = new StringBuilder(baseUrl)
                .append(player.channelId).toString();
        dataSource.setData(httpPlayUrl);
        // The result is only logged and takes no part in the url, but toString needs it to be
        // non-null.
        Debuger.printfError("StringBuilder", result.toString());
        Logger.error("Test play %s", "丢原力地址给播放器");
        StreamPlayer.playSourceVia(player, dataSource);
    }
}
